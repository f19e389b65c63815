package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Message alerting failure of deleting an appliance.
 */

public class DeleteApplianceFailureMessage extends FailureMessage {

}
