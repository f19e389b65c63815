/*
 * Holds a device id and token plus a fixed platform code, serialized as deviceId, token and
 * platform.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class RegisterMobileDeviceBody extends RequestBody {

    public RegisterMobileDeviceBody(String deviceId, String token) {
        mDeviceId = deviceId;
        mToken = token;
        // Every instance sends the same platform code; only the id and token vary.
        mPlatform = "G";
    }

    @SerializedName("deviceId")
    protected String mDeviceId;

    @SerializedName("token")
    protected String mToken;

    @SerializedName("platform")
    protected String mPlatform;
}
