/*
 * Handles a failed National Grid discontinue request. The base error handling runs first with the
 * failure message given at construction, and then a separate DiscontinueNationalGridFailureMessage
 * is posted for subscribers to this specific request.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DiscontinueNationalGridFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

public class DiscontinueNationalGridFailureListener extends SmartErrorListener {

    public DiscontinueNationalGridFailureListener(final Context context, final FailureMessage message) {
        super(context, message);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        super.onErrorResponse(error);
        EventBusHelper.postMessage(new DiscontinueNationalGridFailureMessage());
    }
}
