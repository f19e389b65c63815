/*
 * Success listener for the model id request, typed on ApplianceSlotSuccessException;
 * onSmartResponse only passes the response to the base handling and posts no event.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.webservice.request.ApplianceSlotSuccessException;

public class GetModelIdSuccessListener extends SmartSuccessListener<ApplianceSlotSuccessException> {

	public GetModelIdSuccessListener(Context context) {
		super(context);
	}

	@Override
	public void onSmartResponse(ApplianceSlotSuccessException response) {
		super.onSmartResponse(response);
	}
}
