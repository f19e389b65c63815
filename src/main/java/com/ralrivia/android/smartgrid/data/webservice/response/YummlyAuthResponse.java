/*
 * Read-only Gson model of a token answer, whose snake_case JSON keys the annotations map onto
 * camelCase fields.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Token answer of the recipe service.
 */
public class YummlyAuthResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * expiresIn is a primitive int and reads as 0 when absent, whereas accountId is an Integer and
     * stays null.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    @SerializedName("accountId")
    private Integer accountId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public Integer getAccountId() {
        return accountId;
    }
}
