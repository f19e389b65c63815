/*
 * Carries a notification id and a map of string extras. Three getters look up fixed keys in that
 * map rather than keeping separate fields.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import java.util.Map;

public class NotificationPostedMessage extends WhirlpoolMessage {

    public NotificationPostedMessage(int notificationId, Map<String, String> extras) {
        mNotificationId = notificationId;
        mExtras = extras;
    }

    public int getNotificationId() {
        return mNotificationId;
    }

    public String getMessageBody() {
        // Map.get returns null when the key is absent. The map must be non-null, or every lookup
        // throws NullPointerException. It is held by reference, so later changes to the caller's
        // map show through.
        return mExtras.get("MessageBody");
    }

    public String getApplianceId() {
        return mExtras.get("ApplianceId");
    }

    public String getExtra() {
        return mExtras.get("IntentKeyExtra");
    }

    private int mNotificationId;
    private Map<String, String> mExtras;
}
