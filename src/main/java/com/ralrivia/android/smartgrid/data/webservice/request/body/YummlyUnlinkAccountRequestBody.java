/*
 * Request body with a single "client_id" value, the same shape as YummlyRequestClientIdBody.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class YummlyUnlinkAccountRequestBody extends RequestBody {

    @SerializedName("client_id")
    protected String mClinet_id;

    /**
     * Stores the client id unchanged.
     */
    public YummlyUnlinkAccountRequestBody(String client_id) {
        mClinet_id = client_id;
    }
}
