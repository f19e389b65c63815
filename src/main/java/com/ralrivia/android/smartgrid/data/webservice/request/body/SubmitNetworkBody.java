package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.Gson;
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

    @Override
    public String getLoggableRequestBody(Gson gson) {
        // The password is masked only for the log text, as MemberTokenRequestBody does; the body
        // sent keeps it.
        String temp = mPassword;
        mPassword = "*****";
        String loggable = gson.toJson(this);
        mPassword = temp;
        return loggable;
    }
}
