/*
 * Describes one appliance inside a governing state: an id, a status and an optional array of
 * configurations read from JSON, plus an attached Appliance object and three selection flags that
 * are set by code. Each field has a getter and setter pair, and the class implements Serializable.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import butterknife.Optional;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

import java.io.Serializable;

/**
 * Class GoverningAppliance shows the Appliance Information.
 *
 */

public class GoverningAppliance implements Serializable {

    @SerializedName("id")
    protected String mGoverningApplianceId;

    @SerializedName("status")
    protected String mGoverningApplianceStatus;

    protected Appliance mAppliance;

    /**
     * Gson does not read the ButterKnife Optional annotation; when the configuration key is
     * missing the array stays null, so check it before iterating.
     */
    @SerializedName("configuration")
    @Optional
    protected ApplianceConfiguration[] mGoverningApplianceConfiguration;

    public  String getGoverningApplianceId() {
        return mGoverningApplianceId;
    }

    public void setGoverningApplianceId(String governingApplianceId) {
        this.mGoverningApplianceId = governingApplianceId;
    }

    public  String getGoverningApplianceStatus() {
        return mGoverningApplianceStatus;
    }

    public void setGoverningApplianceStatus(String governingApplianceStatus) {
        this.mGoverningApplianceStatus = governingApplianceStatus;
    }

    public Appliance getAppliance() {
        return mAppliance;
    }

    public void setAppliance(Appliance appliance) {
        this.mAppliance = appliance;
    }

    public ApplianceConfiguration[] getGoverningApplianceConfiguration() {
        return mGoverningApplianceConfiguration;
    }

    public void setGoverningApplianceConfiguration(ApplianceConfiguration[] governingApplianceConfiguration) {
        this.mGoverningApplianceConfiguration = governingApplianceConfiguration;
    }

    /**
     * These three flags have no JSON keys; they start false and change through their setters,
     * recording which options of the appliance are checked.
     */
    protected boolean mApplianceChecked;
    protected boolean mApplianceWeeklyScheduleChecked;
    protected boolean mApplianceSabbathBakeChecked;

    public boolean isApplianceChecked() {
        return mApplianceChecked;
    }

    public void setApplianceChecked(boolean applianceChecked) {
        this.mApplianceChecked = applianceChecked;
    }

    public boolean isApplianceSabbathBakeChecked() {
        return mApplianceSabbathBakeChecked;
    }

    public void setApplianceSabbathBakeChecked(boolean applianceSabbathCookingChecked) {
        this.mApplianceSabbathBakeChecked = applianceSabbathCookingChecked;
    }

    public boolean isApplianceWeeklyScheduleChecked() {
        return mApplianceWeeklyScheduleChecked;
    }

    public void setApplianceWeeklyScheduleChecked(boolean applianceWeeklyScheduleChecked) {
        this.mApplianceWeeklyScheduleChecked = applianceWeeklyScheduleChecked;
    }

}
