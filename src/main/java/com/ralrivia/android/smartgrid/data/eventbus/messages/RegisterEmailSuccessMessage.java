/*
 * Carries a code string and a message string, both set by the constructor and returned unchanged
 * by getmCode and getmMessage.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class RegisterEmailSuccessMessage extends WhirlpoolMessage {

    public RegisterEmailSuccessMessage(String code, String message) {
        mCode = code;
        mMessage = message;
    }

    public String getmCode() {
        return mCode;
    }

    public String getmMessage() {
        return mMessage;
    }

    private String mCode;
    private String mMessage;

}
