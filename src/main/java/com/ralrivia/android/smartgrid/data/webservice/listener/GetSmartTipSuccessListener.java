/*
 * Passes the list of smart tips from a successful request straight to event-bus subscribers once
 * the base listener has handled it.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSmartTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.GetSmartTipResponse;

import java.util.List;

public class GetSmartTipSuccessListener extends SmartSuccessListener<List<GetSmartTipResponse>> {

    public GetSmartTipSuccessListener(final Context context, int mApplianceId) {
        super(context);
    }

    @Override
    public void onSmartResponse(List<GetSmartTipResponse> response) {
        super.onSmartResponse(response);
        // Subscribers receive the response list itself, so an empty list is forwarded as is.
        EventBusHelper.postMessage(new LoadSmartTipSuccessMessage(response));

    }

}
