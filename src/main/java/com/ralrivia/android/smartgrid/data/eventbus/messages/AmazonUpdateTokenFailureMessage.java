/*
 * Failure event for a token update that records the numeric id of the appliance concerned.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AmazonUpdateTokenFailureMessage extends FailureMessage {
    private int mApplianceId;

    public AmazonUpdateTokenFailureMessage(int applianceId) {
        mApplianceId = applianceId;
    }

    public int getApplianceId() {
        return mApplianceId;
    }
}
