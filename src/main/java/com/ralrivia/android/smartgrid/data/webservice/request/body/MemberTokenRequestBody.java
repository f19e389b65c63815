/*
 * Extends the OAuth body with the password grant, the user's username and password, and a fixed
 * brand, so one JSON body carries both client and member credentials.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class MemberTokenRequestBody extends OAuthRequestBody {

    public MemberTokenRequestBody(String email, String userSecret) {
        // MEMBER maps to the password grant type, so the inherited grant_type key is written as
        // password.
        super(GrantType.MEMBER);
        mSecret = userSecret;
        mBrand = "whirlpool";
        mEmail = email;
    }


    @Override
    public String getLoggableRequestBody(Gson gson) {
        // Before returning loggable string, temporarily hide sensitive data, to prevent it from leaking
        // then restore it once done.
        String temp = this.mSecret;
        this.mSecret = "*****";
        String tempRequestBody = gson.toJson(this);
        this.mSecret = temp;
        return tempRequestBody;
    }

    @SerializedName("username")
    private String mEmail;
    @SerializedName("password")
    private String mSecret;

    @SerializedName("brand")
    private String mBrand;

    public String getEmail() {
        return mEmail;
    }

    public String getPassword() {
        return mSecret;
    }
}
