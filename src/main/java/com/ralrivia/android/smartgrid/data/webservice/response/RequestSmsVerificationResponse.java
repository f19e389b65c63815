package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Extends SmartResponse with the fields of an SMS verification reply. The phone number arrives
 * under the JSON key address. Only the token and the number have getters; the other fields are
 * protected, so subclasses or package code read them directly.
 */
public class RequestSmsVerificationResponse extends SmartResponse {

    @SerializedName("created_at")
    protected String mCreatedAtDate;

    @SerializedName("id")
    protected int mId;

    @SerializedName("member_id")
    protected int mMemberId;

    @SerializedName("address")
    protected String mMobilePhoneNumber;

    @SerializedName("updated_at")
    protected String mUpdatedAtDate;

    @SerializedName("verification_token")
    protected String mVerificationToken;

    public String getVerificationToken() {
        return mVerificationToken;
    }
    public String getMobilePhoneNumber() {
        return mMobilePhoneNumber;
    }
}
