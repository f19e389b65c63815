package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptedNotificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.OptedNotifications;

/**
 * Listener for GET notification opted preferences responses.
 *
 */
public class OptedNotificationsSuccessListener extends SmartSuccessListener<OptedNotifications> {

    /**
     * Creates a new {@code OptedNotificationsSuccessListener} with the given context.
     *
     * @param context   The context to use.
     */
    public OptedNotificationsSuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(OptedNotifications response) {
        super.onSmartResponse(response);
        // The response is forwarded unchanged inside the message. Nothing is stored here, so the
        // opted preferences reach only subscribers.
        EventBusHelper.postMessage(new OptedNotificationSuccessMessage(response));
    }

}
