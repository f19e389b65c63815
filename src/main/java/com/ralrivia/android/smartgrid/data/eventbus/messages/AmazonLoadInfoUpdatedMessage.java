/*
 * Event with no payload, posted after load info is updated.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AmazonLoadInfoUpdatedMessage extends WhirlpoolMessage {
}
