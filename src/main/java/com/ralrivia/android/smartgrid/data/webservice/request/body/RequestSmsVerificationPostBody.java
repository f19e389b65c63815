/*
 * Sends one phone number, stored as given, under the address key of the JSON body.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class RequestSmsVerificationPostBody extends RequestBody {

    @SerializedName("address")
    private String mMobilePhoneNumber;

    public RequestSmsVerificationPostBody(String mobilePhone1) {
        mMobilePhoneNumber = mobilePhone1;
    }
}
