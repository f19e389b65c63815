// A small replacement for Twilio Chat (com.twilio.chat), not served here: channels live in this process and deliver
// each message to the listeners of every member's copy of the channel.
package com.twilio.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class Message {

    public enum UpdateReason {
        BODY, ATTRIBUTES
    }

    private final String mAuthor;
    private final Channel mChannel;
    private final String mBody;
    private final String mAttributes;

    Message(String author, Channel channel, String body, String attributes) {
        mAuthor = author;
        mChannel = channel;
        mBody = body;
        mAttributes = attributes;
    }

    public static Options options() {
        return new Options();
    }

    public String getAuthor() {
        return mAuthor;
    }

    /** The receiving member's copy of the channel. */
    public Channel getChannel() {
        return mChannel;
    }

    public String getMessageBody() {
        return mBody;
    }

    public JSONObject getAttributes() throws JSONException {
        return new JSONObject(mAttributes);
    }

    public static class Options {
        String body = "";
        String attributes = "{}";

        public Options withBody(String body) {
            this.body = body;
            return this;
        }

        public Options withAttributes(JSONObject attributes) {
            this.attributes = attributes == null ? "{}" : attributes.toString();
            return this;
        }
    }
}
