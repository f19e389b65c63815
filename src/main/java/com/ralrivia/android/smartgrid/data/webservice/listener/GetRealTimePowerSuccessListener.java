/*
 * Applies a real-time power reading returned for one appliance. The appliance id captured at
 * construction selects which appliance the manager updates with the response's date and value. An
 * update message carrying this request's id is posted only when the manager reports a change.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.RealTimePowerResponse;

import timber.log.Timber;

public class GetRealTimePowerSuccessListener extends SmartSuccessListener<RealTimePowerResponse> {

    private int mApplianceId;

    public GetRealTimePowerSuccessListener(final Context context, int applianceId) {
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(RealTimePowerResponse realTimePowerResponse) {

        super.onSmartResponse(realTimePowerResponse);

        //update the device with the power reading
        try {
            // When this returns false, no message is posted.
            if(mApplianceManager.updateApplianceRealTimePowerReading(mApplianceId, realTimePowerResponse.getUpdatedDate(), realTimePowerResponse.getValue())){
                EventBusHelper.postMessage(new ApplianceUpdatedMessage(mApplianceId, null, this.getRequestId()));
            }
        }catch(Exception e){
            // Any exception from the update is logged with the appliance id and not rethrown, so
            // no message is posted.
            Timber.e(e, "Failed to update real time power reading for appliance %d", mApplianceId);
        }
    }
}
