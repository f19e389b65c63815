package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * An event bus message indicating that the rest call for getting a user's appliances by location was a success. It would be prudent to now retrieve the Appliances from the database!
 *
 */
public class GetAppliancesByLocSuccessMessage extends WhirlpoolMessage {

	
	/**
	 * No fields to set, because receiving the event is the whole signal.
	 */
	public GetAppliancesByLocSuccessMessage() {
		super();
	}
	
	
}
