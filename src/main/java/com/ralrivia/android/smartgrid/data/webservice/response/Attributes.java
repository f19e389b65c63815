/*
 * Holds oven cycle settings parsed by Gson, with separate upper- and lower-cavity keys.
 * getCycleSetMode merges several mode keys into one answer.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attributes {
    /**
     * Primitive int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("CustomCycleSetStep")
    @Expose
    private int CustomCycleSetStep;
    @SerializedName("OvenUpperCavity_CycleSetCommonMode")
    @Expose
    private String cycleSetCommonMode;
    @SerializedName("OvenUpperCavity_CycleSetEasyConvectFood")
    @Expose
    private String cycleSetEasyConvectFood;
    @SerializedName("OvenUpperCavity_CycleSetFrozenBakeFood")
    @Expose
    private String cycleSetFrozenBakeFood;
    @SerializedName("OvenLowerCavity_CycleSetCommonMode")
    @Expose
    private String ovenLowerCavity_CycleSetCommonMode;
    @SerializedName("OvenLowerCavity_CycleSetEasyConvectFood")
    @Expose
    private String ovenLowerCavity_CycleSetEasyConvectFood;

    /**
     * Integer, so it is null when the key is absent; unlike the primitive step field, no default
     * is applied.
     */
    @SerializedName("OvenUpperCavity_CycleSetTargetTemp")
    @Expose
    private Integer cycleSetTargetTemp;

    @SerializedName("OvenUpperCavity_TimeSetCookTimeSet")
    @Expose
    private Integer timeSetCookTimeSet;

    @SerializedName("OvenUpperCavity_CycleSetMode")
    @Expose
    private String cycleSetMode;

    @SerializedName("OvenLowerCavity_CycleSetMode")
    @Expose
    private String ovenLowerCavity_CycleSetMode;

    public int getCustomCycleSetStep() {
        return CustomCycleSetStep;
    }

    public void setCustomCycleSetStep(int customCycleSetStep) {
        this.CustomCycleSetStep = customCycleSetStep;
    }

    /**
     * Returns the first non-null of seven keys in this fixed order: upper common mode, upper
     * frozen bake food, lower cycle mode, upper easy convect food, lower common mode, lower easy
     * convect food, and only then OvenUpperCavity_CycleSetMode. Example: with the upper mode "A"
     * and the lower mode "B" both set, the result is "B".
     */
    public String getCycleSetMode() {
        if (cycleSetCommonMode != null) {
            return cycleSetCommonMode;
        } else if (cycleSetFrozenBakeFood != null) {
            return cycleSetFrozenBakeFood;
        } else if (ovenLowerCavity_CycleSetMode != null) {
            return ovenLowerCavity_CycleSetMode;
        } else if (cycleSetEasyConvectFood != null) {
            return cycleSetEasyConvectFood;
        } else if (ovenLowerCavity_CycleSetCommonMode != null) {
            return ovenLowerCavity_CycleSetCommonMode;
        } else if (ovenLowerCavity_CycleSetEasyConvectFood != null) {
            return ovenLowerCavity_CycleSetEasyConvectFood;
        } else {
            return this.cycleSetMode;
        }
    }

    /**
     * Writes only the last-resort field, so getCycleSetMode returns the new value only while all
     * six other keys are null.
     */
    public void setCycleSetMode(String cycleSetMode) {
        this.cycleSetMode = cycleSetMode;
    }

    public Integer getCycleSetTargetTemp() {
        return cycleSetTargetTemp;
    }

    public void setCycleSetTargetTemp(Integer cycleSetTargetTemp) {
        this.cycleSetTargetTemp = cycleSetTargetTemp;
    }

    public Integer getTimeSetCookTimeSet() {
        return timeSetCookTimeSet;
    }

    public void setTimeSetCookTimeSet(Integer timeSetCookTimeSet) {
        this.timeSetCookTimeSet = timeSetCookTimeSet;
    }

}
