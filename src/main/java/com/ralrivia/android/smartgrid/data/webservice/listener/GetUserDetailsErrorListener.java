/*
 * Passes the context and failure message to the base error listener unchanged and adds no handling
 * of its own.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

public class GetUserDetailsErrorListener extends SmartErrorListener {
     public GetUserDetailsErrorListener(final Context context, FailureMessage failureMessage) {
        super(context,failureMessage);
    }
}
