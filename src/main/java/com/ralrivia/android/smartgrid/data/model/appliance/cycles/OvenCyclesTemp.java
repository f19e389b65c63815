/*
 * Holds the same upper-cavity, microwave and limit data as OvenCycles, under the same JSON keys,
 * but reads the upper mode straight from the CycleSetMode key instead of choosing among several
 * source fields. It starts with non-null defaults: empty strings and an empty ordered map. None of
 * its fields carry @Expose, so a Gson set to exclude unexposed fields reads nothing into it. It
 * implements Serializable, but it has no ordering of its own.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class OvenCyclesTemp implements Serializable {

    /**
     * Gson uses the implicit no-argument constructor, so these initializers run and keys absent
     * from the JSON leave "" rather than null.
     */
    @SerializedName("OvenUpperCavity.CycleSetMode")
    private String ovenUpperCavityCycleSetmode = "";
    @SerializedName("Mwo")
    private String microwaveMwoCycleSetmode = "";
    /**
     * The map starts empty and non-null, so iterating a freshly built instance needs no null
     * check; LinkedHashMap keeps the JSON entry order.
     */
    @SerializedName("Mwo.CycleSubMode")
    private LinkedHashMap<String, ApplianceDataModel.EnumValue> microMwoSubCycleSetmode = new LinkedHashMap<>();
    /**
     * Missing limit keys leave 0 in these primitive fields.
     */
    @SerializedName("ConfigCavity.SetTempDefault")
    private long configCavitySetTempDefault; //    "ConfigCavity.SetTempDefault"
    @SerializedName("ConfigCavity.SetTempMax")
    private long configCavitySetTempMax; //    "ConfigCavity.SetTempMax"
    @SerializedName("ConfigCavity.SetTempMin")
    private long configCavitySetTempMin; //    "ConfigCavity.SetTempMin"
    /**
     * Cook-time limits are boxed Double, so they stay null when the JSON omits them, and callers
     * unboxing them must check first.
     */
    @SerializedName("ConfigTime.SetCookTimeMax")
    private Double configCavitySetTimepMax; //    "ConfigTime.SetCookTimeMax"
    @SerializedName("ConfigTime.SetCookTimeMin")
    private Double configCavitySetTimepMin; //    "ConfigTime.SetCookTimeMin"
    @SerializedName("ConfigCavity.SetPowerMin")
    private long configCavitySetPowerMin; //    "ConfigCavity.SetPowerMin"
    @SerializedName("ConfigCavity.SetPowerMax")
    private long configCavitySetPowerMax; //    "ConfigCavity.SetPowerMax"
    @SerializedName("ConfigCavity.SetPowerStep")
    private long configCavitySetPowerStep; //    "ConfigCavity.SetPowerStep"
    @SerializedName("ConfigCavity.SetPowerDefault")
    private long configCavitySetPowerDefault; //    "ConfigCavity.SetPowerDefault"
    /**
     * Not annotated, so it maps under its own field name with a plain Gson, and it holds 0 until
     * set.
     */
    private int orderValue;

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    /**
     * Returns the field as stored: "" by default, or whatever the JSON or the setter put there,
     * with no fallback between cavity fields.
     */
    public String getOvenUpperCavityCycleSetmode() {
        return ovenUpperCavityCycleSetmode;
    }

    public void setOvenUpperCavityCycleSetmode(String ovenUpperCavityCycleSetmode) {
        this.ovenUpperCavityCycleSetmode = ovenUpperCavityCycleSetmode;
    }

    public String getMicrowaveMwoCycleSetmode() {
        return microwaveMwoCycleSetmode;
    }

    public void setMicrowaveMwoCycleSetmode(String microwaveMwoCycleSetmode) {
        this.microwaveMwoCycleSetmode = microwaveMwoCycleSetmode;
    }

    /**
     * Returns the stored map itself, so changes made through the result change this object.
     */
    public LinkedHashMap<String, ApplianceDataModel.EnumValue> getMicroMwoSubCycleSetmode() {
        return microMwoSubCycleSetmode;
    }

    public void setMicroMwoSubCycleSetmode(
            LinkedHashMap<String, ApplianceDataModel.EnumValue> microMwoSubCycleSetmode) {
        this.microMwoSubCycleSetmode = microMwoSubCycleSetmode;
    }

    public long getConfigCavitySetTempDefault() {
        return configCavitySetTempDefault;
    }

    public void setConfigCavitySetTempDefault(long configCavitySetTempDefault) {
        this.configCavitySetTempDefault = configCavitySetTempDefault;
    }

    public long getConfigCavitySetTempMax() {
        return configCavitySetTempMax;
    }

    public void setConfigCavitySetTempMax(long configCavitySetTempMax) {
        this.configCavitySetTempMax = configCavitySetTempMax;
    }

    public long getConfigCavitySetTempMin() {
        return configCavitySetTempMin;
    }

    public void setConfigCavitySetTempMin(long configCavitySetTempMin) {
        this.configCavitySetTempMin = configCavitySetTempMin;
    }

    public Double getConfigCavitySetTimeMax() {
        return configCavitySetTimepMax;
    }

    public void setConfigCavitySetTimeMax(Double configCavitySetTimepMax) {
        this.configCavitySetTimepMax = configCavitySetTimepMax;
    }

    public Double getConfigCavitySetTimeMin() {
        return configCavitySetTimepMin;
    }

    public void setConfigCavitySetTimeMin(Double configCavitySetTimepMin) {
        this.configCavitySetTimepMin = configCavitySetTimepMin;
    }

    public long getConfigCavitySetPowerMin() {
        return configCavitySetPowerMin;
    }

    public void setConfigCavitySetPowerMin(long configCavitySetPowerMin) {
        this.configCavitySetPowerMin = configCavitySetPowerMin;
    }

    public long getConfigCavitySetPowerMax() {
        return configCavitySetPowerMax;
    }

    public void setConfigCavitySetPowerMax(long configCavitySetPowerMax) {
        this.configCavitySetPowerMax = configCavitySetPowerMax;
    }

    public long getConfigCavitySetPowerStep() {
        return configCavitySetPowerStep;
    }

    public void setConfigCavitySetPowerStep(long configCavitySetPowerStep) {
        this.configCavitySetPowerStep = configCavitySetPowerStep;
    }

    public long getConfigCavitySetPowerDefault() {
        return configCavitySetPowerDefault;
    }

    public void setConfigCavitySetPowerDefault(long configCavitySetPowerDefault) {
        this.configCavitySetPowerDefault = configCavitySetPowerDefault;
    }

}
