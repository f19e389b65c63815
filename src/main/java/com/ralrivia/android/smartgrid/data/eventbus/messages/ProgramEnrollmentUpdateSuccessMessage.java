/*
 * Carries the int program id given to the constructor; getProgramId returns it unchanged, since
 * nothing reassigns the field.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ProgramEnrollmentUpdateSuccessMessage extends WhirlpoolMessage {

    public int getProgramId() {
        return mProgramId;
    }

    private int mProgramId;

    public ProgramEnrollmentUpdateSuccessMessage(int programId) {
        mProgramId = programId;
    }
}
