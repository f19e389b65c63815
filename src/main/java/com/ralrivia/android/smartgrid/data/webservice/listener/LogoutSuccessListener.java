package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

/**
 * Handles successful logout responses.
 *
 */
public class LogoutSuccessListener extends SmartSuccessListener<NoContentResponse> {

    /**
     * Creates a new {@code LogoutSuccessListener} with the given context.
     *
     * @param context   The context to use.
     */
    public LogoutSuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);

        // The local logout happens before the message is posted, so subscribers to
        // LogoutSuccessMessage see the store already logged out.
        mMercuryStore.logout();

        EventBusHelper.postMessage(new LogoutSuccessMessage());
    }
}
