// A small replacement for Twilio Chat (com.twilio.chat), not served here: channels live in this process and deliver
// each message to the listeners of every member's copy of the channel.
package com.twilio.chat;

public class Messages {

    private final Channel mChannel;

    Messages(Channel channel) {
        mChannel = channel;
    }

    public void sendMessage(Message.Options options, CallbackListener<Message> listener) {
        mChannel.deliver(options, listener);
    }
}
