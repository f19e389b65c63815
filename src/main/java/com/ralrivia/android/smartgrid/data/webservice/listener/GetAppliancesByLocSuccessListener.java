/*
 * Converts the service's appliance list for a location into `Appliance` objects and installs them
 * in the appliance manager. It then posts a message that carries no data. When the
 * `wlab_s2c_support.enabled` feature is on, only appliances whose data model key contains one of
 * `ApplianceDataConstants.ddmKeys` are kept.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.common.collect.FluentIterable;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAppliancesByLocSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceResponse;

import java.util.ArrayList;
import java.util.List;

public class GetAppliancesByLocSuccessListener extends SmartSuccessListener<List<ApplianceResponse>> {

    Context context;

    public GetAppliancesByLocSuccessListener(Context context){
        super(context);
        // A copy of the context is kept in this class, in addition to the one handed to the
        // superclass.
        this.context = context;
    }

    @Override
    public void onSmartResponse(List<ApplianceResponse> response) {
        super.onSmartResponse(response);

        //Transform response into appliances

        List<Appliance> appliances = new ArrayList<>(FluentIterable.from(response).transform(
                input -> input.toAppliance())
                .toList());

        StringBuilder sb = new StringBuilder();
        sb.append(" Appliance List: ").append(appliances.size());


        // If the feature is not configured, it defaults to false and the unfiltered list is
        // installed.
        if(ConfigurationHelper.getFeature("wlab_s2c_support.enabled",Boolean.FALSE)
                .booleanValue()){
            // The manager's list is replaced wholesale with the filtered result, which may be
            // empty.
            mApplianceManager.setAppliances(getFilterApplianceList(appliances));
        }else{
            mApplianceManager.setAppliances(appliances);
        }
        //create event for bus message
        EventBusHelper.postMessage(new GetAppliancesByLocSuccessMessage());

    }

    /**
     * Uses substring matching, so a key such as "X" matches any data model key that contains "X".
     */
    private List<Appliance> getFilterApplianceList(List<Appliance> applianceList){
        List<Appliance> filteredList =  new ArrayList<>();
        for (Appliance appliance : applianceList){
            for (String ddmKey : ApplianceDataConstants.ddmKeys){
                // An appliance is added once for each key it contains. A data model key that
                // contains two of the `ddmKeys` puts the same appliance in the result twice. Order
                // follows the input list.
                if(appliance.getDateModelKey().contains(ddmKey)){
                    filteredList.add(appliance);
                }
            }
        }
        return filteredList;
    }
}
