/*
 * Failure message that also records which appliance the failed request was for, fixed by the
 * constructor.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetAmazonSettingSlotFailureMessage extends FailureMessage {

    private int mApplianceID;

    /**
     * The inherited failure fields stay at their defaults until the sender sets them.
     */
    public GetAmazonSettingSlotFailureMessage(int id ) {
        this.mApplianceID = id;
    }

    public int getApplianceId() {
        return mApplianceID;
    }

}
