/*
 * Turns a successful collaboration-status response into a YummlyGetResponseSuccessMessage holding
 * the response's status and posts it on the event bus, after the base SmartSuccessListener
 * handling has run.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.YummlyGetResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.YummlyResponseStatusClass;

public class YummlyGetCollaborationStatusSuccessListener extends
        SmartSuccessListener<YummlyResponseStatusClass> {

	public YummlyGetCollaborationStatusSuccessListener(Context context) {
		super(context);
	}
	@Override
    public void onSmartResponse(YummlyResponseStatusClass yrsc) {
		new StringBuilder().append(yrsc.toString());
		super.onSmartResponse(yrsc);
		// Only the status value goes onto the bus; the rest of the response is not passed on.
		EventBusHelper.postMessage(new YummlyGetResponseSuccessMessage(
				yrsc.getmStatus()));

	}
}
