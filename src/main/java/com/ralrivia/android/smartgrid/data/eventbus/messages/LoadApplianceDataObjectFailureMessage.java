/*
 * Failure message with no extra state, recognised only by its class.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadApplianceDataObjectFailureMessage extends FailureMessage {

	public LoadApplianceDataObjectFailureMessage() {
		super();
	}
	
}
