// A small replacement for Twilio Chat (com.twilio.chat), not served here: channels live in this process and deliver
// each message to the listeners of every member's copy of the channel.
package com.twilio.chat;

public abstract class CallbackListener<T> {

    public abstract void onSuccess(T result);

    public void onError(ErrorInfo errorInfo) {
    }
}
