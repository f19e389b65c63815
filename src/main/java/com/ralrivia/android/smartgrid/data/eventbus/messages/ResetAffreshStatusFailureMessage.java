/*
 * FailureMessage subclass carrying one int appliance id, set by the constructor and returned
 * unchanged by getApplianceId.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ResetAffreshStatusFailureMessage extends FailureMessage {

    public int getApplianceId() {
        return mApplianceId;
    }

    private int mApplianceId;

    public ResetAffreshStatusFailureMessage(int applianceId) {
        mApplianceId = applianceId;
    }
}
