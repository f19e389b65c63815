/*
 * Wraps the JSON array "enrollments" as a list of per-appliance enrollment statuses. Not
 * Serializable, and the list is set or returned without copying.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Enrollment statuses of a program request.
 */
public class ProgramEnrollment {
    @SerializedName("enrollments")
    protected List<ProgramEnrollmentStatus> mEnrollments;

    public List<ProgramEnrollmentStatus> getEnrollments() {
        return mEnrollments;
    }

    public void setEnrollments(List<ProgramEnrollmentStatus> mEnrollments) {
        this.mEnrollments = mEnrollments;
    }
}
