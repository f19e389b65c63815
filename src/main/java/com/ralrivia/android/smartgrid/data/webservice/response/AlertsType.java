/*
 * Splits an "alerts" entry into appliance alerts and generic alerts, and both groups use the
 * ApplianceAlerts type.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the appliance and generic alert groups inside "alerts".
 */
public class AlertsType {

    /**
     * The alternate name lets Gson read either the capitalized or the camelCase key. When writing,
     * Gson uses only the value name.
     */
    @SerializedName(value = "ApplianceAlerts", alternate = "applianceAlerts")
    @Expose
    private java.util.List<ApplianceAlerts> applianceAlerts;

    @SerializedName(value = "GenericAlerts", alternate = "genericAlerts")
    @Expose
    private java.util.List<ApplianceAlerts> genericAlerts;

    public java.util.List<ApplianceAlerts> getApplianceAlerts() {
        return applianceAlerts;
    }

    public java.util.List<ApplianceAlerts> getGenericAlerts() {
        return genericAlerts;
    }

}
