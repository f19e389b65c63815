/*
 * Message carrying an int appliance id set in the constructor, unlike the Creations variant, which
 * stores it as Object.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadApplianceRulesetResultsSuccessMessage extends WhirlpoolMessage {

    private int mApplianceId;

	public int getApplianceId() {
		return mApplianceId;
	}

	public LoadApplianceRulesetResultsSuccessMessage(int applianceId) {
		super();
		this.mApplianceId = applianceId;
	}

}
