/*
 * Payload-free WhirlpoolMessage subclass; its type is the entire message.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class RatePlanUpdatedMessage extends WhirlpoolMessage{

    public RatePlanUpdatedMessage() {
        super();
    }
}
