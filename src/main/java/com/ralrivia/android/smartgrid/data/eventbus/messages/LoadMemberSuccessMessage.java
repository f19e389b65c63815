/*
 * Success message without payload, so receivers recognise it only by its class.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadMemberSuccessMessage extends WhirlpoolMessage {

	public LoadMemberSuccessMessage() {
		super();
	}

}
