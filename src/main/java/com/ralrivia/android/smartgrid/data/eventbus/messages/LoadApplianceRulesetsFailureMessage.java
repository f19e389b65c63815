/*
 * Failure message without payload, recognised only by its type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadApplianceRulesetsFailureMessage extends FailureMessage {

	public LoadApplianceRulesetsFailureMessage() {
		super();
	}

}
