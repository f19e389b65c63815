/*
 * Event with no payload, posted on disconnect.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class BLEDisconnectMessage extends WhirlpoolMessage {
}
