/*
 * Serializable model for one boolean setting in a Nest ruleset. Gson fills the key and type from
 * the "Key" and "Type" JSON fields. The appliance name and the boolean value are set in code.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NestRulesetSettings implements Serializable {

    @SerializedName("Key")
    private String mSettingKey;

    @SerializedName("Type")
    private String mSettingType;

    String mApplianceName;

    /**
     * Starts false and stays false until setSettingValue is called, since no annotated JSON field
     * feeds it.
     */
    boolean mSettingValue = false;

    public void setSettingKey(String settingKey) {
        mSettingKey = settingKey;
    }

    public void setSettingType(String settingType) {
        mSettingType = settingType;
    }

    public String getApplianceName() {
        return mApplianceName;
    }

    public void setApplianceName(String applianceName) {
        mApplianceName = applianceName;
    }

    public String getSettingKey() {
        return mSettingKey;
    }

    public String getSettingType() {
        return mSettingType;
    }

    public boolean getSettingValue() {
        return mSettingValue;
    }


    public void setSettingValue(boolean settingValue) {
        mSettingValue = settingValue;
    }
}
