package com.ralrivia.android.smartgrid.data.webservice.response;

/**
 * Response to a webservice call that returns no content.
 */
public class NoContentResponse extends SmartResponse {
}
