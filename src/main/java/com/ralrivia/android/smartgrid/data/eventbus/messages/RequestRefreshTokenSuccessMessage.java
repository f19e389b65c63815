/*
 * Payload-free WhirlpoolMessage subclass, recognized only by its type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class RequestRefreshTokenSuccessMessage extends WhirlpoolMessage {

    public RequestRefreshTokenSuccessMessage() {
        super();
    }
}
