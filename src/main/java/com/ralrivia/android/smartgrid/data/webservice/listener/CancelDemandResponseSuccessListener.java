/*
 * Reports a successful cancel-demand-response call by posting a success message that carries the
 * server's message text.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CancelDemandResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.CancelDemandResponse;

/**
 * The listener used to handle cancel demand response success.
 */
public class CancelDemandResponseSuccessListener extends SmartSuccessListener<CancelDemandResponse> {

    public CancelDemandResponseSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(final CancelDemandResponse response) {
        // Expects a non-null response, because getMessage is called on it right after.
        super.onSmartResponse(response);

        // post a message
        EventBusHelper.postMessage(new CancelDemandResponseSuccessMessage(response.getMessage()));
    }

}
