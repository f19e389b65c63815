package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RegisterEmailSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.RegisteredEmailCheckResponse;

/**
 * Handler for successful responses to {@code RegisterEmailRequest}.
 *
 */
public class RegisterEmailSuccessListener extends SmartSuccessListener<RegisteredEmailCheckResponse> {


    /**
     * Creates a new {@code RegisterEmailSuccessListener} with the given context.
     *
     * @param context   The context to use.
     */
    public RegisterEmailSuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(RegisteredEmailCheckResponse response) {
        super.onSmartResponse(response);
        // A null response posts nothing. Otherwise the server's code and message are passed on for
        // subscribers to interpret.
        if (response != null) {
            EventBusHelper.postMessage(new RegisterEmailSuccessMessage(response.getCode(), response.getMessage()));
        }
    }
}
