/*
 * Event with no payload, posted when automatic appliance provisioning begins.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ApplianceAutoProvisioningBeginMessage  extends WhirlpoolMessage {
}
