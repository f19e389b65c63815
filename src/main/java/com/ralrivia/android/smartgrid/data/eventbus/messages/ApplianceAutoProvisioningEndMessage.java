/*
 * Event with no payload, posted when automatic appliance provisioning ends.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ApplianceAutoProvisioningEndMessage extends WhirlpoolMessage {
}
