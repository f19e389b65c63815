/*
 * Failure message with no fields of its own, told apart by its type alone.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetWebsocketUrlFailureMessage  extends FailureMessage {

    public GetWebsocketUrlFailureMessage() {
        super();
    }
}
