/*
 * Message carrying an integer count, set once in the constructor.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadApplianceHistoryCount extends  WhirlpoolMessage {

	private int mCount;

	public int getCount() {
		return mCount;
	}

	public LoadApplianceHistoryCount(int count) {
		super();
		this.mCount = count;
	}

	/**
	 * Returns the same field as getCount.
	 */
	public int getmCount() {
		return mCount;
	}
	
}
