/*
 * Request body carrying an external client id and secret, under the camelCase keys
 * "externalClientId" and "externalClientSecret".
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class YummlyLinkAccountRequestBody extends RequestBody {

    @SerializedName("externalClientId")
    protected String externalClientId;

    @SerializedName("externalClientSecret")
    protected String externalClientSecret;


    /**
     * Both values are stored as given. This class does not override getLoggableRequestBody, which
     * SubmitNetworkBody overrides to hide its password.
     */
    public YummlyLinkAccountRequestBody(String externalClientId, String externalClientSecret) {
        this.externalClientId = externalClientId;
        this.externalClientSecret = externalClientSecret;
    }
}
