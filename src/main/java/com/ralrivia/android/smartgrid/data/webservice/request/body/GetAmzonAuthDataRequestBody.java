/*
 * Wraps a single AdrsAuthDataBody as its only field and inherits RequestBody's logging
 * serialization.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class GetAmzonAuthDataRequestBody extends RequestBody {

    @SerializedName("")
    protected  AdrsAuthDataBody mAdrsAuthData;

    public GetAmzonAuthDataRequestBody(AdrsAuthDataBody body) {
        mAdrsAuthData = body;
    }

}
