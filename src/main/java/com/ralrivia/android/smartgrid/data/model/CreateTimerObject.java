/*
 * Holds the settings payload for a timer, one string per setting, each mapped by Gson to a fixed
 * JSON key through @SerializedName. Fields start with defaults, so the no-argument constructor
 * yields a payload with target temperature "160", mode "1" and every other setting "0". The full
 * constructor overwrites the ten fields at once, and each getter/setter pair reads or replaces one
 * field. Because the class is Serializable, an instance can also be passed through Java
 * serialization.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateTimerObject implements Serializable {

    /**
     * Every value is a string, numbers such as the temperature included, so whatever text is
     * stored is sent as it stands under the annotated key.
     */
    @SerializedName("Sys_OpSetTargetTemp")
    String mSys_OpSetTargetTemp = "160";
    @SerializedName("Sys_OpSetTargetHumidity")
    String mSys_OpSetTargetHumidity = "0";
    @SerializedName("Cavity_OpSetHorzLouverSwing")
    String mCavity_OpSetHorzLouverSwing = "0";
    @SerializedName("Cavity_OpSetTurboMode")
    String mCavity_OpSetTurboMode = "0";
    @SerializedName("Cavity_OpSetMode")
    String mCavity_OpSetMode = "1";
    @SerializedName("Sys_DisplaySetBrightness")
    String mSys_DisplaySetBrightness = "0";
    @SerializedName("Sys_OpSetEcoModeEnabled")
    String mSys_OpsetEcoModeEnabled = "0";
    @SerializedName("Cavity_OpSetFanSpeed")
    String mCavity_OpSetFanSpeed = "0";
    @SerializedName("Sys_OpSetQuietModeEnabled")
    String mSys_OpSetQuietModeEnabled = "0";
    @SerializedName("Sys_OpSetSleepMode")
    String mSys_OpSetSleepMode = "0";

    /**
     * Leaves each field at its initialiser value; callers then change single settings through the
     * setters.
     */
    public CreateTimerObject() {

    }

    // unusedValue is accepted but not stored
    public CreateTimerObject(String mSys_OpSetTargetTemp, String mSys_OpSetTargetHumidity, String mCavity_OpSetHorzLouverSwing, String mCavity_OpSetTurboMode, String mCavity_OpSetMode, String unusedValue, String mSys_DisplaySetBrightness, String mSys_OpsetEcoModeEnabled, String mCavity_OpSetFanSpeed, String mSys_OpSetQuietModeEnabled, String mSys_OpSetSleepMode) {
        // Ten of the eleven positional arguments map one-to-one onto fields in declaration order.
        // All are strings, so swapped arguments still compile, and a null argument replaces its
        // default with null.
        this.mSys_OpSetTargetTemp = mSys_OpSetTargetTemp;
        this.mSys_OpSetTargetHumidity = mSys_OpSetTargetHumidity;
        this.mCavity_OpSetHorzLouverSwing = mCavity_OpSetHorzLouverSwing;
        this.mCavity_OpSetTurboMode = mCavity_OpSetTurboMode;
        this.mCavity_OpSetMode = mCavity_OpSetMode;
        this.mSys_DisplaySetBrightness = mSys_DisplaySetBrightness;
        this.mSys_OpsetEcoModeEnabled = mSys_OpsetEcoModeEnabled;
        this.mCavity_OpSetFanSpeed = mCavity_OpSetFanSpeed;
        this.mSys_OpSetQuietModeEnabled = mSys_OpSetQuietModeEnabled;
        this.mSys_OpSetSleepMode = mSys_OpSetSleepMode;
    }

    /**
     * Reads the target temperature field, which is serialized under Sys_OpSetTargetTemp.
     */
    public String getmSys_OpStatusDisplayTemp() {
        return mSys_OpSetTargetTemp;
    }

    public void setmSys_OpStatusDisplayTemp(String mSys_OpSetTargetTemp) {
        this.mSys_OpSetTargetTemp = mSys_OpSetTargetTemp;
    }

    /**
     * Reads the target humidity field, which is serialized under Sys_OpSetTargetHumidity.
     */
    public String getmSys_OpStatusDisplayHumidity() {
        return mSys_OpSetTargetHumidity;
    }

    public void setmSys_OpStatusDisplayHumidity(String mSys_OpSetTargetHumidity) {
        this.mSys_OpSetTargetHumidity = mSys_OpSetTargetHumidity;
    }

    public String getmCavity_OpSetHorzLouverSwing() {
        return mCavity_OpSetHorzLouverSwing;
    }

    public void setmCavity_OpSetHorzLouverSwing(String mCavity_OpSetHorzLouverSwing) {
        this.mCavity_OpSetHorzLouverSwing = mCavity_OpSetHorzLouverSwing;
    }

    public String getmCavity_OpSetTurboMode() {
        return mCavity_OpSetTurboMode;
    }

    public void setmCavity_OpSetTurboMode(String mCavity_OpSetTurboMode) {
        this.mCavity_OpSetTurboMode = mCavity_OpSetTurboMode;
    }

    public String getmCavity_OpSetMode() {
        return mCavity_OpSetMode;
    }

    public void setmCavity_OpSetMode(String mCavity_OpSetMode) {
        this.mCavity_OpSetMode = mCavity_OpSetMode;
    }

    public String getmSys_DisplaySetBrightness() {
        return mSys_DisplaySetBrightness;
    }

    public void setmSys_DisplaySetBrightness(String mSys_DisplaySetBrightness) {
        this.mSys_DisplaySetBrightness = mSys_DisplaySetBrightness;
    }

    /**
     * The field and its accessors spell Opset with a lower-case s, while the JSON key does not, so
     * code that refers to them by name must use this spelling.
     */
    public String getmSys_OpsetEcoModeEnabled() {
        return mSys_OpsetEcoModeEnabled;
    }

    public void setmSys_OpsetEcoModeEnabled(String mSys_OpsetEcoModeEnabled) {
        this.mSys_OpsetEcoModeEnabled = mSys_OpsetEcoModeEnabled;
    }

    public String getmCavity_OpSetFanSpeed() {
        return mCavity_OpSetFanSpeed;
    }

    public void setmCavity_OpSetFanSpeed(String mCavity_OpSetFanSpeed) {
        this.mCavity_OpSetFanSpeed = mCavity_OpSetFanSpeed;
    }

    public String getmSys_OpSetQuietModeEnabled() {
        return mSys_OpSetQuietModeEnabled;
    }

    public void setmSys_OpSetQuietModeEnabled(String mSys_OpSetQuietModeEnabled) {
        this.mSys_OpSetQuietModeEnabled = mSys_OpSetQuietModeEnabled;
    }

    public String getmSys_OpSetSleepMode() {
        return mSys_OpSetSleepMode;
    }

    public void setmSys_OpSetSleepMode(String mSys_OpSetSleepMode) {
        this.mSys_OpSetSleepMode = mSys_OpSetSleepMode;
    }
}
