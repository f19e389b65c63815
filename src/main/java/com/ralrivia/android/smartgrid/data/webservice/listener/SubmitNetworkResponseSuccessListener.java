/*
 * Success listener for the submit-network request. It runs the base notice check and then posts
 * SubmitNetworkResponseSuccessMessage with the response's code.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SubmitNetworkResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.SubmitNetworkResponse;

public class SubmitNetworkResponseSuccessListener extends	SmartSuccessListener<SubmitNetworkResponse> {

    public SubmitNetworkResponseSuccessListener(Context context) {
        super(context);
    }

    @Override
	public void onSmartResponse(final SubmitNetworkResponse response) {
        super.onSmartResponse(response);
        // The code is read from the response object, so subscribers receive the server's result
        // code and not just a success signal.
        EventBusHelper.postMessage(new SubmitNetworkResponseSuccessMessage(response.getmCode()));
	}
}
