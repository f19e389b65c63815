// A small replacement for Twilio Chat (com.twilio.chat), not served here: channels live in this process and deliver
// each message to the listeners of every member's copy of the channel.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The channels of one client. Channels are shared by every client of this process through a registry
 * keyed by unique name; getChannel(name) opens the channel, creating it if needed, and makes the
 * client's identity a member.
 */
public class Channels {

    /** The shared state of one channel: its members and every client's copy of it. */
    static class Record {
        final String uniqueName;
        final Set<String> members = new LinkedHashSet<>();
        private final List<Channel> copies = new ArrayList<>();

        Record(String uniqueName) {
            this.uniqueName = uniqueName;
        }

        synchronized List<Channel> copies() {
            return new ArrayList<>(copies);
        }

        synchronized void addCopy(Channel channel) {
            copies.add(channel);
        }

        synchronized void removeCopy(Channel channel) {
            copies.remove(channel);
        }
    }

    private static final Map<String, Record> REGISTRY = new HashMap<>();

    private final ChatClient mClient;
    private final Map<String, Channel> mOpened = new HashMap<>();

    Channels(ChatClient client) {
        mClient = client;
    }

    public void getChannel(final String uniqueName, final CallbackListener<Channel> listener) {
        if (uniqueName == null || uniqueName.isEmpty()) {
            mClient.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new ErrorInfo(50300, "Channel not found"));
                }
            });
            return;
        }
        final Channel channel = open(uniqueName);
        mClient.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(channel);
            }
        });
    }

    public void getUserChannelsList(final CallbackListener<Paginator<ChannelDescriptor>> listener) {
        final List<ChannelDescriptor> mine = new ArrayList<>();
        synchronized (REGISTRY) {
            for (Record record : REGISTRY.values()) {
                if (record.members.contains(mClient.getMyIdentity())) {
                    mine.add(new ChannelDescriptor(this, record.uniqueName));
                }
            }
        }
        mClient.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new Paginator<>(mine));
            }
        });
    }

    private synchronized Channel open(String uniqueName) {
        Channel channel = mOpened.get(uniqueName);
        if (channel != null) return channel;
        Record record;
        boolean joined;
        synchronized (REGISTRY) {
            record = REGISTRY.get(uniqueName);
            if (record == null) {
                record = new Record(uniqueName);
                REGISTRY.put(uniqueName, record);
            }
            joined = record.members.add(mClient.getMyIdentity());
        }
        channel = new Channel(mClient, record);
        if (joined) {
            Member member = new Member(mClient.getMyIdentity());
            for (Channel other : record.copies()) other.memberAdded(member);
        }
        record.addCopy(channel);
        mOpened.put(uniqueName, channel);
        return channel;
    }

    synchronized void closeAll() {
        for (Channel channel : mOpened.values()) {
            channel.removeAllListeners();
            synchronized (REGISTRY) {
                Record record = REGISTRY.get(channel.getUniqueName());
                if (record != null) record.removeCopy(channel);
            }
        }
        mOpened.clear();
    }
}
