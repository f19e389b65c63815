/*
 * One entry of the enrollments array, pairing an appliance id with whether that appliance is
 * enrolled; missing keys leave 0 and false. Not Serializable.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Program enrollment status of a single appliance.
 */

public class ProgramEnrollmentStatus {
    @SerializedName("appliance_id")
    protected int mApplianceId;

    @SerializedName("enrolled")
    protected boolean mEnrolled;

    public int getApplianceId() {
        return mApplianceId;
    }

    public void setApplianceId(int mApplianceId) {
        this.mApplianceId = mApplianceId;
    }

    public boolean isEnrolled() {
        return mEnrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.mEnrolled = enrolled;
    }
}
