/*
 * Message pairing an appliance id with a GetApplianceNestControlResponse, both assigned by the
 * only constructor. Neither field is private or final, so code in the same package can overwrite
 * them; the getters return whatever values are stored at the time of the call.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.GetApplianceNestControlResponse;

public class GetNestApplianceControlsSuccessMessage extends WhirlpoolMessage {

	int mApplianceId;
    GetApplianceNestControlResponse mNestControlResponse;

	public GetNestApplianceControlsSuccessMessage(int mApplianceId,
			GetApplianceNestControlResponse mNestControlResponse) {
		super();
		this.mApplianceId = mApplianceId;
		this.mNestControlResponse = mNestControlResponse;
	}	
	
	public int getNestApplianceId(){
		return mApplianceId;
	}
	
	public GetApplianceNestControlResponse getNestControlResponse(){
		return mNestControlResponse;
	}
	
}
