/*
 * FailureMessage subclass holding the registration token passed in, which getPushToken returns as
 * given.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class RegisterMobileDeviceFailureMessage extends FailureMessage {
    private String mPushToken;

    public RegisterMobileDeviceFailureMessage(String registrationToken) {
        mPushToken = registrationToken;
    }

    public String getPushToken() {
        return mPushToken;
    }
}
