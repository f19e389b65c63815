/*
 * Forwards a Nest controls response, together with the appliance id given at construction, as a
 * single event. The message is posted even if the response is null.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetNestApplianceControlsSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.GetApplianceNestControlResponse;

public class GetApplianceNestControlsSuccessListner extends SmartSuccessListener<GetApplianceNestControlResponse> {

    /**
     * The id is attached to every message this instance posts.
     */
    int mApplianceId;
    public GetApplianceNestControlsSuccessListner(Context context, int applianceId){
        super(context);
        this.mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(GetApplianceNestControlResponse response) {
        super.onSmartResponse(response);
        EventBusHelper.postMessage(new GetNestApplianceControlsSuccessMessage(mApplianceId, response));
    }
}
