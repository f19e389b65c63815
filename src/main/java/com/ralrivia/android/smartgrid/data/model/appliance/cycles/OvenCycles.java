/*
 * Holds one appliance's cycle options as Gson reads them from dotted JSON keys: cycle names for an
 * upper and a lower oven cavity, a microwave mode with ordered sub-modes, and temperature,
 * cook-time and power limits. For each cavity, the mode getter picks a cycle name from three
 * source fields, trying common mode first, then easy convect, then frozen bake. Sorting uses the
 * upper cavity's chosen name. Beyond the data itself, the only state is an order value that
 * callers set themselves.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;

import java.util.LinkedHashMap;

/**
 * Comparable is raw here, so compareTo receives Object and casts it, and a list may only mix
 * OvenCycles instances when it is sorted.
 */
public class OvenCycles implements Comparable {

    @Expose
    @SerializedName("OvenUpperCavity.CycleSetEasyConvectFood")
    private String ovenUpperCavityCycleSetEasyConvectFood; //    "OvenUpperCavity.CycleSetEasyConvectFood"
    @Expose
    @SerializedName("OvenUpperCavity.CycleSetFrozenBakeFood")
    private String ovenUpperCavityCycleSetFrozenBakeFood; //    "OvenUpperCavity.CycleSetFrozenBakeFood"
    @Expose
    @SerializedName("OvenUpperCavity.CycleSetCommonMode")
    private String ovenUpperCavityCycleSetCommonMode; //    "OvenUpperCavity.CycleSetCommonMode"
    @Expose
    @SerializedName("OvenUpperCavity.CycleSetMode")
    private String ovenUpperCavityCycleSetmode;
    @Expose
    @SerializedName("Mwo")
    private String microwaveMwoCycleSetmode;
    /**
     * LinkedHashMap keeps entries in insertion order, so iterating the sub-modes follows the order
     * Gson read them from the JSON object.
     */
    @Expose
    @SerializedName("Mwo.CycleSubMode")
    private LinkedHashMap<String, ApplianceDataModel.EnumValue> microMwoSubCycleSetmode;
    @Expose
    @SerializedName("OvenLowerCavity.CycleSetEasyConvectFood")
    private String ovenLowerCavityCycleSetEasyConvectFood; //    "OvenLowerCavity.CycleSetEasyConvectFood"
    @Expose
    @SerializedName("OvenLowerCavity.CycleSetFrozenBakeFood")
    private String ovenLowerCavityCycleSetFrozenBakeFood; //    "OvenLowerCavity.CycleSetFrozenBakeFood"
    @Expose
    @SerializedName("OvenLowerCavity.CycleSetCommonMode")
    private String ovenLowerCavityCycleSetCommonMode; //    "OvenLowerCavity.CycleSetCommonMode"

    /**
     * These are primitive longs, so a key missing from the JSON leaves 0 and cannot be told apart
     * from a real zero limit; the cook-time limits below are Double and stay null instead.
     */
    @Expose
    @SerializedName("ConfigCavity.SetTempDefault")
    private long configCavitySetTempDefault; //    "ConfigCavity.SetTempDefault"
    @Expose
    @SerializedName("ConfigCavity.SetTempMax")
    private long configCavitySetTempMax; //    "ConfigCavity.SetTempMax"
    @Expose
    @SerializedName("ConfigCavity.SetTempMin")
    private long configCavitySetTempMin; //    "ConfigCavity.SetTempMin"
    /**
     * The field name differs from both the JSON key and the accessor names
     * (get/setConfigCavitySetTimeMax), so a search by key or accessor will not find it by name.
     */
    @Expose
    @SerializedName("ConfigTime.SetCookTimeMax")
    private Double configCavitySetTimepMax; //    "ConfigTime.SetCookTimeMax"
    @Expose
    @SerializedName("ConfigTime.SetCookTimeMin")
    private Double configCavitySetTimepMin; //    "ConfigTime.SetCookTimeMin"
    @Expose
    @SerializedName("ConfigCavity.SetPowerMin")
    private long configCavitySetPowerMin; //    "ConfigCavity.SetPowerMin"
    @Expose
    @SerializedName("ConfigCavity.SetPowerMax")
    private long configCavitySetPowerMax; //    "ConfigCavity.SetPowerMax"
    @Expose
    @SerializedName("ConfigCavity.SetPowerStep")
    private long configCavitySetPowerStep; //    "ConfigCavity.SetPowerStep"
    @Expose
    @SerializedName("ConfigCavity.SetPowerDefault")
    private long configCavitySetPowerDefault; //    "ConfigCavity.SetPowerDefault"
    /**
     * Has no serialization annotations, so a Gson that excludes unexposed fields skips it; a plain
     * Gson maps it under its own name. In both cases it stays 0 until setOrderValue is called.
     */
    private int orderValue;

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    /**
     * Compares the resolved upper-cavity names without regard to case, so "Bake" and "bake" give
     * 0. Both objects must resolve to a non-null name, since the call is made on this object's
     * result.
     */
    @Override
    public int compareTo(Object another) {
        return getOvenUpperCavityCycleSetmode()
                .compareToIgnoreCase(((OvenCycles) another).getOvenUpperCavityCycleSetmode());
    }

