/*
 * Message carrying one boolean link state, read through getLinkStatus.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LinkStateStatusMessage extends WhirlpoolMessage {

	/**
	 * The false default never survives construction, because the only constructor assigns this
	 * field.
	 */
	private boolean linkStatusFlag = false;
	
	public LinkStateStatusMessage(boolean connectState) {
		super();
		this.linkStatusFlag = connectState;
	}
	
	public boolean getLinkStatus(){
		return linkStatusFlag;
	}

}
