/*
 * Serializable record of the user token, email and token expiration that a program response
 * returns, read and written through plain getters and setters. The expiration stays the raw string
 * from the response, so comparing it with the current time requires parsing it elsewhere.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * User token, email and token expiration for a program.
 */
public class ProgramUserToken implements Serializable {
    @SerializedName("user_token")
    protected String mUserToken;

    @SerializedName("user_email")
    protected String mUserEmail;

    @SerializedName("token_expiration")
    protected String mTokenExpiration;

    public String getUserToken() {
        return mUserToken;
    }

    public void setUserToken(String mUserToken) {
        this.mUserToken = mUserToken;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String mUserEmail) {
        this.mUserEmail = mUserEmail;
    }

    public String getTokenExpiration() {
        return mTokenExpiration;
    }

    public void setTokenExpiration(String tokenExpiration) {
        this.mTokenExpiration = tokenExpiration;
    }
}
