/*
 * Success listener for updating Amazon auth data. After the base notice check it forwards the
 * parsed response in an UpdateAmazonAuthDataMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateAmazonAuthDataMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.GetAmazonAuthDataResponse;

public class UpdateAmazonAuthDataSucessListener extends	SmartSuccessListener<GetAmazonAuthDataResponse> {
    public UpdateAmazonAuthDataSucessListener(Context context) {
        super(context);
    }

    @Override
	public void onSmartResponse(final GetAmazonAuthDataResponse models) {
        super.onSmartResponse(models);

        // A null response posts nothing, so subscribers only ever receive non-null data.
        if (models != null) {
            EventBusHelper.postMessage(new UpdateAmazonAuthDataMessage(models));
        }

	}	
}
