/*
 * Failure message without payload, so receivers can tell it apart only by its type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadProgramsFailureMessage extends FailureMessage {

	public LoadProgramsFailureMessage() {
		super();
	}
	
}
