/*
 * Reports any failed claim-status request as a ClaimStatusFailureMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

/**
 * The listener used to handle claim status failure.
 */
public class ClaimStatusFailureListener extends SmartErrorListener {

    public ClaimStatusFailureListener(final Context context, final FailureMessage failureMessage) {
        super(context, failureMessage);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // The Volley error is not inspected, so every failure, whatever its status or body, yields
        // the same argument-free message.
        EventBusHelper.postMessage(new ClaimStatusFailureMessage());
    }

}
