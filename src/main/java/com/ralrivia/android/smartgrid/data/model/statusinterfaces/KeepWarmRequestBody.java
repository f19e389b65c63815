/*
 * Outgoing keep-warm request body, built through setters after the no-argument constructor and
 * serialized by Gson. Each field's @SerializedName sets its JSON key, and @Expose keeps the field
 * when Gson is set to include only exposed fields. Unset String fields stay null, which Gson drops
 * by default, while unset int fields are sent as 0.
 */
package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

public class KeepWarmRequestBody extends RequestBody {
    @SerializedName("time")
    @Expose
    int time;
    @SerializedName("cavityName")
    @Expose
    String cavityName;
    @SerializedName("targetTemp")
    @Expose
    int targetTemp;
    @SerializedName("modeAttribute")
    @Expose
    String modeAttribute;
    @SerializedName("modeValue")
    @Expose
    int modeValue;
    @SerializedName("said")
    @Expose
    String said;

    /**
     * Leaves every field at its default, so each value the request needs must be set before the
     * body is serialized.
     */
    public KeepWarmRequestBody() {}

    public String getSaid() {
        return said;
    }

    public void setSaid(String said) {
        this.said = said;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getCavityName() {
        return cavityName;
    }

    public void setCavityName(String cavityName) {
        this.cavityName = cavityName;
    }

    public int getTargetTemp() {
        return targetTemp;
    }

    public void setTargetTemp(int targetTemp) {
        this.targetTemp = targetTemp;
    }

    public String getModeAttribute() {
        return modeAttribute;
    }

    public void setModeAttribute(String modeAttribute) {
        this.modeAttribute = modeAttribute;
    }

    public int getModeValue() {
        return modeValue;
    }

    public void setModeValue(int modeValue) {
        this.modeValue = modeValue;
    }
}
