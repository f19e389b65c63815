/*
 * Message carrying the appliance id given to its constructor, read back through getApplianceId
 * with no setter.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadEnergyHistorySuccessMessage extends WhirlpoolMessage {
    private int mApplianceId;

	public LoadEnergyHistorySuccessMessage(int applianceId) {
		super();
		this.mApplianceId = applianceId;
	}

	public int getApplianceId() {
		return mApplianceId;
	}

}
