// A small replacement for Twilio Chat (com.twilio.chat), not served here: channels live in this process and deliver
// each message to the listeners of every member's copy of the channel.
package com.twilio.chat;

public class Member {

    public enum UpdateReason {
        LAST_CONSUMED_MESSAGE_INDEX, ATTRIBUTES
    }

    private final String mIdentity;

    Member(String identity) {
        mIdentity = identity;
    }

    public String getIdentity() {
        return mIdentity;
    }
}
