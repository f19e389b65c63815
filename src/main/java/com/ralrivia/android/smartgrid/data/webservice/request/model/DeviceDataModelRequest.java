/*
 * Sends a list of ids to the web service under the JSON key "saIdList", building on the shared
 * RequestBody behavior.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceDataModelRequest extends RequestBody implements Serializable {

	@Expose
	@SerializedName("saIdList")
    private ArrayList<String> saidList;

	/**
	 * Returns the same list instance that was set or decoded, not a copy.
	 */
	public ArrayList<String> getSaidList() {
		return saidList;
	}

	public void setSaidList(ArrayList<String> saidList) {
		this.saidList = saidList;
	}

	/**
	 * This override only calls the superclass, so logging works exactly as in RequestBody.
	 */
	@Override
	public String getLoggableRequestBody(Gson gson) {
		return super.getLoggableRequestBody(gson);
	}

}
