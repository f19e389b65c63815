/*
 * Holds two string fields read from JSON, online and claimStatus, with getters and setters, and
 * both stay as text, so callers compare string values rather than booleans.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimStatusResponse {
    /**
     * A missing key leaves its field null, so callers should check for null before comparing
     * either value.
     */
    @Expose
    @SerializedName("online")
    private String online;
    @Expose
    @SerializedName("claimStatus")
    private String claimStatus;

    /**
     * 
     * @return
     *     The claimStatus
     */
    public String getClaimStatus() {
        return claimStatus;
    }

    /**
     *
     * @param claimStatus
     *     The claimStatus
     */
    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    /**
     *
     * @return
     *     The online
     */
    public String getOnline() {
        return online;
    }

    /**
     * 
     * @param online
     *     The online
     */
    public void setOnline(String online) {
        this.online = online;
    }
}
