package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

/**
 * JSON Request body for authorizing with Nest
 */
public class AuthorizeNestBody extends RequestBody {

    @SerializedName("code")
    protected String mCode;

    /**
     * Sent as a single "code" field holding authCode.
     */
    public AuthorizeNestBody(String authCode) {
        mCode = authCode;
    }
}
