package com.ralrivia.android.smartgrid.data.webservice.response;

/**
 * Class for response of user consent api service.
 */
public class UserConsentResponse extends SmartResponse {
}
