/*
 * Event with no payload, posted when connectivity becomes active.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ConnectivityActiveMessage extends WhirlpoolMessage {
}
