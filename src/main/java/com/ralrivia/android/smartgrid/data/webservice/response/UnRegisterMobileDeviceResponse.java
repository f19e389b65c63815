/*
 * Read-only Gson model whose code and message arrive as strings and stay null when the answer
 * omits them, so check them before comparing.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to removing the phone from push notifications.
 */
public class UnRegisterMobileDeviceResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
