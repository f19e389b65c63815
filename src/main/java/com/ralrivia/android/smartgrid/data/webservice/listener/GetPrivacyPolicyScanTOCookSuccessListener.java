/*
 * Success listener for the privacy policy request that wraps the returned list of
 * PrivacyPolicyScanToCookResponse, without checking it for null or empty, in a
 * NewPrivacyPolicyScanToCookMessage and posts it on the event bus.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyScanToCookMessage;
import com.ralrivia.android.smartgrid.data.model.PrivacyPolicyScanToCookResponse;

import java.util.List;

public class GetPrivacyPolicyScanTOCookSuccessListener extends SmartSuccessListener<List<PrivacyPolicyScanToCookResponse>> {

	public GetPrivacyPolicyScanTOCookSuccessListener(Context context) {
		super(context);
	}
	@Override
	public void onSmartResponse(List<PrivacyPolicyScanToCookResponse> response) {
		super.onSmartResponse(response);
		EventBusHelper.postMessage(new NewPrivacyPolicyScanToCookMessage(response));
	}
}
