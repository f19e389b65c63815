package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowFailureMessage;

/**
 * The error listener for getting the device shadow.
 */
public class GetDeviceShadowErrorListener extends SmartErrorListener {

    /**
     * Typical constructor for the class.
     *
     * @param context The current context.
     * @param message The message that should be returned in the case of failure.
     */
    public GetDeviceShadowErrorListener(Context context, GetDeviceShadowFailureMessage message) {
        // The failure message is passed to SmartErrorListener unchanged; this class adds no
        // behavior of its own.
        super(context, message);
    }

}
