package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ProgramEnrollmentUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.ProgramEnrollment;

/**
 * Listener for program enrollment update responses.
 */
public class ProgramEnrollmentUpdateSuccessListener extends SmartSuccessListener<ProgramEnrollment> {

    private int mProgramId;

    /**
     * Creates a new {@code ProgramEnrollmentUpdateSuccessListener} with the given context.
     *
     * @param context  The context to use.
     */
    public ProgramEnrollmentUpdateSuccessListener(Context context,int programId) {
        super(context);
        mProgramId = programId;
    }

    @Override
    public void onSmartResponse(ProgramEnrollment response) {
        super.onSmartResponse(response);
        // The enrollment is stored under the program id given at construction, not one from the
        // response. That id is then posted so subscribers know which program changed.
        mProgramsManager.setProgramEnrollments(mProgramId,response);
        EventBusHelper.postMessage(new ProgramEnrollmentUpdateSuccessMessage(mProgramId));
    }
}
