/*
 * Success event for cancelling a demand response that holds a message string passed at
 * construction and returned unchanged.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class CancelDemandResponseSuccessMessage extends WhirlpoolMessage {
    private String mMessage;

    public CancelDemandResponseSuccessMessage(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
