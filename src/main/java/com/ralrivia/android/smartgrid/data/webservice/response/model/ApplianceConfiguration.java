/*
 * Holds one appliance configuration entry, with start and end time, temperature and cavity read as
 * strings from the keys start_time, end_time, temp and cavity; every field has a getter and
 * setter.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;

public class ApplianceConfiguration {

    public String getApplianceStartTime() {
        return mApplianceStartTime;
    }

    public void setApplianceStartTime(String applianceStartTime) {
        mApplianceStartTime = applianceStartTime;
    }

    public String getApplianceEndTime() {
        return mApplianceEndTime;
    }

    public void setApplianceEndTime(String applianceEndTime) {
        mApplianceEndTime = applianceEndTime;
    }

    public String getApplianceBakeTemp() {
        return mApplianceBakeTemp;
    }

    public void setApplianceBakeTemp(String mApplianceBakeTemp) {
        this.mApplianceBakeTemp = mApplianceBakeTemp;
    }

    public String getApplianceCookTime() {
        return mApplianceCookTime;
    }

    public void setApplianceCookTime(String mApplianceCookTime) {
        this.mApplianceCookTime = mApplianceCookTime;
    }

    public String getApplianceCavity() {
        return mApplianceCavity;
    }

    public void setApplianceCavity(String mApplianceCavity) {
        this.mApplianceCavity = mApplianceCavity;
    }



   @SerializedName("start_time")
   protected String mApplianceStartTime;

    @SerializedName("end_time")
    protected String mApplianceEndTime;

    /**
     * Temperature is kept as text, so no unit or range is enforced here.
     */
    @SerializedName("temp")
    protected  String mApplianceBakeTemp;

    protected  String mApplianceCookTime;

    @SerializedName("cavity")
    protected  String mApplianceCavity;



}
