/*
 * Failure message adding no fields; its class alone carries the meaning.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadApplianceRulesetResultsFailureMessage extends FailureMessage {

	public LoadApplianceRulesetResultsFailureMessage() {
		super();
	}
	
}
