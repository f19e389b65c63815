package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class SubmitNetworkBody extends RequestBody {
    @SerializedName("ssid")
    private String mSaid;

    @SerializedName("security")
    private String mSecurity;

    @SerializedName("password")
    private String mPassword;


    /**
     * said goes out under the ssid key, and password is stored and sent as given.
     */
    public SubmitNetworkBody(String said, String security, String password) {
        mSaid = said;
        mSecurity = security;
        mPassword = password;
    }

}
