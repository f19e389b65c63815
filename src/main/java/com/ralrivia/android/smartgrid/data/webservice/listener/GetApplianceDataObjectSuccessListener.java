/*
 * Merges an incoming appliance data object into the appliance that holds the id fixed at
 * construction. It also logs the object in at most two chunks. No event is posted, so the change
 * is visible only through the appliance object.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceDataObjectResponse;

import timber.log.Timber;

public class GetApplianceDataObjectSuccessListener extends SmartSuccessListener<ApplianceDataObjectResponse> {

    private int mApplianceId;

    /**
     * Exposes the target appliance id, so callers can tell which appliance a listener instance
     * serves.
     */
    public int getApplianceId() {
        return mApplianceId;
    }

    public GetApplianceDataObjectSuccessListener(Context context, int applianceId) {
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(ApplianceDataObjectResponse response) {
        super.onSmartResponse(response);
        // `response` must be non-null, because it is dereferenced without a check.
        ApplianceDataObject incomingDataObject = response.getApplianceDataObject();
        if (incomingDataObject != null) {
            logDataObject(incomingDataObject);

            Appliance currentAppliance = mApplianceManager.getApplianceById(mApplianceId);
            if (currentAppliance != null) {
                // The new object is merged into the appliance's existing data rather than
                // replacing it, unlike the data model listener.
                currentAppliance.mergeApplianceDataObject(incomingDataObject);
            }
        }
    }

    private void logDataObject(ApplianceDataObject applianceDataObject) {
        String dataModelString = applianceDataObject.toString();

        // Example: 4029 characters log as one line, and 4030 characters log as one full chunk plus
        // an empty second one.
        if (dataModelString.length() < 4030) {
            Timber.i(dataModelString);
        } else {
            Timber.i(dataModelString.substring(0, 4030));
            Timber.i(dataModelString.substring(4030, dataModelString.length()));
        }
    }
}
