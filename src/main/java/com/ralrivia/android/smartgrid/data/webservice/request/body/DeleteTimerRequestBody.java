package com.ralrivia.android.smartgrid.data.webservice.request.body;

import java.util.List;

/**
 * Request body for deleting timers for a list of saids
 */
public class DeleteTimerRequestBody extends RequestBody {

    public List mSaidList;

    public DeleteTimerRequestBody(List saidList) {

        mSaidList = saidList;
    }

    public List getmSaidList() {
        return mSaidList;
    }

    public void setmSaidList(List mSaidList) {
        this.mSaidList = mSaidList;
    }
}
