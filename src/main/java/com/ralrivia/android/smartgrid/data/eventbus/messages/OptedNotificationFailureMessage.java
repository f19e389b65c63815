/*
 * Payload-free FailureMessage subclass, distinguished from others only by its class.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class OptedNotificationFailureMessage extends FailureMessage {

    public OptedNotificationFailureMessage() {
        super();
    }

}
