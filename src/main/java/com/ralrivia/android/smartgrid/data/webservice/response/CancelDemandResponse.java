/*
 * Holds the outcome of a cancel call as a JSON status flag and a message, where a missing status
 * reads as false and a missing message as null.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class CancelDemandResponse extends SmartResponse {
    @SerializedName("status")
    protected boolean mStatus;

    @SerializedName("message")
    protected String mMessage;

    public boolean getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

}
