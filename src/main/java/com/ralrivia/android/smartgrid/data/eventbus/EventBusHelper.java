package com.ralrivia.android.smartgrid.data.eventbus;

import com.ralrivia.android.smartgrid.data.eventbus.messages.WhirlpoolMessage;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

/**
 * This class acts a helper class for sending and listening to message on the event bus.
 */
public class EventBusHelper {

    /**
     * This method will post a non-sticky message to an applicable subscriber. The message will
     * not persist in memory if it is not consumed. Use this type of message when information
     * should not live in memory for any longer than its need.
     *
     * @param message message to receive on the bus.
     */
    public static void postMessage(Object message){
        postMessage(message,false);
    }

    /**
     * This method will post an event to the event bus which allows for applicable subscribers
     * to receive information.
     *
     * @param message message to send.
     * @param isSticky {@code true} to persist message in memory until it is explicitly removed or
     *                             cleared from memory. {@code false} the message is automatically
     *                             removed when consumed.
     */
    public static void postMessage(Object message, boolean isSticky){

        //check type
        if (!(message instanceof WhirlpoolMessage)){
            // A wrong type is only logged and is still posted. A null message throws
            // NullPointerException at getClass.
            Timber.e("message not of correct type:"+message.getClass().toString());
        }

        //post
        if(isSticky){
            // A sticky message stays on the bus until clearMessage removes it and reaches
            // subscribers that register later.
            getEventBus().postSticky(message);
        } else {
            getEventBus().post(message);
        }
    }

    /**
     * This method will register a subscriber to the event bus allowing messages back from the
     * bus.
     * @param subscriber subscriber.
     */
    public static void registerSubscriber(Object subscriber){
        //check for registration
        if(!getEventBus().isRegistered(subscriber)){
            // The isRegistered check avoids a second registration, which EventBus rejects with an
            // exception. registerSticky delivers current sticky events straight away.
            getEventBus().registerSticky(subscriber);
        }
    }

    /**
     * This method will unregister a subscriber to the event bus stopping message flow.
     *
     * @param subscriber subscriber.
     */
    public static void unregisterSubscriber(Object subscriber){
        //check for registration
        if(getEventBus().isRegistered(subscriber)){
            // Unregistering a subscriber that was never registered is a no-op.
            getEventBus().unregister(subscriber);
        }
    }

    /**
     * This method fetches the default event bus.
     * @return event bus
     */
    private static EventBus getEventBus(){
        // Every helper here uses the single process-wide default bus.
        return EventBus.getDefault();
    }

    /**
     * This method removes a sticky message from the event bus (memory)
     * @param message message.
     */
    public static void clearMessage(WhirlpoolMessage message) {
        // Removes the sticky event only if the stored one equals this message.
        getEventBus().removeStickyEvent(message);
    }
}
