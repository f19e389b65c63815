/*
 * Adds a newly created ruleset result to the local copy of an appliance. The appliance is looked
 * up by ID once, at construction, and reused when the response arrives. Washers and dryers parse
 * the result's JSON string into a map and append a CycleSave to their saved cycles. Dishwashers,
 * ovens and microwaves append a DownloadAndGoCycle and write the appliance back to the store.
 * Afterwards a message with the appliance ID, result type and new result ID is posted, but only if
 * the appliance was found.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.webservice.response.RulesetResultResponse;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CreateApplianceRulesetResultSuccessListener extends SmartSuccessListener<RulesetResultResponse> {

    private static final String TAG = "WPSG:CreateApplianceRulesetResultSuccessListener";

    private int mApplianceId;
    private Appliance mAppliance;
    private String mResultType;

    public int getApplianceId() {
        return mApplianceId;
    }

    public Appliance getAppliance() {
        return mAppliance;
    }

    public String getResultType() {
        return mResultType;
    }

    public CreateApplianceRulesetResultSuccessListener(final Context context, final int applianceId, final String resultType) {
        super(context);
        this.mApplianceId = applianceId;
        // The lookup runs when the listener is built, so the appliance object held here is the one
        // the store returned at that moment, or null.
        this.mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        this.mResultType = resultType;
    }

    @Override
    public void onSmartResponse(RulesetResultResponse response) {
        super.onSmartResponse(response);

        // If no appliance was found for the ID, nothing is updated and no message is posted.
        if (mAppliance != null) {
            switch (mAppliance.getCategory()) {
                case WASHER:
                case CLOTHES_WASHER:
                    processWasherRulesetResults(response);
                    break;
                case DRYER:
                case CLOTHES_DRYER:
                    processDryerRulesetResults(response);
                    break;
                case DISHWASHER:
                    processDishWasherRulesetResults(response);
                    break;
                case OVEN:
                    processDishWasherRulesetResults(response);
                    break;
                case MICROWAVE:
                    processDishWasherRulesetResults(response);
                    break;
                // Other categories skip the local update but still reach the success message
                // below.
                default:
                    break;
            }
            EventBusHelper.postMessage(new CreateApplianceRulesetResultSuccessMessage(mApplianceId, mResultType, response.getId()));
        }
    }

    private void processWasherRulesetResults(RulesetResultResponse rulesetResultResponse){

        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic map type at runtime so Gson builds a HashMap
        // of String to Object; with Gson's defaults, JSON numbers come back as Double.
        Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
        HashMap<String, Object> rulesetResultList = gson.fromJson(rulesetResultResponse.getResultString(), type);

        Cycle cycle = new Cycle(mAppliance, rulesetResultList);
        CycleSave cycleSave = new CycleSave(rulesetResultResponse.getName(), cycle, rulesetResultResponse.getId(), rulesetResultResponse.getType());
        // The cast relies on WASHER and CLOTHES_WASHER appliances being Washer instances; this
        // path appends to that object's list without a store update.
        Washer washer = (Washer)mAppliance;
        washer.getMyCycles().add(cycleSave);
    }

    private void processDishWasherRulesetResults(RulesetResultResponse rulesetResultResponse){
        DownloadAndGoCycle cycle = new DownloadAndGoCycle(rulesetResultResponse.getId(), rulesetResultResponse.getName(),rulesetResultResponse.getType());
        mAppliance.getDownloadMyCycles().add(cycle);
        // The appliance is written back to the store after the cycle is appended.
        mMercuryStore.updateAppliance(mAppliance);
    }

    private void processDryerRulesetResults(RulesetResultResponse rulesetResultResponse){

        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
        HashMap<String, Object> rulesetResultList = gson.fromJson(rulesetResultResponse.getResultString(), type);

        Cycle cycle = new Cycle(mAppliance, rulesetResultList);
        CycleSave cycleSave = new CycleSave(rulesetResultResponse.getName(), cycle, rulesetResultResponse.getId(), rulesetResultResponse.getType());
        Dryer dryer = (Dryer)mAppliance;
        dryer.getMyCycles().add(cycleSave);
    }
}
