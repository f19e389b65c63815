/*
 * Serializable holder for a thermostat temperature ruleset parsed by Gson. It holds a default
 * setting, the allowed temperature values as strings, and their unit, read from the "Default",
 * "Values" and "Units" JSON fields. The appliance name carries no annotation and is set in code.
 * Every accessor passes its field through unchanged.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NestThermostatTemperatureRuleset implements Serializable {

    @SerializedName("Default")
    private String mSettingDefault;

    @SerializedName("Values")
    private List<String> mThermostatTempValue;

    @SerializedName("Units")
    private String mThermostatTempUnit;

    String mApplianceName;

    public String getSettingDefault() {
        return mSettingDefault;
    }

    public void setSettingDefault(String settingDefault) {
        mSettingDefault = settingDefault;
    }

    public List<String> getThermostatTempValue() {
        return mThermostatTempValue;
    }

    /**
     * Replaces the whole value list with the caller's list by reference, so later changes to that
     * list show through this object.
     */
    public void setThermostatTempValue(List<String> settingKey) {
        mThermostatTempValue = settingKey;
    }

    public String getThermostatTempUnit() {
        return mThermostatTempUnit;
    }

    public void setThermostatTempUnit(String settingType) {
        mThermostatTempUnit = settingType;
    }

    public String getApplianceName() {
        return mApplianceName;
    }

    public void setApplianceName(String applianceName) {
        mApplianceName = applianceName;
    }
}
