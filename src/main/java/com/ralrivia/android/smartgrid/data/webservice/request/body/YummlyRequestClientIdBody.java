/*
 * Request body with a single "client_id" value.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class YummlyRequestClientIdBody extends RequestBody {

    @SerializedName("client_id")
    protected String mClinet_id;

    /**
     * Stores the client id unchanged.
     */
    public YummlyRequestClientIdBody(String client_id) {
        mClinet_id = client_id;
    }
}
