/*
 * Success message without payload, recognised by its type alone.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class MemberUpdateSuccessMessage extends WhirlpoolMessage {

	public MemberUpdateSuccessMessage() {
		super();
	}

}
