/*
 * Pairs an int appliance id with the NotificationMethod given at construction. Both fields are set
 * once and read through getters; neither field is reassigned afterwards.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;

public class NotificationMethodUpdatedSuccessMessage extends WhirlpoolMessage {

    private NotificationMethod mNotificationMethod;

    public NotificationMethodUpdatedSuccessMessage(int appId, NotificationMethod method) {
        mApplianceId = appId;
        mNotificationMethod = method;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    public NotificationMethod getNotificationMethod() {
        return mNotificationMethod;
    }

    private int mApplianceId;
}
