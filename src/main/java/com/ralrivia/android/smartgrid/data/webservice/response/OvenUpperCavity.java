/*
 * Gson-bound model of one oven cavity, grouping the SetOven, GlobalGoverningStates, CapabilityData
 * and Attributes sections under their capitalized JSON keys. CapabilityData is a LinkedHashMap, so
 * its entries keep the order they had in the JSON.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.model.AttributeVal;
import com.ralrivia.android.smartgrid.data.webservice.response.model.CapabilityObject;
import com.ralrivia.android.smartgrid.data.webservice.response.model.GlobalGoverningStates;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SetOven;

import java.util.LinkedHashMap;

public class OvenUpperCavity {
	@SerializedName("SetOven")
	@Expose
	private SetOven setOven;
	@SerializedName("GlobalGoverningStates")
	@Expose
	private GlobalGoverningStates globalGoverningStates;
	@SerializedName("CapabilityData")
	@Expose
	private LinkedHashMap<String, CapabilityObject> capabilityData;
	@SerializedName("Attributes")
	@Expose
	private Attributes attributes;

	private LinkedHashMap<String, AttributeVal> probeCycles = new LinkedHashMap<>();

	public GlobalGoverningStates getGlobalGoverningStates() {
		return globalGoverningStates;
	}

	public SetOven getSetOven() {
		return setOven;
	}

	public LinkedHashMap<String, AttributeVal> getProbeCycles() {
		return probeCycles;
	}

	public void setProbeCycles(LinkedHashMap<String, AttributeVal> probeCycles) {
		this.probeCycles = probeCycles;
	}

	public LinkedHashMap<String, CapabilityObject> getCapabilityData() {
		return capabilityData;
	}

	public Attributes getAttributes() {
		return attributes;
	}

	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}
}
