/*
 * Declares the contract for caching programs, the user's program token and one enrollment per
 * program id, each with a paired getter and setter.
 */
package com.ralrivia.android.smartgrid.data.programs;

import com.ralrivia.android.smartgrid.data.model.Program;
import com.ralrivia.android.smartgrid.data.model.ProgramEnrollment;
import com.ralrivia.android.smartgrid.data.model.ProgramUserToken;

import java.util.List;

public interface ProgramsManager {

    List<Program> getAllPrograms();

    void setAllPrograms(List<Program> programs);

    ProgramUserToken getUserToken();

    void setUserToken(ProgramUserToken token);

    void setProgramEnrollments(int programId, ProgramEnrollment enrollment);

    ProgramEnrollment getProgramEnrollments(int programId);
}
