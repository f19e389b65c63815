/*
 * Payload-free success message; its empty constructor still calls the superclass constructor
 * implicitly.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LinkUnlinkSuccessMessage extends WhirlpoolMessage {
	
	public LinkUnlinkSuccessMessage() {

	}
}
