/*
 * Payload-free success message, so receivers can tell it apart only by its class.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetLocationSuccessMessage extends WhirlpoolMessage {

	public GetLocationSuccessMessage() {
		super();
	}
	
}
