/*
 * After the base handling of the empty response, posts a message naming the appliance whose status
 * reset succeeded; the appliance id is fixed when the listener is created.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResetAffreshStatusSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

/**
 * Posts a success message once the Affresh status of an appliance was reset.
 *
 */
public class ResetAffreshStatusSuccessListener extends SmartSuccessListener<NoContentResponse> {

    /**
     * Used only to identify the appliance in the posted message; no appliance data is read or
     * changed here.
     */
    private int mApplianceId;

    public ResetAffreshStatusSuccessListener(Context context, int applianceId) {
        super(context);
        mApplianceId = applianceId;
    }


    @Override
    public void onSmartResponse(final NoContentResponse response) {
        super.onSmartResponse(response);

        EventBusHelper.postMessage(new ResetAffreshStatusSuccessMessage(mApplianceId));
    }
}
