/*
 * Reports a successful ruleset-result deletion by posting
 * DeleteApplianceRulesetResultSuccessMessage with the appliance ID, ruleset type and result ID
 * captured at construction. No local model is changed here, and the response body is not used. The
 * getters expose the same values to code that holds the listener.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class DeleteApplianceRulesetResultSuccessListener extends SmartSuccessListener<NoContentResponse> {

    private static final String TAG = "WPSG:DeleteApplianceRulesetResultSuccessListener";

    private int mApplianceId;
    private Appliance mAppliance;
    private String mRulesetType;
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

    public Appliance getAppliance() {
        return mAppliance;
    }

    /**
     * These values are stored at construction so the message can say which result was removed,
     * because a no-content response carries none of them.
     */
    public DeleteApplianceRulesetResultSuccessListener(final Context context, final int applianceId,
                                                       final String rulesetType, final long rulesetResultId) {
        super(context);
        this.mApplianceId = applianceId;
        this.mRulesetType = rulesetType;
        this.mRulesetResultId = rulesetResultId;
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);
        EventBusHelper.postMessage(new DeleteApplianceRulesetResultSuccessMessage(mApplianceId, mRulesetType, mRulesetResultId));
    }
}
