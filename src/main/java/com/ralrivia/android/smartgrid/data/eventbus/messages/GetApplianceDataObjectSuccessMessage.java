/*
 * Immutable message that pairs an appliance id with a HistoryModeResponse, both set once in the
 * constructor and read through getters, with no setters.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.HistoryModeResponse;

public class GetApplianceDataObjectSuccessMessage extends WhirlpoolMessage {

	private int mApplianceId;
	private HistoryModeResponse mHistoryModeResponse;
	
	/**
	 * Keeps the response reference exactly as passed, without copying, so a null response reaches
	 * receivers unchanged.
	 */
	public GetApplianceDataObjectSuccessMessage(int mApplianceId,
			HistoryModeResponse mHistoryModeResponse) {
		super();
		this.mApplianceId = mApplianceId;
		this.mHistoryModeResponse = mHistoryModeResponse;
	}
	
	public int getApplianceId() {
		return mApplianceId;
	}
	
	public HistoryModeResponse getHistoryModeResponse() {
		return mHistoryModeResponse;
	}
	
}
