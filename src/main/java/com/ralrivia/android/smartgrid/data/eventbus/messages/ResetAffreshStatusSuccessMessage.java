/*
 * Carries an int appliance id. The no-argument constructor delegates with -1, so getApplianceId
 * returns -1 whenever no id was supplied.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ResetAffreshStatusSuccessMessage extends WhirlpoolMessage {

    public int getApplianceId() {
        return mApplianceId;
    }

    private int mApplianceId;

    public ResetAffreshStatusSuccessMessage(int applianceId) {
        mApplianceId = applianceId;
    }

    public ResetAffreshStatusSuccessMessage() {
        this(-1);
    }
}
