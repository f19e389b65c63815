package com.ralrivia.android.smartgrid.data.webservice.request.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A RulesetResult is the result of a rule:result. No getters are provided.
 */
public class RulesetResult implements Serializable {

	/**
	 * There are no getters. These values leave the object only through serialization.
	 */
	@SerializedName("name")
	private String mName;

	@SerializedName("result")
	private String mResult;

	@SerializedName("type")
	private String mType;

	/**
	 * Creates new Bean object with a string type.
	 *
	 * @param name Key in the result map
	 * @param rulesetResult Value in string type
	 * @param rulesetType Value type as string
	 */
	public RulesetResult(String name, String rulesetResult, String rulesetType) {
		mName = name;
		mResult = rulesetResult;
		mType = rulesetType;
	}

	/**
	 * Creates new Bean object without a type.
	 *
	 * @param name Key in the result map
	 * @param rulesetResult Value
	 */
	public RulesetResult(String name, String rulesetResult) {
		// The type stays null here. With Gson's default of skipping nulls, the "type" key is then
		// absent from the JSON.
		mName = name;
		mResult = rulesetResult;
	}
}
