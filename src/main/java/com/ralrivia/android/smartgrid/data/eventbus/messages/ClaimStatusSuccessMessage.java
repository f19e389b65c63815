/*
 * Success event that holds the claim status and the online status as raw strings, taken in that
 * order and neither parsed nor checked.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ClaimStatusSuccessMessage extends WhirlpoolMessage {
    private String  mClaimStatus;
    private String  mOnline;

    public ClaimStatusSuccessMessage(String claimStatus, String online) {

        mClaimStatus =claimStatus;
        mOnline= online;
    }

    public String getmClaimStatus() {
        return mClaimStatus;
    }

    public String getmOnline() {
        return mOnline;
    }
}
