/*
 * Plain holder of a reason's code, details and key as strings, with getters and setters and no
 * other logic. Unlike Reasons, it is not Parcelable and its key is text rather than an int.
 */
package com.ralrivia.android.smartgrid.controller.detail.feedback.model;

public class FeedbackThumbsDownReason {

	//Code for reason – ReasonCode : OvenUpperCavity_CycleFeedbackSetColor
	// or OvenUpperCavity_CycleFeedbackSetDoneness
	private String mReasonCode;

	//Details of the reason
	private String mReasonDetails;

	//Key of the reason
	private String mReasonKey;

	public String getmReasonCode() {
		return mReasonCode;
	}

	public void setmReasonCode(final String mReasonCode) {
		this.mReasonCode = mReasonCode;
	}

	public String getmReasonDetails() {
		return mReasonDetails;
	}

	public void setmReasonDetails(final String mReasonDetails) {
		this.mReasonDetails = mReasonDetails;
	}

	public String getmReasonKey() {
		return mReasonKey;
	}

	public void setmReasonKey(final String mReasonKey) {
		this.mReasonKey = mReasonKey;
	}
}
