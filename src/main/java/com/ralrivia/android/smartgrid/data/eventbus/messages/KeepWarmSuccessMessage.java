/*
 * Payload-free success message; its empty constructor still runs the superclass constructor
 * implicitly.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class KeepWarmSuccessMessage extends WhirlpoolMessage {
	
	public KeepWarmSuccessMessage() {

	}
}
