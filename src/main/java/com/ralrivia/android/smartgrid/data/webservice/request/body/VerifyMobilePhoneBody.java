/*
 * Request body pairing an integer "mobile_phone" value with a verification token.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class VerifyMobilePhoneBody extends RequestBody {

    /**
     * An int, so the "mobile_phone" key carries a number.
     */
    @SerializedName("mobile_phone")
    private int mMobilePhoneIndex;

    @SerializedName("verification_token")
    private String mVerificationToken;


    /**
     * Both values are stored as given, with no range or null check.
     */
    public VerifyMobilePhoneBody(int mobilePhoneIndex, String verificationToken) {
        mMobilePhoneIndex = mobilePhoneIndex;
        mVerificationToken = verificationToken;
    }




}
