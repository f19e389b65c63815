/*
 * Pairs an appliance ID with its AttributeGroups, both read by Gson from the applianceId and
 * attributeGroups keys.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryModeResponse {
    @SerializedName("applianceId")
    @Expose
    private String mApplianceId;

    @SerializedName("attributeGroups")
    @Expose
    private AttributeGroups attributeGroups;

    /**
     * @return The applianceId
     */
    public String getApplianceId() {
        return mApplianceId;
    }

    /**
     * @param applianceId The applianceId
     */
    public void setApplianceId(String applianceId) {
        this.mApplianceId = applianceId;
    }

    /**
     * @return The attributeGroups
     */
    public AttributeGroups getAttributeGroups() {
        return attributeGroups;
    }

    /**
     * @param attributeGroups The attributeGroups
     */
    public void setAttributeGroups(AttributeGroups attributeGroups) {
        this.attributeGroups = attributeGroups;
    }

}
