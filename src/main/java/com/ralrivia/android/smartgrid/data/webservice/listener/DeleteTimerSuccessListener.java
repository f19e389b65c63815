/*
 * Forwards the timer response from a delete call to subscribers inside a
 * DeleteTimerSuccessMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteTimerSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.CreateNewTimerResponse;

public class DeleteTimerSuccessListener extends SmartSuccessListener<CreateNewTimerResponse> {

    public DeleteTimerSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(CreateNewTimerResponse response) {

        // A null response posts nothing, so subscribers waiting on the delete then receive no
        // message.
        if(response != null) {

            EventBusHelper.postMessage(new DeleteTimerSuccessMessage(response));
        }
    }
}
