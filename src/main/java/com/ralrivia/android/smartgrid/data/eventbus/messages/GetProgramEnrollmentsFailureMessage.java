/*
 * Failure message with no extra state; its class alone carries the meaning for receivers.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetProgramEnrollmentsFailureMessage  extends FailureMessage {

    public GetProgramEnrollmentsFailureMessage() {
        super();
    }

}
