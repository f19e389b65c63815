/*
 * Message carrying only an appliance id, set at construction and exposed read-only through
 * getApplianceId, with no further fields.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetApplianceTranslationsSuccessMessage extends WhirlpoolMessage {

	private int mApplianceId;

	public GetApplianceTranslationsSuccessMessage(int mApplianceId) {
		super();
		this.mApplianceId = mApplianceId;
	}

	public int getApplianceId() {
		return mApplianceId;
	}
	
}
