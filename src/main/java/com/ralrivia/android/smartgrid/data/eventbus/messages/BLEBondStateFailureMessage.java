/*
 * Event with no payload, posted when the bond state fails.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class BLEBondStateFailureMessage extends WhirlpoolMessage {
}
