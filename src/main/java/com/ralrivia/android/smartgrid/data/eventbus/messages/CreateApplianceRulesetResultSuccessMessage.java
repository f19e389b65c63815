/*
 * Success event for creating a ruleset result, carrying the appliance id, the ruleset type string
 * and the new result id. All three are set once by the constructor and read back through getters.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class CreateApplianceRulesetResultSuccessMessage extends WhirlpoolMessage {

    private int mApplianceId;

    private String mRulesetType;

    /**
     * Held as a long, unlike the int appliance id, so it needs its own long-typed constructor
     * argument.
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

    /**
     * Constructor
     * @param applianceId the appliance id
     * @param type the type of ruleset result
     */
    public CreateApplianceRulesetResultSuccessMessage(int applianceId, String type,
        long rulesetResultId) {
        mApplianceId = applianceId;
        mRulesetType = type;
        mRulesetResultId = rulesetResultId;
    }

}
