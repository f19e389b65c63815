/*
 * Request body for the vacation assist setting, sent as an integer "value".
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class SetVacationAssistBody extends RequestBody {

    @SerializedName("value")
    private int mServerValueState;

    public SetVacationAssistBody(boolean clientValueState) {
        // true becomes 1 and false becomes 0, the same mapping SetControlLockBody uses.
        mServerValueState = clientValueState ? 1 : 0;
    }

}
