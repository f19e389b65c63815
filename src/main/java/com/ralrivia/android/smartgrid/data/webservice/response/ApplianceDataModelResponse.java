/*
 * Turns the "Key" and "Entities" of a response into an ApplianceDataModel.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;

import java.util.LinkedHashMap;

public class ApplianceDataModelResponse extends SmartResponse {

	@SerializedName("Key")
	private String mKey;

	/**
	 * A LinkedHashMap keeps the entities in the order Gson reads them from the JSON object.
	 */
	@SerializedName("Entities")
	private LinkedHashMap<String, ApplianceDataModel.Entity> mEntities;

	/**
	 * Builds a new model on each call and hands it the same map reference held here.
	 */
	public ApplianceDataModel getApplianceDataModel() {
		ApplianceDataModel dataModel = new ApplianceDataModel();
		dataModel.setEntities(mEntities);
		dataModel.setKey(mKey);

		return dataModel;
	}
}
