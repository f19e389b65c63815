/*
 * Failure message that, unlike most failure messages here, carries the appliance id it concerns,
 * read through getApplianceId.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadEnergyHistoryFailureMessage extends FailureMessage {

	private int mApplianceId;

	public int getApplianceId() {
		return mApplianceId;
	}

	public LoadEnergyHistoryFailureMessage(int applianceId) {
		super();
		this.mApplianceId = applianceId;
	}

}
