/*
 * Success message announcing that user consent was fetched for one appliance, identified by the
 * constructor's id.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class UserConsentFetchedSuccessMessage extends WhirlpoolMessage {

    private int mApplianceId;
    int mRulesetId;

    public UserConsentFetchedSuccessMessage(int applianceId){
        mApplianceId = applianceId;
    }
    public int getRulesetId() {
        return mRulesetId;
    }
    public int getApplianceId() {
        return mApplianceId;
    }
}
