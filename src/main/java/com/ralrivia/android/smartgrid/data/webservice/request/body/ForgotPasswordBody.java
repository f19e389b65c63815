/*
 * Holds the username, language and a fixed brand, which Gson serializes as the forgot-password
 * request body.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordBody extends RequestBody{

    public ForgotPasswordBody(String email, String language) {
        mEmail = email;
        mLanguage = language;
        // Every instance sends the same brand value; callers supply only the email and the
        // language.
        mBrand = "whirlpool";
    }

    @SerializedName("username")
    private String mEmail;

    @SerializedName("language")
    private String mLanguage;

    @SerializedName("brand")
    private String mBrand;
}
