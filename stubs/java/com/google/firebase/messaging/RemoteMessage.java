// A stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging), not served
// here. It holds the sender, data and notification it is built with (a test builds one through the Builder).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String mFrom;
    private final Map<String, String> mData;
    private final Notification mNotification;

    RemoteMessage(String from, Map<String, String> data, Notification notification) {
        mFrom = from;
        mData = data;
        mNotification = notification;
    }

    public String getFrom() {
        return mFrom;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        public Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }

    public static class Builder {
        private final String mTo;
        private final Map<String, String> mData = new HashMap<>();
        private Notification mNotification;

        public Builder(String to) {
            mTo = to;
        }

        public Builder addData(String key, String value) {
            mData.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            mData.clear();
            mData.putAll(data);
            return this;
        }

        public Builder setNotification(String title, String body) {
            mNotification = new Notification(title, body);
            return this;
        }

        public RemoteMessage build() {
            // The builder's argument comes back from getFrom here. In Firebase that argument is
            // the destination, returned by getTo, and getFrom on such a message gives null.
            return new RemoteMessage(mTo, new HashMap<>(mData), mNotification);
        }
    }
}
