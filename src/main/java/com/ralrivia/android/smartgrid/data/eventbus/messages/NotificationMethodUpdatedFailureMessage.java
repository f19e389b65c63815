/*
 * FailureMessage subclass carrying one int appliance id, set by the constructor and returned
 * unchanged by getApplianceId.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NotificationMethodUpdatedFailureMessage extends FailureMessage {
    public NotificationMethodUpdatedFailureMessage(int applianceId) {
        mApplianceId = applianceId;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    private int mApplianceId;
}
