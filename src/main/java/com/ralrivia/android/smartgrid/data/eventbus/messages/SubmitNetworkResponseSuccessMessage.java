package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when a request to submit network credentials completes successfully.</p>
 */
public class SubmitNetworkResponseSuccessMessage {

    private int statusCode;

    public SubmitNetworkResponseSuccessMessage(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Despite its name, this returns the int status code passed at construction.
     */
    public int getMessage() {
        return statusCode;
    }
}
