/*
 * Request body carrying an appliance id, a client id, a device identifier and a refresh token,
 * each under its snake_case key. The nested Userdetails class is a separate holder of a user id,
 * email and name with its own keys.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class UpdateCustomerDeviceAccessTokenBody extends RequestBody {
    @SerializedName("device_identifier")
    protected String mDeviceIdentifier;

    @SerializedName("appliance_id")
    protected int mApplianceID;

    @SerializedName("client_id")
    protected String mClientID;

    @SerializedName("refresh_token")
    protected String mRefreshToken;

    public UpdateCustomerDeviceAccessTokenBody(int applianceID, String clientID,
                                               String deviceIdentifier, String refreshToken) {
        // mApplianceID is an int, so it is sent as a JSON number, not a string.
        mApplianceID = applianceID;
        mClientID = clientID;
        mDeviceIdentifier = deviceIdentifier;
        mRefreshToken = refreshToken;
    }

    static class Userdetails {
        /**
         * Takes name, email and user id in that order. It only stores them, so argument order must
         * match.
         */
        public Userdetails(String name, String email, String userId) {
            mName = name;
            mEmail = email;
            mUserId = userId;
        }

        @SerializedName("userid")
        private String mUserId;

        @SerializedName("email")
        private String mEmail;

        @SerializedName("name")
        private String mName;
    }
}
