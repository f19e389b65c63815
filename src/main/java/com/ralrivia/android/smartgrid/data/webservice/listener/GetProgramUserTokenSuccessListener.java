/*
 * Stores a program's user token and posts GetProgramUserTokenSuccessMessage carrying the program
 * id given at construction.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetProgramUserTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.ProgramUserToken;

public class GetProgramUserTokenSuccessListener extends SmartSuccessListener<ProgramUserToken> {
  private int mProgramId;

  public GetProgramUserTokenSuccessListener(Context context, int programId) {
    super(context);
    mProgramId = programId;
  }

  @Override
  public void onSmartResponse(ProgramUserToken response) {
    super.onSmartResponse(response);
    // The token is stored only when the manager is set, but the message is posted either way; the
    // program id plays no part in storing the token.
    if (mProgramsManager != null) {
      mProgramsManager.setUserToken(response);
    }
    EventBusHelper.postMessage(new GetProgramUserTokenSuccessMessage(mProgramId));

  }

}
