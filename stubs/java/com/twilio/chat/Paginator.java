// A small replacement for Twilio Chat (com.twilio.chat), not served here: channels live in this process and deliver
// each message to the listeners of every member's copy of the channel.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

public class Paginator<T> {

    private final ArrayList<T> mItems;

    Paginator(List<T> items) {
        mItems = new ArrayList<>(items);
    }

    public ArrayList<T> getItems() {
        return mItems;
    }
}
