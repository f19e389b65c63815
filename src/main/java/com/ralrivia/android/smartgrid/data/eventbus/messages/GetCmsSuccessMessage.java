/*
 * Message holding one appliance key string set by the constructor; there is no setter, and a null
 * key passes through unchecked.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetCmsSuccessMessage extends WhirlpoolMessage {
	private String applianceKey;
	public GetCmsSuccessMessage(String applianceKey){
		super();
		this.applianceKey= applianceKey;
	}
	
	public String getApplianceKey(){
		return applianceKey;
	}
}
