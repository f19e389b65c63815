package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when a request to submit terms acknowledgement version fails.</p>
 */
public class SetTermsAgreementFailureMessage extends FailureMessage {
}
