/*
 * Wraps a list of ProgramEnrollmentStatus entries, stored by reference as passed, as the
 * enrollments JSON array.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.ProgramEnrollmentStatus;

import java.util.List;

public class ProgramEnrollmentsBody extends RequestBody {

    @SerializedName("enrollments")
    protected List<ProgramEnrollmentStatus> mEnrollments;

    public ProgramEnrollmentsBody(List<ProgramEnrollmentStatus> enrollments) {
        mEnrollments = enrollments;
    }
}
