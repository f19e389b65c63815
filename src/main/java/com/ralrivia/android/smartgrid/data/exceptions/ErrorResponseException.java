package com.ralrivia.android.smartgrid.data.exceptions;

/**
 * ErrorResponseException is thrown when we receive an error response from the web service
 */
public class ErrorResponseException extends WebServiceResponseException {

    /**
     * Constructor which takes an http response code and the result string
     * @param responseCode the http response code
     * @param resultString the result string
     */
    public ErrorResponseException(int responseCode, String resultString) {
        // Code and body live on the base class, so handlers for WebServiceResponseException or
        // IOException also catch this.
        super(responseCode, resultString);
    }
}
