/*
 * Base type for web service responses, each able to render itself as JSON for logging.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.Gson;

public class SmartResponse {

	  /* ---- Public Interface -------------------------------------------- */
    public String getLoggableResponse() {
        return new Gson().toJson(this).toString();
    }
}
