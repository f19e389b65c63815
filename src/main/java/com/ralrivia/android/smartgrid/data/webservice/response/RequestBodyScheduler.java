package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs a HeaderScheduler and a BodyScheduler under the JSON keys header and body. There is no
 * no-arg constructor, so Gson builds instances without running this constructor.
 */
public class RequestBodyScheduler {

	@SerializedName("header")
	private HeaderScheduler header;

	@SerializedName("body")
	private BodyScheduler body;

	public RequestBodyScheduler(final HeaderScheduler header,
			final BodyScheduler body) {
		this.header = header;
		this.body = body;
	}

	public HeaderScheduler getHeader() {
		return this.header;
	}

	public void setHeader(final HeaderScheduler header) {
		this.header = header;
	}

	public BodyScheduler getBody() {
		return this.body;
	}

	public void setBody(final BodyScheduler body) {
		this.body = body;
	}

}
