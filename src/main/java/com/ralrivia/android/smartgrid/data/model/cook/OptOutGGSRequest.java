/*
 * Request body extending RequestBody that carries one boolean under the "OptOutStatus" key; an
 * instance whose setter was never called serializes it as false.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.io.Serializable;

/**
 * Class to hold the body parameter OptOutStatus
 */

public class OptOutGGSRequest extends RequestBody implements Serializable {

    @SerializedName("OptOutStatus")
    protected boolean mOptOutStatus;

    public boolean getmOptOutStatus() {
        return mOptOutStatus;
    }

    public void setmOptOutStatus(boolean OptOutStatus) {
        this.mOptOutStatus = OptOutStatus;
    }

}
