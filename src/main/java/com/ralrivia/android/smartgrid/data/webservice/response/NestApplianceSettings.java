package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class NestApplianceSettings {

    @SerializedName("name")
    protected String mApplianceControlName;

    /**
     * Reads false when the value key is absent.
     */
    @SerializedName("value")
    protected boolean mApplianceControlValue;

    /**
     * The getM/isM accessors and the plain accessors below share the same two fields, so a value
     * set through one pair is seen through the other.
     */
    public String getMApplianceControlName() {
        return mApplianceControlName;
    }

    public void setMApplianceControlName(String mApplianceControlName) {
        this.mApplianceControlName = mApplianceControlName;
    }

    public boolean isMApplianceControlValue() {
        return mApplianceControlValue;
    }

    public void setMApplianceControlValue(boolean mApplianceControlValue) {
        this.mApplianceControlValue = mApplianceControlValue;
    }

    /**
     * Get the name of an appliance control
     * @return the name
     */
    public String getApplianceControlName() {
        return mApplianceControlName;
    }

    /**
     * Set an appliance control name
     * @param applianceControlName the name to set
     */
    public void setApplianceControlName(String applianceControlName) {
        mApplianceControlName = applianceControlName;
    }

    /**
     * Get the value of an appliance control
     * @return the value
     */
    public boolean isApplianceControlValue() {
        return mApplianceControlValue;
    }

    /**
     * Set an appliance control value
     * @param applianceControlValue the value to set
     */
    public void setApplianceControlValue(boolean applianceControlValue) {
        mApplianceControlValue = applianceControlValue;
    }
}
