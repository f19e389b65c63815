/*
 * Carries an appliance schedule (start time, end time, temperature and cavity) as strings that
 * Gson writes under short snake_case keys, together with a version number.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.model;

import com.google.gson.annotations.SerializedName;

public class ApplianceConfigurationRequestModel {
    /**
     * The version is a primitive that starts at 0 and is not set by the constructor. It always
     * appears in the JSON, as 0 unless setVersion changes it.
     */
    @SerializedName("version")
    protected int mVersion = 0;

    @SerializedName("start_time")
    protected String mApplianceStartTime;

    @SerializedName("end_time")
    protected String mApplianceEndTime;

    /**
     * The temperature is kept as a string and passed through as given, with no numeric parsing or
     * range check.
     */
    @SerializedName("temp")
    protected String mApplianceBakeTemp;

    @SerializedName("cavity")
    protected String mApplianceCavity;

    /**
     * The constructor fills all four string fields in one step. A null argument leaves that key
     * out of default Gson output.
     */
    public ApplianceConfigurationRequestModel(String startTime, String endTime,
                                              String bakeTemperature, String cavity) {
        this.mApplianceStartTime = startTime;
        this.mApplianceEndTime = endTime;
        this.mApplianceBakeTemp = bakeTemperature;
        this.mApplianceCavity = cavity;
    }

    public String getApplianceStartTime() {
        return mApplianceStartTime;
    }

    public void setApplianceStartTime(String applianceStartTime) {
        this.mApplianceStartTime = applianceStartTime;
    }

    public String getApplianceEndTime() {
        return mApplianceEndTime;
    }

    public void setApplianceEndTime(String applianceEndTime) {
        this.mApplianceEndTime = applianceEndTime;
    }

    public String getApplianceBakeTemp() {
        return mApplianceBakeTemp;
    }

    public void setApplianceBakeTemp(String applianceBakeTemp) {
        this.mApplianceBakeTemp = applianceBakeTemp;
    }

    public String getApplianceCavity() {
        return mApplianceCavity;
    }

    public void setApplianceCavity(String applianceCavity) {
        this.mApplianceCavity = applianceCavity;
    }


    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        this.mVersion = version;
    }
}
