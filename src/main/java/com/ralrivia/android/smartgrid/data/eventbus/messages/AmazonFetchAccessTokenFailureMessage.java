/*
 * Failure event for fetching an access token that records the numeric id of the appliance whose
 * fetch failed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AmazonFetchAccessTokenFailureMessage extends FailureMessage {
    private int mApplianceId;

    public AmazonFetchAccessTokenFailureMessage(int applianceId) {
        mApplianceId = applianceId;
    }

    public int getApplianceId() {
        return mApplianceId;
    }
}
