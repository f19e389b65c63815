/*
 * Thermostat rule payload linking an appliance to a thermostat device, with trigger and desired
 * temperatures and a restore value. It extends RequestBody and is also Serializable. Gson maps
 * each field by its @SerializedName key, accepting uppercase alternates when reading but writing
 * the first-listed name. The constructor sets five fields, and the others stay 0 or null unless
 * Gson fills them.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.io.Serializable;

public class ThermostatRules extends RequestBody implements Serializable {

    /**
     * For keys with alternates, Gson accepts either spelling on input but writes the primary name
     * on output. For example, a rule read from "THERMOSTAT_ID" is sent back as "thermostat_id".
     */
    @SerializedName(value = "thermostat_id", alternate = {"THERMOSTAT_ID"})
    private String mThermostatId;
    @SerializedName(value = "trigger_temperature", alternate = {"TRIGGER_TEMPERATURE"})
    private int mApplianceTriggerTemp;
    @SerializedName(value = "desired_temperature", alternate = {"DESIRED_TEMPERATURE"})
    private int mThermostatDesiredTemp;
    /**
     * These fields carry only an uppercase key and have no accessors here, so in this class only
     * Gson reads or writes them.
     */
    @SerializedName("CURRENT_STATE_HOME_AWAY")
    private int CURRENT_STATE_HOME_AWAY;
    @SerializedName("CURRENT_STATE_RUSH_HOUR")
    private int CURRENT_STATE_RUSH_HOUR;
    @SerializedName("CREATED_AT")
    private long CREATED_AT;
    @SerializedName("ACCOUNT_ID")
    private long accountId;
    @SerializedName("RESTORE_NEST_TEMP")
    private int restorenesttemp;
    @SerializedName("STRUCTURE_ID")
    private String STRUCTURE_ID;
    @SerializedName("UPDATED_BY")
    private long UPDATED_BY;
    @SerializedName("LOCATION_ID")
    private long LOCATION_ID;
    @SerializedName("CREATED_BY")
    private long CREATED_BY;
    @SerializedName("BRAND")
    private String BRAND;
    @SerializedName("UPDATED_AT")
    private long UPDATED_AT;
    /**
     * The device id and location brand id accept only their lowercase keys. Gson ignores uppercase
     * variants in the JSON, leaving these fields at null and 0.
     */
    @SerializedName(value = "device_id")
    private String mThermostatDeviceId;
    @SerializedName("location_brand_id")
    private int mLocationBrandId;
    @SerializedName(value = "rule_id", alternate = {"RULE_ID"})
    private int mThermostatRuleId;
    @SerializedName(value = "said", alternate = { "SAID" })
    private String mApplianceId;
    @SerializedName(value = "restore_when_done", alternate = { "RESTORE_WHEN_DONE" })
    private int mRestoreWhenDone;

    public int getThermostatRuleId() {
        return mThermostatRuleId;
    }

    public void setThermostatRuleId(int thermostatRuleId) {
        this.mThermostatRuleId = thermostatRuleId;
    }

    public int getLocationBrandId() {
        return mLocationBrandId;
    }

    public void setLocationBrandId(int locationBrandId) {
        this.mLocationBrandId = locationBrandId;
    }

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

    public String getThermostatDeviceId() {
        return mThermostatDeviceId;
    }

    public void setThermostatDeviceId(String thermostatDeviceId) {
        this.mThermostatDeviceId = thermostatDeviceId;
    }

    /**
     * Stores the arguments as given, with no range or null checks. The second argument fills the
     * device id, not the thermostat id, which stays null.
     */
    public ThermostatRules(String applianceId, String thermostatDeviceId, int triggerTemp,
                           int desiredTemp, int restoreWhenDone) {
        mApplianceId = applianceId;
        mThermostatDeviceId = thermostatDeviceId;
        mApplianceTriggerTemp = triggerTemp;
        mThermostatDesiredTemp = desiredTemp;
        mRestoreWhenDone = restoreWhenDone;
    }

    /**
     * Returns the same int as getRestoreWhenDone. The value is a number, not a boolean, so callers
     * compare it rather than test it as a flag.
     */
    public int isRestoreWhenDone() {
        return mRestoreWhenDone;
    }

    public void setRestoreWhenDone(int restoreWhenDone) {
        this.mRestoreWhenDone = restoreWhenDone;
    }
}
