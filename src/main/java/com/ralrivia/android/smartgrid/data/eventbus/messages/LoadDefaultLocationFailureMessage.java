/*
 * Failure message adding no state, so only its type tells receivers what failed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadDefaultLocationFailureMessage extends FailureMessage {

	public LoadDefaultLocationFailureMessage() {
		super();
	}

}
