/*
 * Failure message adding no fields; only its class tells receivers what failed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadGeneralDocumentsFailureMessage extends FailureMessage {

	public LoadGeneralDocumentsFailureMessage() {
		super();
	}
	
}
