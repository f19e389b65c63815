/*
 * Carries the mobile phone number string passed to the constructor, returned by
 * getMobilePhoneNumber; the field is never reassigned.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class RequestSmsVerificationCodeSuccessMessage extends WhirlpoolMessage {

    private String mobilePhoneNumber;

    public RequestSmsVerificationCodeSuccessMessage(String mobilePhoneNumber) {
        super();
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }
}
