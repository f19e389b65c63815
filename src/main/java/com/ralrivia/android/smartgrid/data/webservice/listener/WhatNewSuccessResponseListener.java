/*
 * Runs the shared SmartSuccessListener handling on a successful what's-new response, then posts
 * the WhatsNewResponseModel itself, not a wrapper message, on the event bus; the context argument
 * is not kept.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.webservice.response.model.WhatsNewResponseModel;

public class WhatNewSuccessResponseListener extends
        SmartSuccessListener<WhatsNewResponseModel> {

	public WhatNewSuccessResponseListener(Context context) {

	}
	@Override
    public void onSmartResponse(WhatsNewResponseModel response) {
		super.onSmartResponse(response);
        EventBusHelper.postMessage(response);

	}
}
