/*
 * Failure message adding no fields; receivers recognise it only by its class.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadAccountFailureMessage extends FailureMessage {

	public LoadAccountFailureMessage() {
		super();
	}

}
