/*
 * Event with no payload, posted when the appliances request succeeds.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AppliancesDDMSuccessMessage extends WhirlpoolMessage {
}
