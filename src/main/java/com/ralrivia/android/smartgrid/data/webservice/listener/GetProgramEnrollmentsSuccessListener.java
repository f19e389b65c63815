/*
 * Stores enrollments for one program and announces them. The program id fixed at construction keys
 * the response in mProgramsManager. The posted GetProgramEnrollmentsSuccessMessage carries only
 * that id, not the enrollment itself.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetProgramEnrollmentsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.ProgramEnrollment;

public class GetProgramEnrollmentsSuccessListener extends SmartSuccessListener<ProgramEnrollment> {
  private int mProgramId;

  public GetProgramEnrollmentsSuccessListener(Context context, int programId) {
    super(context);
    mProgramId = programId;
  }

  @Override
  public void onSmartResponse(ProgramEnrollment response) {
    super.onSmartResponse(response);
    // Stored before the post, so the data is already in the manager when subscribers react.
    mProgramsManager.setProgramEnrollments(mProgramId, response);
    EventBusHelper.postMessage(new GetProgramEnrollmentsSuccessMessage(mProgramId));
  }

}
