package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Message alerting the successful deletion of an appliance.
 */

public class DeleteApplianceSuccessMessage extends WhirlpoolMessage {

}
