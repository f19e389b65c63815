/*
 * Takes a map of DDM responses keyed by string, stores it in the appliance manager, writes it to a
 * file through WCloudUtils, and then posts a success message.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AppliancesDDMSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.util.HashMap;

public class ApplianceDDMSuccessListener extends SmartSuccessListener<HashMap<String, WCloudGetDDMResponse>> {

    /**
     * Kept here because saveDDMToFile needs a Context.
     */
    private Context mContext;

    public ApplianceDDMSuccessListener(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onSmartResponse(HashMap<String, WCloudGetDDMResponse> response) {
        // The map must not be null, because it is dereferenced right after this call.
        super.onSmartResponse(response);

        new StringBuilder("DDM SUCCESS").append(response.toString());
        mApplianceManager.setAppliancesDDM(response);

        // Called after the in-memory update and before the event is posted.
        WCloudUtils.saveDDMToFile(response, mContext);

        EventBusHelper.postMessage(new AppliancesDDMSuccessMessage());
    }

}
