package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the JSON values "Pending", "1" and "2" to these constants.
 */
public enum AccountStatus {
	@SerializedName("Pending")
	PENDING,

	@SerializedName("1")
	ACTIVE,

	@SerializedName("2")
	INACTIVE;
}
