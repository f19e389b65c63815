/*
 * Message wrapping one GetFavResponse; the field has package access, so code in this package can
 * read or replace it without using the getter.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.GetFavResponse;

public class GetFavSuccessMessage extends WhirlpoolMessage {

	GetFavResponse response;

	public GetFavSuccessMessage(GetFavResponse response) {
		super();
        this.response = response;
	}

    public GetFavResponse getFaveApplianceResponse() {
        return this.response;
    }
}
