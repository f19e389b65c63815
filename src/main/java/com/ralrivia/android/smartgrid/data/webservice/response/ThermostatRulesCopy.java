/*
 * Reduced thermostat rule payload with five fields: appliance id, thermostat id, trigger and
 * desired temperatures, and a restore value. Like ThermostatRules, it accepts uppercase alternate
 * keys when Gson reads it and writes the lowercase names. The appliance id, however, uses the key
 * "said_id" rather than "said".
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.io.Serializable;

public class ThermostatRulesCopy extends RequestBody implements Serializable {

    /**
     * Written as "said_id" on output. An incoming "said" key is ignored and leaves this field
     * null.
     */
    @SerializedName(value = "said_id", alternate = { "SAID_ID" })
    private String mApplianceId;
    @SerializedName(value = "thermostat_id", alternate = {"THERMOSTAT_ID"})
    private String mThermostatId;
    @SerializedName(value = "trigger_temperature", alternate = {"TRIGGER_TEMPERATURE"})
    private int mApplianceTriggerTemp;
    @SerializedName(value = "desired_temperature", alternate = {"DESIRED_TEMPERATURE"})
    private int mThermostatDesiredTemp;
    @SerializedName(value = "restore_when_done", alternate = { "RESTORE_WHEN_DONE" })
    private int mRestoreWhenDone;

    public String getApplianceId() {
        return mApplianceId;
    }

    public void setApplianceId(String applianceId) {
        this.mApplianceId = applianceId;
    }

    public String getThermostatId() {
        return mThermostatId;
    }

    public void setThermostatId(String thermostatId) {
        this.mThermostatId = thermostatId;
    }

    public int getApplianceTriggerTemp() {
        return mApplianceTriggerTemp;
    }

    public void setApplianceTriggerTemp(int applianceTriggerTemp) {
        this.mApplianceTriggerTemp = applianceTriggerTemp;
    }

    public int getThermostatDesiredTemp() {
        return mThermostatDesiredTemp;
    }

    public void setThermostatDesiredTemp(int thermostatDesiredTemp) {
        this.mThermostatDesiredTemp = thermostatDesiredTemp;
    }

    public int getRestoreWhenDone() {
        return mRestoreWhenDone;
    }

    /**
     * Unlike ThermostatRules, the second argument sets the thermostat id. There is no device id
     * field, so construction sets all five fields, none of them checked.
     */
    public ThermostatRulesCopy(String applianceId, String thermostatId, int triggerTemp,
                               int desiredTemp, int restoreWhenDone) {
        mApplianceId = applianceId;
        mThermostatId = thermostatId;
        mApplianceTriggerTemp = triggerTemp;
        mThermostatDesiredTemp = desiredTemp;
        mRestoreWhenDone = restoreWhenDone;
    }

    /**
     * Returns the same int as getRestoreWhenDone: an int, not a boolean, despite the "is" prefix.
     */
    public int isRestoreWhenDone() {
        return mRestoreWhenDone;
    }

    public void setRestoreWhenDone(int restoreWhenDone) {
        this.mRestoreWhenDone = restoreWhenDone;
    }
}
