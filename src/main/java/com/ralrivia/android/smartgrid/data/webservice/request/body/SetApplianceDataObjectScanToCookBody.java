/*
 * Request body pairing a CycleMyCreation, sent under the "recipe" key, with an "access_token"
 * filled from the clientID argument.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreation;

public class SetApplianceDataObjectScanToCookBody extends RequestBody {

    @SerializedName("access_token")
    protected String mAccessToken;

    @SerializedName("recipe")
    protected CycleMyCreation cycleMyCreation;

    /**
     * Both fields are set only here because the class has no setters, so the values are fixed once
     * built.
     */
    public SetApplianceDataObjectScanToCookBody(CycleMyCreation cycleMyCreation, String clientID) {
        this.cycleMyCreation = cycleMyCreation;
        mAccessToken = clientID;
    }
}
