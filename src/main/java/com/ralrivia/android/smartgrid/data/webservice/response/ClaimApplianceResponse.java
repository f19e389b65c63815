/*
 * Read-only Gson model of the claim answer: a status code and message as strings, plus the claimed
 * appliance nested as an ApplianceResponse, which is null when the key is absent.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to claiming an appliance for the member.
 */
public class ClaimApplianceResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("appliance")
    private ApplianceResponse appliance;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ApplianceResponse getAppliance() {
        return appliance;
    }
}
