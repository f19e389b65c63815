/*
 * Error listener for the submit-network request. It runs the shared SmartErrorListener handling
 * and then posts a SubmitNetworkFailureMessage carrying the error text.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SubmitNetworkFailureMessage;

/**
 * The special failure handling for Submit Network Data.
 */
public class SubmitNetworkFailureListener extends SmartErrorListener {
	public SubmitNetworkFailureListener(Context context, FailureMessage message) {
		super(context, message);
	}	
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		
		// Posted after super, so the common failure handling happens first. The text can be null
		// when the VolleyError has no message.
		EventBusHelper.postMessage(new SubmitNetworkFailureMessage(error.getMessage()));
	}
}
