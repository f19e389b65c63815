/*
 * Success message with no payload, so receivers can tell it apart only by its class.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetGeneralDocumentsSuccessMessage extends WhirlpoolMessage {

	public GetGeneralDocumentsSuccessMessage() {
		super();
	}
	
}
