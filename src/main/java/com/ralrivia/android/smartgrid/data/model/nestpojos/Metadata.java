/*
 * Gson maps the snake_case keys to the camelCase fields. There are only getters, so the values
 * come only from parsing.
 */
package com.ralrivia.android.smartgrid.data.model.nestpojos;

import com.google.gson.annotations.SerializedName;

/**
 * Metadata part of the Nest authorisation answer.
 */
public class Metadata implements java.io.Serializable {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("client_version")
    private String clientVersion;

    public String getAccessToken() {
        return accessToken;
    }

    public String getClientVersion() {
        return clientVersion;
    }
}