    /**
     * Walks the three upper fields in a fixed order and treats null and "" alike as absent.
     * Example: common "", easy convect null, frozen bake "Pizza" returns "Pizza". If all three are
     * null or empty, it returns whatever frozen bake holds, which can be null or "".
     */
    public String getOvenUpperCavityCycleSetmode() {
        String checkIf = getOvenUpperCavityCycleSetCommonMode();
        if (checkIf == null || checkIf.isEmpty()) {
            checkIf = getOvenUpperCavityCycleSetEasyConvectFood();
        }

        if (checkIf == null || checkIf.isEmpty()) {
            checkIf = getOvenUpperCavityCycleSetFrozenBakeFood();
        }
        return checkIf;
    }

    public void setOvenUpperCavityCycleSetmode(String ovenUpperCavityCycleSetmode) {
        this.ovenUpperCavityCycleSetmode = ovenUpperCavityCycleSetmode;
    }

    /**
     * Uses the same common, easy convect, frozen bake order as the upper getter, but on the
     * lower-cavity fields; the result is not used for sorting.
     */
    public String getOvenLowerCavityCycleSetmode() {
        String checkIf = getOvenLowerCavityCycleSetCommonMode();
        if (checkIf == null || checkIf.isEmpty()) {
            checkIf = getOvenLowerCavityCycleSetEasyConvectFood();
        }

        if (checkIf == null || checkIf.isEmpty()) {
            checkIf = getOvenLowerCavityCycleSetFrozenBakeFood();
        }
        return checkIf;
    }

    public String getMicrowaveMwoCycleSetmode() {
        return microwaveMwoCycleSetmode;
    }

    public void setMicrowaveMwoCycleSetmode(String microwaveMwoCycleSetmode) {
        this.microwaveMwoCycleSetmode = microwaveMwoCycleSetmode;
    }

    /**
     * When the field is null, this returns a new empty map each time without storing it, so
     * entries put into that returned map are lost; use the setter to attach a map that will be
     * kept.
     */
    public LinkedHashMap<String, ApplianceDataModel.EnumValue> getMicroMwoSubCycleSetmode() {
        if (microMwoSubCycleSetmode == null){
            return new LinkedHashMap<>();
        }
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

    /**
     * The result may be null when the JSON has no cook-time key, so unboxing it to double without
     * a check can throw.
     */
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

    /**
     * These raw per-cavity getters return the source fields as stored, with no fallback; the
     * Setmode getters above are where the fallback happens.
     */
    public String getOvenUpperCavityCycleSetCommonMode() {
        return ovenUpperCavityCycleSetCommonMode;
    }

    public void setOvenUpperCavityCycleSetCommonMode(String ovenUpperCavityCycleSetCommonMode) {
        this.ovenUpperCavityCycleSetCommonMode = ovenUpperCavityCycleSetCommonMode;
    }

    public String getOvenUpperCavityCycleSetEasyConvectFood() {
        return ovenUpperCavityCycleSetEasyConvectFood;
    }

    public void setOvenUpperCavityCycleSetEasyConvectFood(String ovenUpperCavityCycleSetEasyConvectFood) {
        this.ovenUpperCavityCycleSetEasyConvectFood = ovenUpperCavityCycleSetEasyConvectFood;
    }

    public String getOvenUpperCavityCycleSetFrozenBakeFood() {
        return ovenUpperCavityCycleSetFrozenBakeFood;
    }

    public void setOvenUpperCavityCycleSetFrozenBakeFood(String ovenUpperCavityCycleSetFrozenBakeFood) {
        this.ovenUpperCavityCycleSetFrozenBakeFood = ovenUpperCavityCycleSetFrozenBakeFood;
    }

    public String getOvenLowerCavityCycleSetCommonMode() {
        return ovenLowerCavityCycleSetCommonMode;
    }

    public void setOvenLowerCavityCycleSetCommonMode(String ovenLowerCavityCycleSetCommonMode) {
        this.ovenLowerCavityCycleSetCommonMode = ovenLowerCavityCycleSetCommonMode;
    }

    public String getOvenLowerCavityCycleSetFrozenBakeFood() {
        return ovenLowerCavityCycleSetFrozenBakeFood;
    }

    public void setOvenLowerCavityCycleSetFrozenBakeFood(String ovenLowerCavityCycleSetFrozenBakeFood) {
        this.ovenLowerCavityCycleSetFrozenBakeFood = ovenLowerCavityCycleSetFrozenBakeFood;
    }

    public String getOvenLowerCavityCycleSetEasyConvectFood() {
        return ovenLowerCavityCycleSetEasyConvectFood;
    }

    public void setOvenLowerCavityCycleSetEasyConvectFood(String ovenLowerCavityCycleSetEasyConvectFood) {
        this.ovenLowerCavityCycleSetEasyConvectFood = ovenLowerCavityCycleSetEasyConvectFood;
    }
}
