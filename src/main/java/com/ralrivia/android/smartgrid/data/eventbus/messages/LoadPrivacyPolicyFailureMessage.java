/*
 * Failure message with no fields of its own, recognised by its type alone.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadPrivacyPolicyFailureMessage extends FailureMessage {

	public LoadPrivacyPolicyFailureMessage() {
		super();
	}
	
}
