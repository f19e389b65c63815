/*
 * Message carrying a program id, set once in the constructor and read through getProgramId; there
 * is no setter.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetProgramEnrollmentsSuccessMessage extends WhirlpoolMessage {

    private int mProgramId;

    public GetProgramEnrollmentsSuccessMessage(int programId) {
        this.mProgramId = programId;
    }

    public int getProgramId() {
        return mProgramId;
    }
}
