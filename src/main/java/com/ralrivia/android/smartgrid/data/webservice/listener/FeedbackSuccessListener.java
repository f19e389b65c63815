/*
 * Handles a successful feedback request by running the shared success handling and then wrapping
 * the FeedbackResponse in a FeedbackSuccessMessage on the event bus, so subscribers receive the
 * server's reply itself.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FeedbackSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.FeedbackResponse;

public class FeedbackSuccessListener extends SmartSuccessListener<FeedbackResponse> {
    public FeedbackSuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(FeedbackResponse response) {
        super.onSmartResponse(response);
        EventBusHelper.postMessage(new FeedbackSuccessMessage(response));
    }

}
