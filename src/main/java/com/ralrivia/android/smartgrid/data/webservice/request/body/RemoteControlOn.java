/*
 * Holds the SendtoAppliance and StartNow Boolean flags with getters and setters, in the same shape
 * as RemoteControlOff.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoteControlOn {

    @SerializedName("SendtoAppliance")
    @Expose
    private Boolean sendtoAppliance;
    @SerializedName("StartNow")
    @Expose
    private Boolean startNow;

    /**
     *
     * @return
     * The sendtoAppliance
     */
    public Boolean getSendtoAppliance() {
        return sendtoAppliance;
    }

    /**
     *
     * @param sendtoAppliance
     * The SendtoAppliance
     */
    public void setSendtoAppliance(Boolean sendtoAppliance) {
        this.sendtoAppliance = sendtoAppliance;
    }

    /**
     *
     * @return
     * The startNow
     */
    public Boolean getStartNow() {
        return startNow;
    }

    /**
     *
     * @param startNow
     * The StartNow
     */
    public void setStartNow(Boolean startNow) {
        this.startNow = startNow;
    }
}
