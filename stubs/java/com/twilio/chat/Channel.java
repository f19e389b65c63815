// A small replacement for Twilio Chat (com.twilio.chat), not served here: channels live in this process and deliver
// each message to the listeners of every member's copy of the channel.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

/** One member's copy of a channel: its own listeners, and the shared record of the channel. */
public class Channel {

    private final ChatClient mClient;
    private final Channels.Record mRecord;
    private final List<ChannelListener> mListeners = new ArrayList<>();
    private final Messages mMessages = new Messages(this);

    Channel(ChatClient client, Channels.Record record) {
        mClient = client;
        mRecord = record;
    }

    public String getUniqueName() {
        return mRecord.uniqueName;
    }

    public Messages getMessages() {
        return mMessages;
    }

    public synchronized void addListener(ChannelListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public synchronized void removeAllListeners() {
        mListeners.clear();
    }

    synchronized List<ChannelListener> listeners() {
        return new ArrayList<>(mListeners);
    }

    void deliver(final Message.Options options, final CallbackListener<Message> callback) {
        final String author = mClient.getMyIdentity();
        final List<Channel> copies = mRecord.copies();
        mClient.post(new Runnable() {
            @Override
            public void run() {
                Message sent = new Message(author, Channel.this, options.body, options.attributes);
                if (callback != null) callback.onSuccess(sent);
                for (final Channel copy : copies) {
                    final Message received = new Message(author, copy, options.body, options.attributes);
                    copy.mClient.post(new Runnable() {
                        @Override
                        public void run() {
                            for (ChannelListener l : copy.listeners()) l.onMessageAdded(received);
                        }
                    });
                }
            }
        });
    }

    void memberAdded(final Member member) {
        mClient.post(new Runnable() {
            @Override
            public void run() {
                for (ChannelListener l : listeners()) l.onMemberAdded(member);
            }
        });
    }
}
