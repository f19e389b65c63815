/*
 * Handles a successful store of an appliance's global governance settings. The base success
 * handling runs first, and then an UpdateGlobalGovernanceSuccessMessage is posted on the event
 * bus.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateGlobalGovernanceSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

/**
 * Posts that the global governance settings of an appliance were stored.
 */
public class SetGlobalGovernceApplianceSuccessListener extends SmartSuccessListener<NoContentResponse> {
    private int mApplianceId;

    public SetGlobalGovernceApplianceSuccessListener(Context context, int applianceId) {
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);
        // The message is built with no arguments, so it tells subscribers only that the call
        // succeeded. It is posted after the base handling has returned.
        EventBusHelper.postMessage(new UpdateGlobalGovernanceSuccessMessage());
    }
}
