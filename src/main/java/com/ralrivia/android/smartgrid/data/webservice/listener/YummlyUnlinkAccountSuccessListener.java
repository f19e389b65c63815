/*
 * Completes a successful account-unlink call: after the base handling it marks the local
 * collaboration status as not linked, then posts the response status on the event bus.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.YummlyLinkAccountResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.YummlyResponseStatusClass;

public class YummlyUnlinkAccountSuccessListener extends SmartSuccessListener<YummlyResponseStatusClass> {

	public YummlyUnlinkAccountSuccessListener(Context context) {
		super(context);
	}
	@Override
    public void onSmartResponse(YummlyResponseStatusClass yrsc) {
		super.onSmartResponse(yrsc);
		new StringBuilder().append(yrsc.toString());
		// The message posted next is the same type the link listener posts; only this local
		// status, false here, differs between the two outcomes.
		mAccountManager.setLocalYummlyCollaborationStatus(false);
		// Post message on the bus
		EventBusHelper.postMessage(new YummlyLinkAccountResponseSuccessMessage(
				yrsc.getmStatus()));
	}

}
