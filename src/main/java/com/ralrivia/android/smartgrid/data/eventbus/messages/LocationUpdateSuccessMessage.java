/*
 * Success message without payload, so receivers tell it apart only by its type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LocationUpdateSuccessMessage extends WhirlpoolMessage {

	public LocationUpdateSuccessMessage() {
		super();
	}
	
}
