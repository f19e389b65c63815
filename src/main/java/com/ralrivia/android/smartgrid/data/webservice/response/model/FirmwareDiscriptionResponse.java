/*
 * Holds the firmware description for one appliance: its said, an integer configuration ID and
 * description text. It is the element type of saidList in FirmwareDiscriptionResponseObject.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

public class FirmwareDiscriptionResponse extends SmartResponse {

    public String getMsaid() {
        return msaid;
    }

    public void setMsaid(String msaid) {
        this.msaid = msaid;
    }

    @SerializedName("said")
    private String msaid;

    /**
     * Read as an int, so a missing key gives 0, and a non-numeric value makes Gson fail the parse.
     */
    @SerializedName("ConfigurationID")
    private int mConfigurationID;

    @SerializedName("description")
    private String mDescription;


    public int getmConfigurationID() {
        return mConfigurationID;
    }

    public void setmConfigurationID(int mConfigurationID) {
        this.mConfigurationID = mConfigurationID;
    }

    public String getmDescription() {
        return mDescription;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }
}
