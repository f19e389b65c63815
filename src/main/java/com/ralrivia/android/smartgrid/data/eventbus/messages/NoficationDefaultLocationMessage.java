/*
 * Payload-free WhirlpoolMessage subclass whose class is its only signal.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NoficationDefaultLocationMessage extends WhirlpoolMessage {

    public NoficationDefaultLocationMessage() {
        super();
    }

}
