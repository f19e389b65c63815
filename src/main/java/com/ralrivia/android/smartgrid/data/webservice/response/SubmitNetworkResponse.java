package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the appliance to the network settings it was sent.
 */
public class SubmitNetworkResponse {

    @SerializedName("code")
    private int mCode;

    public int getmCode() {
        return mCode;
    }
}
