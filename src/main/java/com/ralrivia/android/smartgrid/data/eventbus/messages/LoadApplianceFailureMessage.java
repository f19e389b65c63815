/*
 * Failure message that also carries a said string, set at construction and read through getSaid.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadApplianceFailureMessage extends FailureMessage {

	private String mSaid;

	public LoadApplianceFailureMessage(String said) {
		super();
		mSaid = said;
	}
	
	public String getSaid() {
		return mSaid;
	}
}
