/*
 * Failure message with no extra state; receivers tell it apart only by its class.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NestAuthorizationFailureMessage extends FailureMessage {

	public NestAuthorizationFailureMessage() {
		super();
	}

}
