/*
 * Reports a successful ruleset result update. The listener keeps the appliance ID, ruleset type
 * and result ID given at construction. Once the base class has handled the empty-body response, it
 * posts those three values in a success message. The getters expose the same values to any code
 * holding the listener.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class UpdateApplianceRulesetResultSuccessListener
    extends SmartSuccessListener<NoContentResponse>
{
    private static final String TAG = "WPSG:" + UpdateApplianceRulesetResultSuccessListener.class.getSimpleName();


    /**
     * These values are assigned only in the constructor and are read afterwards, so the posted
     * event echoes exactly what the caller supplied.
     */
    private int mApplianceId;
    private String mRulesetType;
    private long mRulesetResultId;


    /**
     * @return appliance ID
     */
    public int getApplianceId()
    {
        return mApplianceId;
    }


    /**
     * @return ruleset type
     */
    public String getRulesetType()
    {
        return mRulesetType;
    }


    /**
     * @return ruleset result ID
     */
    public long getRulesetResultId()
    {
        return mRulesetResultId;
    }


    private Appliance mAppliance;


    /**
     * @return the appliance
     */
    public Appliance getAppliance()
    {
        return mAppliance;
    }


    /**
     * Creates a new instance.
     * @param context
     * @param applianceId
     * @param rulesetType
     * @param rulesetResultId
     */
    public UpdateApplianceRulesetResultSuccessListener(Context context, int applianceId, String rulesetType, long rulesetResultId)
    {
        super(context);
        mApplianceId = applianceId;
        mRulesetType = rulesetType;
        mRulesetResultId = rulesetResultId;
    }


    @Override
    public void onSmartResponse(NoContentResponse updateApplianceResponse)
    {
        // The base handler runs first, and the message is posted after it without reading the
        // response, because this call returns no content.
        super.onSmartResponse(updateApplianceResponse);

        EventBusHelper.postMessage(new UpdateApplianceRulesetResultSuccessMessage(mApplianceId, mRulesetType, mRulesetResultId));
    }
}
