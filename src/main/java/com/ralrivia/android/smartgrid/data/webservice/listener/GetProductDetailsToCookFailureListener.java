/*
 * Failure message type for the product details request, adding nothing to FailureMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

public class GetProductDetailsToCookFailureListener extends FailureMessage{
	
	public GetProductDetailsToCookFailureListener(){
		super();
	}

}
