/*
 * Carries a set of appliance setting values keyed by the JSON names in the SerializedName
 * annotations, so Gson can map them to and from a request or response body. Every value is held as
 * a String, so numbers and flags keep whatever text form the JSON used, and any key absent from
 * the JSON leaves its field null. Objects are either made empty for Gson or filled by the long
 * constructor, then read or changed one field at a time through the getters and setters.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class BodyScheduler {

    /**
     * Gson matches on the annotation value, not the field name, so renaming a field leaves the
     * JSON key unchanged while changing the key breaks the mapping.
     */
    @SerializedName("Sys_OpSetTargetTemp")
    String mSys_OpSetTargetTemp;

    @SerializedName("Sys_OpSetTargetHumidity")
    String mSys_OpSetTargetHumidity;

    @SerializedName("Cavity_OpSetHorzLouverSwing")
    String mCavity_OpSetHorzLouverSwing;

    @SerializedName("Cavity_OpSetTurboMode")
    String mCavity_OpSetTurboMode;

    @SerializedName("Cavity_OpSetMode")
    String mCavity_OpSetMode;

    @SerializedName("Sys_DisplaySetBrightness")
    String mSys_DisplaySetBrightness;

    @SerializedName("Sys_OpSetEcoModeEnabled")
    String mSys_OpsetEcoModeEnabled;

    @SerializedName("Cavity_OpSetFanSpeed")
    String mCavity_OpSetFanSpeed;

    @SerializedName("Sys_OpSetQuietModeEnabled")
    String mSys_OpSetQuietModeEnabled;

    @SerializedName("Sys_OpSetSleepMode")
    String mSys_OpSetSleepMode;

    /**
     * The no-argument constructor leaves every field null, and Gson fills the fields by reflection
     * after creating the object.
     */
    public BodyScheduler(){}

    /**
     * Every argument is a String assigned by position, so callers must keep this exact order,
     * because two swapped values still compile.
     */
    public BodyScheduler(String mSys_OpSetTargetTemp, String mSys_OpSetTargetHumidity, String mCavity_OpSetHorzLouverSwing,
                         String mCavity_OpSetTurboMode, String mCavity_OpSetMode, String mCavity_SysOpsetSteamMode,
                         String mSys_DisplaySetBrightness, String mSys_OpsetEcoModeEnabled, String mCavity_OpSetFanSpeed,
                         String mSys_OpSetQuietModeEnabled, String mSys_OpSetSleepMode) {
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
     * Returns the value Gson read from the Sys_OpSetTargetTemp key, or null if that key was
     * absent.
     */
    public String getmSys_OpStatusDisplayTemp() {
        return mSys_OpSetTargetTemp;
    }

    /**
     * Writes the same field that the getter above reads, the one behind Sys_OpSetTargetTemp.
     */
    public void setmSys_OpStatusDisplayTemp(String mSys_OpSetTargetTemp) {
        this.mSys_OpSetTargetTemp = mSys_OpSetTargetTemp;
    }

    /**
     * Returns the Sys_OpSetTargetHumidity value, which is the same field the setter below writes.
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
     * Reads the Sys_OpSetEcoModeEnabled value, and its matching setter is spelled
     * setmSys_OpsetEcoModeEnabled, with a lowercase s.
     */
    public String getmSys_OpSetEcoModeEnabled() {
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
