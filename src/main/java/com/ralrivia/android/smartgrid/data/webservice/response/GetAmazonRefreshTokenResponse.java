package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class GetAmazonRefreshTokenResponse extends SmartResponse {

    @SerializedName("access_token")
    protected String mAccessToken;

    @SerializedName("token_type")
    protected String mTokenType;

    /**
     * The expires_in value is kept as text. Callers parse it before using it as a number.
     */
    @SerializedName("expires_in")
    protected String mexpire;

    @SerializedName("refresh_token")
    protected String mRefreshToken;

    /**
     * This method will return access token.
     *
     * @return
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * This method will return token type.
     *
     * @return
     */
    public String getTokenType() {
        return mTokenType;
    }

    /**
     * This method will return expires in.
     *
     * @return
     */
    public String getExpiresInSeconds() {
        // Returns the unparsed expires_in text, for example "3600", not a number.
        return mexpire;
    }

    /**
     * @return mRefreshToken
     */
    public String getRefreshToken() {
        return mRefreshToken;
    }
}
