/*
 * Gson-mapped request body that wraps an appliance data object under "payload". Only the
 * two-argument constructor also fills "access_token", taking the value from the clientID argument.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;

public class SetApplianceDataObjectBody extends RequestBody {

    @SerializedName("access_token")
    protected String mAccessToken;

    @SerializedName("payload")
    protected ApplianceDataObject mPayload;

    /**
     * Leaves mAccessToken null. Whether "access_token" is then sent depends on the Gson instance's
     * null handling.
     */
    public SetApplianceDataObjectBody(ApplianceDataObject payload) {
        mPayload = payload;
    }

    public SetApplianceDataObjectBody(ApplianceDataObject payload, String clientID) {
        mPayload = payload;
        mAccessToken = clientID;
    }
}
