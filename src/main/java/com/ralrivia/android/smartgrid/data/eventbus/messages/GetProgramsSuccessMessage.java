/*
 * Success message without payload; only its type tells receivers what happened.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetProgramsSuccessMessage extends WhirlpoolMessage {

	public GetProgramsSuccessMessage() {
		super();
	}
	
}
