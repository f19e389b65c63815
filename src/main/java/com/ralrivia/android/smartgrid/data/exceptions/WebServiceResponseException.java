package com.ralrivia.android.smartgrid.data.exceptions;

import java.io.IOException;

/**
 * Represents an unhandled response from the web service.
 */
public class WebServiceResponseException extends IOException {

    private int mResponseCode;

    private String mResultString;

    /**
     * Constructor which takes an http response code and the full result string
     * @param responseCode the http response code
     * @param resultString the full result string
     */
    public WebServiceResponseException(int responseCode, String resultString) {
        // No detail message is passed to IOException, so getMessage() returns null. Read the
        // response code and body through the getters instead.
        super();
        mResponseCode = responseCode;
        mResultString = resultString;
    }

    /**
     * Returns the response code the caused this exception
     * @return the http response code
     */
    public int getResponseCode() {
        return mResponseCode;
    }

    /**
     * Return the response string
     * @return the result string
     */
    public String getResultString() {
        return mResultString;
    }
}
