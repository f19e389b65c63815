/*
 * Base type for request bodies. getLoggableRequestBody serializes the whole object, and subclasses
 * holding passwords override it to mask them.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.Gson;

import java.io.Serializable;

public class RequestBody implements Serializable {

    public static final long serialVersionUID = 1L;

    public  String getLoggableRequestBody(Gson gson) {
        return gson.toJson(this);
    }
}
