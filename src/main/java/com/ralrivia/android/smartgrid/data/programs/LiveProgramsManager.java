/*
 * Holds program data in memory: the full program list, the user's program token, and enrollments
 * keyed by program id. Setters replace the stored reference and getters return it, so each value
 * is null until set and lives only as long as this object.
 */
package com.ralrivia.android.smartgrid.data.programs;

import com.ralrivia.android.smartgrid.data.model.Program;
import com.ralrivia.android.smartgrid.data.model.ProgramEnrollment;
import com.ralrivia.android.smartgrid.data.model.ProgramUserToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveProgramsManager implements ProgramsManager {

    private List<Program> mPrograms;
    private ProgramUserToken mUserToken;
    /**
     * Each program id keeps at most one enrollment; setting it again replaces the old one, and an
     * unknown id returns null.
     */
    private Map<Integer, ProgramEnrollment> mEnrollments = new HashMap<>();

    public LiveProgramsManager() {
    }

    @Override
    public List<Program> getAllPrograms() {
        return mPrograms;
    }

    @Override
    public void setAllPrograms(List<Program> programs) {
        mPrograms = programs;
    }

    @Override
    public ProgramUserToken getUserToken() {
        return mUserToken;
    }

    @Override
    public void setUserToken(ProgramUserToken userToken) {
        mUserToken = userToken;
    }

    @Override
    public void setProgramEnrollments(int programId, ProgramEnrollment enrollment){
        mEnrollments.put(programId, enrollment);
    }

    @Override
    public ProgramEnrollment getProgramEnrollments(int programId) {
        return mEnrollments.get(programId);
    }
}
