/*
 * Reads an opt-out status flag and an integer success code from the keys Opt_Out_Status and
 * Success, on top of what SmartResponse holds.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

public class GgsOptOutScreen extends SmartResponse {


    @SerializedName("Opt_Out_Status")
    protected boolean mOptOutStatus;

    /**
     * Primitive int, so a missing key reads as 0; no meaning for particular values is fixed here.
     */
    @SerializedName("Success")
    protected int success;


    public boolean ismOptOutStatus() {
        return mOptOutStatus;
    }

    public void setmOptOutStatus(boolean mOptOutStatus) {
        this.mOptOutStatus = mOptOutStatus;
    }


    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
