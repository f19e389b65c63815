/*
 * Success listener for the Amazon set-started-tapped update. It only runs the base notice check
 * and posts no event.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAmazonDetails;

public class UpdateAmazonSetStartedTappedSuccessListener extends	SmartSuccessListener<ApplianceAmazonDetails> {
    public UpdateAmazonSetStartedTappedSuccessListener(Context context) {
        super(context);
    }

    @Override
	public void onSmartResponse(final ApplianceAmazonDetails models) {
        super.onSmartResponse(models);
	}	
}
