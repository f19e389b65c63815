package com.ralrivia.android.smartgrid.data.webservice.request;

import com.android.volley.VolleyError;

/**
 * Carries a successful string-only answer through Volley's error path: the string requests deliver
 * their body this way, and the listeners read it back with getJsonResponse.
 */
public class ApplianceSlotSuccessException extends VolleyError {

    private final String mJsonResponse;

    public ApplianceSlotSuccessException(String jsonResponse) {
        super(jsonResponse);
        mJsonResponse = jsonResponse;
    }

    public String getJsonResponse() {
        return mJsonResponse;
    }
}
