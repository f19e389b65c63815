/*
 * Failure message without payload, so only its type tells receivers what failed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadApplianceDataModelFailureMessage extends FailureMessage {

	public LoadApplianceDataModelFailureMessage() {
		super();
	}
	
}
