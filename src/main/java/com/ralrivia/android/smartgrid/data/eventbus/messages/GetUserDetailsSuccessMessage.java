/*
 * Message carrying an integer status id; the field is declared after the constructor, which Java
 * allows.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetUserDetailsSuccessMessage extends WhirlpoolMessage {

	public GetUserDetailsSuccessMessage(int statusId) {
		super();
		this.statusId = statusId;
	}

	private int statusId;

	public int getStatusId() {
		return statusId;
	}
}
