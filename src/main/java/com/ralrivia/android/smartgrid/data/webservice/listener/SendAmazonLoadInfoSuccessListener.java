/*
 * Handles a successful send of load information. After the base handling of the generic response
 * it posts a load-info-updated message on the event bus. It keeps no state of its own, so an
 * instance carries nothing from one response to the next.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonLoadInfoUpdatedMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

public class SendAmazonLoadInfoSuccessListener extends SmartSuccessListener<SmartResponse> {

    /*_____________________________________________________________
     |                                                            |
     |                       Constructor                          |
     |__________________________________________________________ */

    /**
     * Base constructor
     *
     * @param context Application context
     */
    public SendAmazonLoadInfoSuccessListener(final Context context) {
        // The context only goes to the base class, and this listener stores nothing of its own.
        super(context);
    }

    /*_____________________________________________________________
     |                                                            |
     |                    Listener Override                       |
     |__________________________________________________________ */

    @Override
    public void onSmartResponse(final SmartResponse response) {
        super.onSmartResponse(response);
        // Posted after the base handling with no check of the response, so every response
        // delivered to this listener counts as an update.
        EventBusHelper.postMessage(new AmazonLoadInfoUpdatedMessage());
    }
}
