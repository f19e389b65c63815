/*
 * WhirlpoolMessage subclass holding the registration token passed in, which getPushToken returns
 * as given.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class RegisterMobileDeviceSuccessMessage extends WhirlpoolMessage {

    public RegisterMobileDeviceSuccessMessage(String registrationToken) {
        mPushToken = registrationToken;
    }

    public String getPushToken() {
        return mPushToken;
    }

    private String mPushToken;
}
