/*
 * Completes a successful account-link call: after the base handling it marks the collaboration as
 * linked in the account manager, then posts the response status on the event bus.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.YummlyLinkAccountResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.YummlyResponseStatusClass;

public class YummlyLinkAccountSuccessListener extends SmartSuccessListener<YummlyResponseStatusClass> {

	public YummlyLinkAccountSuccessListener(Context context) {
		super(context);
	}
	@Override
    public void onSmartResponse(YummlyResponseStatusClass yrsc) {
		super.onSmartResponse(yrsc);
		new StringBuilder().append(yrsc.toString());
		// Set before the post, so a subscriber that reads the local status when the message
		// arrives sees true.
		mAccountManager.setLocalYummlyCollaborationStatus(true);
		EventBusHelper.postMessage(new YummlyLinkAccountResponseSuccessMessage(
				yrsc.getmStatus()));

	}

}
