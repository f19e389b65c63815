/*
 * Parses an appliance's rulesets JSON and stores it on that appliance's data model. Then it posts
 * two events. The first, a generic rulesets message, is always posted. The second, which carries
 * the Amazon DRS device model id, is posted only when the stored data holds a non-empty "Rulesets"
 * entry. Both events depend on the data model that the appliance manager holds for the id fixed at
 * construction.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAmazonApplianceRulesetsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetApplianceRulesetsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.amazondrssettings.AmazondrsSettings;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetApplianceRulesetsSuccessListener extends SmartSuccessListener<String> {

    private static final String TAG = "WPSG:"
            + GetApplianceRulesetsSuccessListener.class.getSimpleName();

    private int mApplianceId;

    public GetApplianceRulesetsSuccessListener(Context context, int applianceId){
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(String rulesetsJSON) {
        super.onSmartResponse(rulesetsJSON);
        // The lookup result is null when the appliance id is no longer known to the manager.
        Appliance found = mApplianceManager.getApplianceById(mApplianceId);
        ApplianceDataModel appliance = found != null ? found.getApplianceDataModel() : null;

        if(appliance!=null){
            Gson rulesetsGson = new Gson();
            // The `LinkedHashMap` type token makes Gson keep the JSON key order. Values stay as
            // raw `JsonElement` values, to be converted later by `getRuleset` with the type it is
            // asked for.
            Map<String, JsonElement> rulesets = rulesetsGson.fromJson(rulesetsJSON, new TypeToken<LinkedHashMap<String, JsonElement>>(){}.getType());
            appliance.setRulesets(rulesets);
        }

        // Posted whether or not a data model was found, so listeners always learn that the fetch
        // finished.
        EventBusHelper.postMessage(new GetApplianceRulesetsSuccessMessage(mApplianceId));

        //Post a related message carrying the amazon config
        Map<String, JsonElement> rulesets = appliance != null
                ? (Map<String, JsonElement>)appliance.getRuleset("Rulesets", new TypeToken<LinkedHashMap<String, JsonElement>>(){}.getType())
                : null;
        // The second message is posted only when the model exists and the "Rulesets" entry
        // resolves to a non-empty map.
        if(rulesets!=null && rulesets.size()>0){

            // The nested "Rulesets" map replaces the top-level map stored above. After this line,
            // lookups such as "AmazonDrsSettings" read from the inner map.
            appliance.setRulesets(rulesets);
            //Check for any 'amazon' config in the appliance ruleset(s)
            List<AmazondrsSettings> deviceSpecificsList = (List<AmazondrsSettings>)appliance.getRuleset("AmazonDrsSettings", new TypeToken<List<AmazondrsSettings>>(){}.getType());
            // Stays empty when no DRS settings are found. The Amazon message is posted with an
            // empty model id in that case.
            String DeviceModelId = "";
            if(deviceSpecificsList != null && deviceSpecificsList.size() > 0){
                // Only the first entry of the settings list is used. Any further entries are
                // ignored.
                AmazondrsSettings deviceSpecifics = deviceSpecificsList.get(0);
                DeviceModelId = deviceSpecifics.getDeviceModelId();
            }
            GetAmazonApplianceRulesetsSuccessMessage amazonRulesetsMessage = new GetAmazonApplianceRulesetsSuccessMessage(mApplianceId, DeviceModelId);
            EventBusHelper.postMessage(amazonRulesetsMessage);
        }

    }
}
