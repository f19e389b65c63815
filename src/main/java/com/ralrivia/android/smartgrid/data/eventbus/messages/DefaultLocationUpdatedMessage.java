/*
 * Carries no data; its type alone signals that the default location changed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class DefaultLocationUpdatedMessage extends WhirlpoolMessage {

    public DefaultLocationUpdatedMessage() {
        super();
    }

}
