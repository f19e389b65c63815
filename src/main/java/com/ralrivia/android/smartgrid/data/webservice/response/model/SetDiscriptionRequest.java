/*
 * Carries a said string and a ConfigurationID number and extends SmartResponse; the configuration
 * id is an int, so it reads 0 when never set or parsed.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

public class SetDiscriptionRequest extends SmartResponse {

    @SerializedName("said")
    private  String mSaid;

    @SerializedName("ConfigurationID")
    private  int mConfigurationId;

    public String getmSaid() {
        return mSaid;
    }

    public void setmSaid(String mSaid) {
        this.mSaid = mSaid;
    }

    public int getmConfigurationId() {
        return mConfigurationId;
    }

    public void setmConfigurationId(int mConfigurationId) {
        this.mConfigurationId = mConfigurationId;
    }
}
