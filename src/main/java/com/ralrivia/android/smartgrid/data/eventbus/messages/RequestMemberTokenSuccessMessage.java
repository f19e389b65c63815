/*
 * Payload-free WhirlpoolMessage subclass; subscribers act on its type alone.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class RequestMemberTokenSuccessMessage extends WhirlpoolMessage {

    public RequestMemberTokenSuccessMessage() {
        super();
    }
}
