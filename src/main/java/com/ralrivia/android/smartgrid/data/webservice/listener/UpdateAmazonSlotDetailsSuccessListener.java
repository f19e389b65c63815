/*
 * Success listener for updating Amazon slot details. After the base notice check it posts
 * AmazonUpdateSlotDetailsSuccessMessage with the parsed details.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonUpdateSlotDetailsSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAmazonDetails;

public class UpdateAmazonSlotDetailsSuccessListener extends	SmartSuccessListener<ApplianceAmazonDetails> {

    public UpdateAmazonSlotDetailsSuccessListener(Context context) {
        super(context);
    }

    @Override
	public void onSmartResponse(final ApplianceAmazonDetails models) {
        super.onSmartResponse(models);

        // No message is posted for a null response, so subscribers never receive empty details.
        if (models != null) {
            EventBusHelper.postMessage(new AmazonUpdateSlotDetailsSuccessMessage(models));
        }

	}	
}
