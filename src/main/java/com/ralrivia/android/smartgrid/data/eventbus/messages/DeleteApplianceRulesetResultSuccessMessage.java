/*
 * Success event for deleting a ruleset result, carrying the same appliance id, type and long
 * result id as the matching create message, all fixed by the constructor.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class DeleteApplianceRulesetResultSuccessMessage extends WhirlpoolMessage {

    public int getApplianceId() {
        return mApplianceId;
    }

    public String getRulesetType() {
        return mRulesetType;
    }

    public long getRulesetResultId() {
        return mRulesetResultId;
    }

    private int mApplianceId;

    private String mRulesetType;

    private long mRulesetResultId;

    public DeleteApplianceRulesetResultSuccessMessage(int applianceID, String type, long rulesetResultId) {
        mApplianceId = applianceID;
        mRulesetType = type;
        mRulesetResultId = rulesetResultId;
    }
}
