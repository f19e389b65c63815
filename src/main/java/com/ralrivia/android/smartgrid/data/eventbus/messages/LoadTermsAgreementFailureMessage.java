/*
 * Failure message without payload, so only its class tells receivers what failed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadTermsAgreementFailureMessage extends FailureMessage {
    public LoadTermsAgreementFailureMessage() {
        super();
    }
}
