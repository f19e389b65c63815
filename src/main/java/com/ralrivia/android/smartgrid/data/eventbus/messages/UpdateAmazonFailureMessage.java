package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when an Amazon update request fails.</p>
 */
public class UpdateAmazonFailureMessage extends FailureMessage {

    /**
     * Records the appliance whose update failed so subscribers can match it.
     */
    public UpdateAmazonFailureMessage(int applianceID) {
        mApplianceID = applianceID;
    }

    public int getApplianceId() {
        return mApplianceID;
    }


    private int mApplianceID;

}
