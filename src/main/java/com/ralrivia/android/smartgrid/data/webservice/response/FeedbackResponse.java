/*
 * Holds the status, code and message of a feedback reply as strings, each one null when its key is
 * missing.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class FeedbackResponse extends SmartResponse {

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
