/*
 * Carries the int appliance id passed to the constructor and returns it unchanged from
 * getApplianceId.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NotificationsUpdatedMessage extends WhirlpoolMessage {

    public NotificationsUpdatedMessage(int appId) {
        super();
        mApplianceId = appId;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    private int mApplianceId;
}
