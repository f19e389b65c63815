/*
 * Success event that identifies a ruleset result by appliance ID, ruleset type string and a long
 * result ID. The fields are fixed once constructed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class UpdateApplianceRulesetResultSuccessMessage extends WhirlpoolMessage {

    private int mApplianceId;
    private String mRulesetType;
    /**
     * Kept as long, unlike the int appliance ID, so it can hold values beyond the int range.
     */
    private long mRulesetResultId;

    public int getApplianceId() {
        return mApplianceId;
    }

    public String getRulesetType() {
        return mRulesetType;
    }

    public long getRulesetResultId() {
        return mRulesetResultId;
    }

    public UpdateApplianceRulesetResultSuccessMessage(int applianceId, String rulesetType, long rulesetResultId) {
        mApplianceId = applianceId;
        mRulesetType = rulesetType;
        mRulesetResultId = rulesetResultId;
    }
}
