package com.ralrivia.android.smartgrid.data.exceptions;

/**
 * RedirectResponseException is thrown when we receive a redirect http response code.
 *
 */
public class RedirectResponseException extends WebServiceResponseException {

    /**
     * Constructor which takes an http response code and the result string
     * @param responseCode the http response code
     * @param resultString the result string
     */
    public RedirectResponseException(int responseCode, String resultString) {
        // Code and body live on the base class, so handlers for WebServiceResponseException or
        // IOException also catch this.
        super(responseCode, resultString);
    }
}
