/*
 * Message holding an appliance id typed as Object rather than int, so receivers must cast it
 * before using it as a number.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadApplianceRulesetResultsCreationsSuccessMessage extends WhirlpoolMessage {
    private Object mApplianceId;

	public Object getApplianceId() {
		return mApplianceId;
	}

	public LoadApplianceRulesetResultsCreationsSuccessMessage(Object applianceId) {
		super();
		this.mApplianceId = applianceId;
	}

}
