/*
 * Failure message adding no fields; receivers tell it apart only by its type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadSuppliesFailureMessage extends FailureMessage {

	public LoadSuppliesFailureMessage() {
		super();
	}
	
}
