/*
 * Failure message with no payload, so it is recognised only by its type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class KeepWarmFailureMessage extends FailureMessage {

	public KeepWarmFailureMessage() {
		super();
	}

}
