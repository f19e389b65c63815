/*
 * Message carrying only an appliance id, fixed in the constructor and read through getApplianceId,
 * with no other state added.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetApplianceRulesetsSuccessMessage extends WhirlpoolMessage {

	private int mApplianceId;

	public GetApplianceRulesetsSuccessMessage(int mApplianceId) {
		super();
		this.mApplianceId = mApplianceId;
	}
		
	public int getApplianceId() {
		return mApplianceId;
	}
	
}
