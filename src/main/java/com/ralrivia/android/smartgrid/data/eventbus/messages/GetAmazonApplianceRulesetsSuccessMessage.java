/*
 * Success event carrying the appliance id and model identifier for which the rulesets were
 * fetched. Note that getApplianceModelNumber returns the field named mApplianceModelID.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetAmazonApplianceRulesetsSuccessMessage extends WhirlpoolMessage {

    private int mApplianceId;
    private String mApplianceModelID;

    public GetAmazonApplianceRulesetsSuccessMessage(int mApplianceId, String mApplianceModelID) {
        this.mApplianceId = mApplianceId;
        this.mApplianceModelID = mApplianceModelID;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    public String getApplianceModelNumber() {
        return mApplianceModelID;
    }
}
