/*
 * Failure message with no extra state, told apart by its type alone.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadMemberFailureMessage extends FailureMessage {

	public LoadMemberFailureMessage() {
		super();
	}

}
