/*
 * Failure message that carries an appliance id, set in the constructor and read through
 * getApplianceId.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadServiceOrdersFailureMessage extends FailureMessage {

    private int mApplianceId;

	public int getApplianceId() {
		return mApplianceId;
	}

	public LoadServiceOrdersFailureMessage(int applianceId) {
		super();
		this.mApplianceId = applianceId;
	}

}
