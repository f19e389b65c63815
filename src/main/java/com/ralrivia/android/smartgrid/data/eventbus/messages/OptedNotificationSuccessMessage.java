/*
 * Wraps one OptedNotifications object, stored by the constructor and returned by
 * getOptedNotifications; the field is never reassigned after construction.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.OptedNotifications;

public class OptedNotificationSuccessMessage extends WhirlpoolMessage {
    public OptedNotificationSuccessMessage(OptedNotifications message) {
        super();

        mOptedNotifications = message;
    }

    private OptedNotifications mOptedNotifications;

    public OptedNotifications getOptedNotifications() {
        return mOptedNotifications;
    }
}
