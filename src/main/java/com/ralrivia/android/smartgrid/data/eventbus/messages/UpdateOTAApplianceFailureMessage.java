package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Failure message for Update ota appliance
 */
public class UpdateOTAApplianceFailureMessage extends FailureMessage {
}
