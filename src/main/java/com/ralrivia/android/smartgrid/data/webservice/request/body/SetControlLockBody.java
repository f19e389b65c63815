/*
 * Request body that carries the control lock state as an integer "value".
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class SetControlLockBody extends RequestBody {
    @SerializedName("value")
    private int mServerValueState;

    public SetControlLockBody(boolean clientValueState) {
        // Maps true to 1 and false to 0, the numeric form the body sends.
        mServerValueState = clientValueState ? 1 : 0;
    }


}
