/*
 * Carries an int code in mException, read through getmException; it extends WhirlpoolMessage, not
 * FailureMessage.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class RequestRefreshTokenFailureMessage extends WhirlpoolMessage {

    int mException;

    public RequestRefreshTokenFailureMessage(int exception) {
        mException = exception;
    }

    public int getmException() {
        return mException;
    }
}
