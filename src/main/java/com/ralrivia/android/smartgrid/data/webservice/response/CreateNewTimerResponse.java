/*
 * Holds the status, code and message from a timer creation reply as plain strings, and any key the
 * JSON lacks leaves its field null.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class CreateNewTimerResponse extends SmartResponse {
    @SerializedName("status")
    protected String mStatus;

    @SerializedName("code")
    protected String mCode;

    @SerializedName("message")
    protected String mMessage;

    public String getmStatus() {
        return mStatus;
    }

    public String getmCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
