/*
 * Sends a GsonRequest with the PATCH method and otherwise reuses GsonRequest's header, URL and
 * parsing behaviour; only the log text for the body differs.
 */
package com.ralrivia.android.smartgrid.data.webservice.request;

import com.android.volley.Response;

import java.io.Serializable;
import java.util.Map;

/**
 * Request and parse a JSON response body and return the corresponding
 * POJO of type {@link T}.
 */
public class GsonUpdateRequest<T> extends GsonRequest<T> implements Serializable {

    public static final long serialVersionUID = 1L;

    public GsonUpdateRequest(String url,
                             Class<T> classObj,
                             Response.Listener<T> listener,
                             Response.ErrorListener errorListener) {

        // Passes null custom headers, which leaves the request with just GsonRequest's default
        // headers.
        this(url, classObj, null, listener, errorListener);
    }

    public GsonUpdateRequest(String url,
                             Class<T> classObj,
                             Map<String,
                                     String> customHeaders,
                             Response.Listener<T> listener,
                             Response.ErrorListener errorListener) {

        super(Method.PATCH, url, classObj, customHeaders, listener, errorListener);
    }

    @Override
    public String getLoggableRequestBody() {
        // Replaces the base "No params" text so that log lines show the request was a PATCH.
        return "No Params, Patch request";
    }
}
