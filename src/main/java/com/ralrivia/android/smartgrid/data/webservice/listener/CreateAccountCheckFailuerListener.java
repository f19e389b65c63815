/*
 * Handles a failed account-check request: the base error handling runs first with the failure
 * message given at construction, and then a CreateAccountCheckFailureMessage is posted to the
 * event bus for subscribers waiting on the check.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateAccountCheckFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

public class CreateAccountCheckFailuerListener extends SmartErrorListener {

    public CreateAccountCheckFailuerListener(final Context context, final FailureMessage message) {
        super(context, message);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        super.onErrorResponse(error);
        EventBusHelper.postMessage(new CreateAccountCheckFailureMessage());
    }
}
