/*
 * Failure event for loading info that records the numeric id of the appliance concerned.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AmazonLoadInfoFailureMessage extends FailureMessage {
    private int mApplianceId;

    public AmazonLoadInfoFailureMessage(int applianceId) {
        mApplianceId = applianceId;
    }

    public int getApplianceId() {
        return mApplianceId;
    }
}
