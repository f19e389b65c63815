/*
 * Event with no payload, posted after all notifications are updated.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AllNotificationsUpdatedMessage extends WhirlpoolMessage{
}
