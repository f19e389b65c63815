package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds two alert lists from a response. "alerts" holds AlertsType groups and "applianceAlerts"
 * holds a flat list.
 */
public class Alerts implements Serializable{

    @SerializedName("alerts")
    @Expose
    private java.util.List<AlertsType> alertsTypes;

    @SerializedName("applianceAlerts")
    @Expose
    private java.util.List<ApplianceAlerts> applianceAlerts;

    /**
     * Returns the list of AlertsType groups read from "alerts", despite the singular name. It is
     * null when the key is absent.
     */
    public java.util.List<AlertsType> getAlertsType() {
        return alertsTypes;
    }


    public java.util.List<ApplianceAlerts> getApplianceAlerts() {
        return applianceAlerts;
    }

    /**
     * Only the flat list has a setter. The grouped list can be filled only by Gson.
     */
    public void setApplianceAlerts(java.util.List<ApplianceAlerts> applianceAlerts) {
        this.applianceAlerts = applianceAlerts;
    }
}
