/*
 * Gson fills this model from one alert entry, and only enable can change afterwards, through
 * setEnable. Being Serializable, the object can be written out with the toggled value.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * An alert an appliance can raise, and whether the member wants to be told of it.
 */
public class ApplianceAlerts implements java.io.Serializable {

    @SerializedName("alertId")
    private Integer alertId;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    /**
     * enable is a primitive boolean, so a missing key reads as false, while visible is a Boolean
     * and stays null when absent.
     */
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("visible")
    private Boolean visible;

    public Integer getAlertId() {
        return alertId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Boolean getVisible() {
        return visible;
    }
}
