/*
 * Failure message that adds no fields, so receivers tell it apart only by its type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetNotificationsFailureMessage extends FailureMessage {

	public GetNotificationsFailureMessage() {
		super();
	}

}
