/*
 * Payload-free FailureMessage subclass; its class alone tells receivers the outcome.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class RequestSmsVerificationCodeFailureMessage extends FailureMessage {
    public RequestSmsVerificationCodeFailureMessage() {
        super();
    }
}
