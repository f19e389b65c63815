/*
 * Event-bus message that wraps a single notice text, passed in at construction and returned
 * unchanged.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Message carrying an end-of-life notice text
 */
public class WPNoticeEOLMessage extends WhirlpoolMessage {
    private String mMessage;

    public WPNoticeEOLMessage(String message) {
        mMessage = message;
    }

    public String getmMessage() {
        return mMessage;
    }
}
