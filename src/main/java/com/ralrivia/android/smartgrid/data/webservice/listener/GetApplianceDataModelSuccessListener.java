/*
 * Stores a freshly downloaded data model on the matching appliance and then announces completion.
 * The model is logged in at most two chunks. The appliance is looked up by the id fixed at
 * construction, and the success message is posted even if no model or no appliance was found.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetApplianceDataModelSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceDataModelResponse;

import timber.log.Timber;

public class GetApplianceDataModelSuccessListener extends SmartSuccessListener<ApplianceDataModelResponse> {

    private int mApplianceId;

    public GetApplianceDataModelSuccessListener(Context context, int applianceId){
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(ApplianceDataModelResponse response) {
        super.onSmartResponse(response);
        // The response itself must not be null, because `getApplianceDataModel` is called on it
        // directly.
        ApplianceDataModel incomingDataModel = response.getApplianceDataModel();
        if(incomingDataModel!=null){
            logDataModel(incomingDataModel);

            Appliance currentAppliance = mApplianceManager.getApplianceById(mApplianceId);
            if(currentAppliance!=null){
                // The whole data model is replaced here, not merged.
                currentAppliance.setApplianceDataModel(incomingDataModel);
            }
        }

        // The message carries no appliance id, so subscribers cannot tell which appliance
        // finished.
        EventBusHelper.postMessage(new GetApplianceDataModelSuccessMessage());
    }

    private void logDataModel(ApplianceDataModel applianceDataModel){
        String dataModelString = applianceDataModel.toString();

        // Example: a 5000-character string logs as one line of 4030 characters and one of 970.
        // Everything from index 4030 onward goes into the second line.
        if (dataModelString.length() < 4030) {
            Timber.i(dataModelString);
        } else {
            Timber.i(dataModelString.substring(0, 4030));
            Timber.i(dataModelString.substring(4030, dataModelString.length()));
        }
    }
}
