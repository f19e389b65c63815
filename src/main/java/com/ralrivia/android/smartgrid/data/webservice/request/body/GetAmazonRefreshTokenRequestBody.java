/*
 * Carries the fields of an OAuth 2.0 authorization-code token exchange, including the PKCE
 * code_verifier, which Gson writes as the request body.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class GetAmazonRefreshTokenRequestBody extends RequestBody {

    @SerializedName("grant_type")
    protected String mGrantType = "authorization_code";

    @SerializedName("code")
    protected String mAuthCode;

    @SerializedName("client_id")
    protected String mClientID;

    @SerializedName("redirect_uri")
    protected String mRedirectUri;

    @SerializedName("code_verifier")
    protected String mCodeVerifier;

    public GetAmazonRefreshTokenRequestBody(String  code, String clientId, String uri,String codeVerifier) {
        mAuthCode = code;
        mClientID = clientId;
        mRedirectUri = uri;
        mCodeVerifier = codeVerifier;
    }

}
