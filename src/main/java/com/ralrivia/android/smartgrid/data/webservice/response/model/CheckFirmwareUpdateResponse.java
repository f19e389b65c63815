/*
 * Carries the server's answer on whether firmware can be updated: a flag and a configuration ID,
 * from the keys FirmwareUpdateAvailable and ConfigurationID.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

/**
 * Firmware upgrade information response from the server
 */
public class CheckFirmwareUpdateResponse extends SmartResponse {

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @SerializedName("FirmwareUpdateAvailable")
    private boolean mFirmwareUpdateAvailable;

    public boolean ismFirmwareUpdateAvailable() {
        return mFirmwareUpdateAvailable;
    }

    public void setmFirmwareUpdateAvailable(boolean mFirmwareUpdateAvailable) {
        this.mFirmwareUpdateAvailable = mFirmwareUpdateAvailable;
    }

    public String getmConfigurationID() {
        return mConfigurationID;
    }

    public void setmConfigurationID(String mConfigurationID) {
        this.mConfigurationID = mConfigurationID;
    }

    /**
     * Kept as a String here, whereas FirmwareDiscriptionResponse reads the same key as an int.
     */
    @SerializedName("ConfigurationID")
    private String mConfigurationID;
}
