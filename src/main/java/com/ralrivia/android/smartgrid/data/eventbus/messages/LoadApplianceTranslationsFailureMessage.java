/*
 * Failure message with no fields of its own, told apart by its class alone.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadApplianceTranslationsFailureMessage extends FailureMessage {

	public LoadApplianceTranslationsFailureMessage() {
		super();
	}

}
