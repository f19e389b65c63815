/*
 * Failure message adding no fields, so only its class tells receivers what failed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class MemberUpdateFailureMessage extends FailureMessage {

	public MemberUpdateFailureMessage() {
		super();
	}

}
