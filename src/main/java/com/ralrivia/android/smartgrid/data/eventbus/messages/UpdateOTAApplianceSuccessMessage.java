package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Success message for Update ota appliance (contains no state)
 */
public class UpdateOTAApplianceSuccessMessage extends WhirlpoolMessage {

}
