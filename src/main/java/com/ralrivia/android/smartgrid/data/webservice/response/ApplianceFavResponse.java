/*
 * Gson reads the status and message of a favorite action into this object.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class ApplianceFavResponse extends SmartResponse {

	/**
	 * The JSON key "code" is stored in a field named transactionId.
	 */
	@SerializedName("code")
	private String transactionId;
	@SerializedName("status")
	private String mStatus;

	@SerializedName("message")
	private String mMessage;

	public String getMessage() {
		return mMessage;
	}

	public String getStatus(){
		return mStatus;
	}
    
}
