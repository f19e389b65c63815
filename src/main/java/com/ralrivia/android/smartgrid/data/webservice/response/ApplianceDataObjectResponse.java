/*
 * Unwraps the "payload" of a response into an ApplianceDataObject.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;

public class ApplianceDataObjectResponse extends SmartResponse {

	@SerializedName("payload")
	private ApplianceDataObject mPayload;

	/**
	 * This never returns null. When "payload" is missing, it returns a new object whose entities
	 * were never set.
	 */
	public ApplianceDataObject getApplianceDataObject() {

		ApplianceDataObject obj = new ApplianceDataObject();
		if (null != mPayload) {
			obj.setEntities(mPayload.getEntities());
		}
		return obj;
	}
}
