/*
 * Stores a translations map, keyed by string, on the data model of the appliance with the id fixed
 * at construction. Then it posts a translations-fetched message for that id, whether or not the
 * model was found.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetApplianceTranslationsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;

import java.util.Map;

public class GetApplianceTranslationsSuccessListener extends SmartSuccessListener<Map<String, String>> {

    private static final String TAG = "WPSG:GetApplianceRulesetsSuccessListener";

    private int mApplianceId;

    public GetApplianceTranslationsSuccessListener(Context context, int applianceId){
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(Map<String, String> translations) {
        super.onSmartResponse(translations);
        // The appliance may no longer be registered with the manager; both it and its data model
        // are null-checked.
        Appliance found = mApplianceManager.getApplianceById(mApplianceId);
        ApplianceDataModel appliance = found != null ? found.getApplianceDataModel() : null;

        if(appliance!=null){
            // The map is passed through as received from the service.
            appliance.setApplianceTranslations(translations);
        }

        // Subscribers get only the id and must read the translations from the data model.
        EventBusHelper.postMessage(new GetApplianceTranslationsSuccessMessage(mApplianceId));

    }
}
