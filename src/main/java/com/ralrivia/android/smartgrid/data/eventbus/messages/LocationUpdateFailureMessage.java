/*
 * Failure message adding no state; its class alone carries the meaning.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LocationUpdateFailureMessage extends FailureMessage {

	public LocationUpdateFailureMessage() {
		super();
	}

}
