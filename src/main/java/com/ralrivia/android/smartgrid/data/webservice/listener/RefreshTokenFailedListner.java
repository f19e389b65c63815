package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

/**
 * A generic handler for when the phone cannot contact a web service.
 *
 */
public class RefreshTokenFailedListner extends SmartErrorListener {

    public RefreshTokenFailedListner(Context context, FailureMessage message) {
        super(context, message);
        // Runs the connectivity or authentication handling at construction, before any error
        // response arrives.
        handleConnectivityOrAuthenticationFailure(message);

    }

}
