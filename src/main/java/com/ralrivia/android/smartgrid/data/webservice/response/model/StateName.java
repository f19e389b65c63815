/*
 * One state entry from JSON: its name, an enabled flag and the appliances listed under it, filled
 * by Gson or through the setters.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateName {
    public String getStateName() {
        return mStateName;
    }

    public void setStateName(String stateName) {
        this.mStateName = stateName;
    }

    public boolean isEnableState() {
        return mEnableState;
    }

    public void setEnableState(boolean enableState) {
        this.mEnableState = enableState;
    }

    @SerializedName("stateName")
    protected String mStateName;

    /**
     * JSON boolean "enabled", which is false when the key is absent.
     */
    @SerializedName("enabled")
    protected boolean mEnableState;

    /**
     * Public and also reached through the getter and setter; null when "appliances" is absent.
     */
    @SerializedName("appliances")
    public List<GoverningAppliance> ggsApplianceList;

    public List<GoverningAppliance> getGgsApplianceList() {
        return ggsApplianceList;
    }

    public void setGgsApplianceList(List<GoverningAppliance> ggsApplianceList) {
        this.ggsApplianceList = ggsApplianceList;
    }


}
