/*
 * Event with no payload, posted after all appliances are updated.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AllAppliancesUpdatedMessage extends WhirlpoolMessage {
}
