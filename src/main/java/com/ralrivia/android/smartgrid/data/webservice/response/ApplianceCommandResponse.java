/*
 * Gson reads the status, message and transaction id of an appliance command reply into this
 * object.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * API response for appliance command requests for devices
 */
public class ApplianceCommandResponse extends SmartResponse {

	@SerializedName("status")
	private String mstatus;

	@SerializedName("message")
	private String mMessage;

	@SerializedName("transaction_id")
	private String transactionId;

	/**
	 * Returns the same field as getmMessage. Both accessors read and write the single mMessage
	 * field.
	 */
	public String getMessage() {
		return mMessage;
	}

	public String getMstatus() {
		return mstatus;
	}


	public void setMstatus(String mstatus) {
		this.mstatus = mstatus;
	}

	public String getmMessage() {
		return mMessage;
	}

	public void setmMessage(String mMessage) {
		this.mMessage = mMessage;
	}
    
    
}
