// A small replacement for Twilio Chat (com.twilio.chat), not served here: channels live in this process and deliver
// each message to the listeners of every member's copy of the channel.
package com.twilio.chat;

public class ChannelDescriptor {

    private final Channels mChannels;
    private final String mUniqueName;

    ChannelDescriptor(Channels channels, String uniqueName) {
        mChannels = channels;
        mUniqueName = uniqueName;
    }

    public String getUniqueName() {
        return mUniqueName;
    }

    public void getChannel(CallbackListener<Channel> listener) {
        mChannels.getChannel(mUniqueName, listener);
    }
}
