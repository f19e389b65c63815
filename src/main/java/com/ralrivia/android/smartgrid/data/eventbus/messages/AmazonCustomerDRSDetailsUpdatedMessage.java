/*
 * Event announcing a detail update for one appliance, carrying nothing but the numeric appliance
 * id.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AmazonCustomerDRSDetailsUpdatedMessage extends WhirlpoolMessage {
    private int mApplianceId;

    public AmazonCustomerDRSDetailsUpdatedMessage(int applianceId) {
        mApplianceId = applianceId;
    }
    public int getApplianceId() {
        return mApplianceId;
    }

}
