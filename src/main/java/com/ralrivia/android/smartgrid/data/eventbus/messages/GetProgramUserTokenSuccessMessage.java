/*
 * Message carrying an int program id, fixed at construction and read back through getProgramId.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetProgramUserTokenSuccessMessage extends WhirlpoolMessage {

    private int mProgramId;

    public GetProgramUserTokenSuccessMessage(int programId) {
        this.mProgramId = programId;
    }

    public int getProgramId() {
        return mProgramId;
    }

}
