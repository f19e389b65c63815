/*
 * Handles a successful programs request: after the shared base handling, it stores the returned
 * program list in the programs manager if one is set, then posts a message on the event bus.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetProgramsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.ProgramList;

public class GetProgramsSuccessListener extends SmartSuccessListener<ProgramList> {

    public GetProgramsSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(ProgramList programList) {

        super.onSmartResponse(programList);
        // With no programs manager the list is not stored, but the message is still posted.
        if(mProgramsManager!=null){
            mProgramsManager.setAllPrograms(programList.getPrograms());
        }
        EventBusHelper.postMessage(new GetProgramsSuccessMessage());
    }
}
