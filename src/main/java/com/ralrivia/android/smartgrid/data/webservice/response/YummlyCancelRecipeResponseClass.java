/*
 * Parses the reply to a cancel-recipe call: on top of what SmartResponse holds, Gson fills the
 * appliance's cooking status and its said text from JSON keys of the same names.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YummlyCancelRecipeResponseClass extends SmartResponse {

    /**
     * Kept as the raw status string; nothing here limits it to known values, and it is null when
     * the key is missing.
     */
    @SerializedName("applianceCookingStatus")
    @Expose
    private String applianceCookingStatus;

    @SerializedName("said")
    @Expose
    private String said;

    /**
     * @return The applianceCookingStatus
     */
    public String getApplianceCookingStatus() {
        return applianceCookingStatus;
    }

    /**
     * @param applianceCookingStatus The applianceCookingStatus
     */
    public void setApplianceCookingStatus(String applianceCookingStatus) {
        this.applianceCookingStatus = applianceCookingStatus;
    }

    /**
     * @return The said
     */
    public String getSaid() {
        return said;
    }

    /**
     * @param said The said
     */
    public void setSaid(String said) {
        this.said = said;
    }

}
