package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when a request to submit network credentials fails.</p>
 */
public class SubmitNetworkFailureMessage extends FailureMessage {

    /**
     * Text from the poster, stored as given. It may be null or empty.
     */
    private String mMessage;

    public SubmitNetworkFailureMessage(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
