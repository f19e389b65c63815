/*
 * Carries no data; its type is kept separate so that cycle screens can receive it on their own.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class DefaultLocationUpdatedMessageForCycles extends WhirlpoolMessage {

    public DefaultLocationUpdatedMessageForCycles() {
        super();
    }

}
