/*
 * Holds an oven or microwave cycle as a flat Gson model: each field maps to one JSON key, and
 * every field carries @Expose, so a Gson limited to annotated fields still reads and writes all of
 * them. getCycleSetMode merges four alternative mode keys into one value. toString renders the
 * whole object as JSON, and toRulesetResult wraps a ruleset id and version into a RulesetResult.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.model.RulesetResult;

import java.io.Serializable;

public class OvenCycle implements Serializable {

    /**
     * The three OvenUpperCavity keys are separate from the unprefixed CycleSetCommonMode,
     * CycleSetFrozenBakeFood and CycleSetEasyConvectFood keys and take no part in the
     * getCycleSetMode fallback.
     */
    @Expose
    @SerializedName("OvenUpperCavity.CycleSetCommonMode")
    private String ovenUpperCavityCycleSetCommonMode;

    @Expose
    @SerializedName("OvenUpperCavity.CycleSetFrozenBakeFood")
    private String ovenUpperCavityCycleSetFrozenBakeFood;

    @Expose
    @SerializedName("OvenUpperCavity.CycleSetEasyConvectFood")
    private String ovenUpperCavityCycleSetEasyConvectFood;

    @Expose
    @SerializedName("MicrowaveCycleMode")
    private String microwaveCycleMode;

    @Expose
    @SerializedName("MicrowaveSubCycleMode")
    private String microwaveSubCycleMode;

    /**
     * OperationSetOperations and OpSetOperations are distinct JSON keys held in distinct fields;
     * setting one leaves the other unchanged.
     */
    @Expose
    @SerializedName("OperationSetOperations")
    private String operationSetOperations;

    @Expose
    @SerializedName("CycleSetMode")
    private String cycleSetMode;

    @Expose
    @SerializedName("CycleSetCommonMode")
    private String cycleSetCommonMode;

    /**
     * The numeric fields are primitives, so a key missing from the JSON leaves them at 0, and
     * toString always writes them, 0 included.
     */
    @Expose
    @SerializedName("CycleSetTargetTemp")
    private long cycleSetTargetTemp;

    @Expose
    @SerializedName("CycleSetAmount")
    private long microwaveCyclePortion;

    @Expose
    @SerializedName("CycleSetCookPower")
    private long microwaveCyclePowerLevel;

    @Expose
    @SerializedName("TimeSetCookTimeSet")
    private long timeSetCookTimeSet;

    @Expose
    @SerializedName("TimeSetDelayTime")
    private long timeSetDelayTime;

    @Expose
    @SerializedName("OpSetCookTimeCompleteAction")
    private String endEvent;

    /**
     * This field, cycleSetFrozenBakeFood and cycleSetCommonMode have no accessors of their own and
     * are read only as fallbacks inside getCycleSetMode.
     */
    @Expose
    @SerializedName("CycleSetEasyConvectFood")
    private String cycleSetEasyConvectFood;

    @Expose
    @SerializedName("CycleSetFrozenBakeFood")
    private String cycleSetFrozenBakeFood;

    @Expose
    @SerializedName("OpSetOperations")
    private String opSetOperations;

    public String getOpSetOperations() {
        return opSetOperations;
    }

    public void setOpSetOperations(String opSetOperations) {
        this.opSetOperations = opSetOperations;
    }

    /**
     * Returns the first non-null value in a fixed order: CycleSetMode, then CycleSetCommonMode,
     * then CycleSetFrozenBakeFood, then CycleSetEasyConvectFood. If the JSON holds only
     * CycleSetFrozenBakeFood, that value is returned; if it holds both CycleSetMode and
     * CycleSetCommonMode, CycleSetMode wins; if none is present the result is null. An empty
     * string counts as present and ends the search.
     */
    public String getCycleSetMode() {
        String temp = cycleSetMode;
        if (temp == null)
            temp = cycleSetCommonMode;
        if (temp == null)
            temp = cycleSetFrozenBakeFood;
        if (temp == null)
            temp = cycleSetEasyConvectFood;
        return temp;
    }

    /**
     * Writes only the first-priority field, so a value set here overrides every fallback key when
     * read back; setting null lets the fallbacks show through again.
     */
    public void setCycleSetMode(String cycleSetMode) {
        this.cycleSetMode = cycleSetMode;
    }

    public long getCycleSetTargetTemp() {
        return cycleSetTargetTemp;
    }

    public void setCycleSetTargetTemp(long cycleSetTargetTemp) {
        this.cycleSetTargetTemp = cycleSetTargetTemp;
    }

    public long getTimeSetCookTimeSet() {
        return timeSetCookTimeSet;
    }

    public void setTimeSetCookTimeSet(long timeSetCookTimeSet) {
        this.timeSetCookTimeSet = timeSetCookTimeSet;
    }

    public long getTimeSetDelayTime() {
        return timeSetDelayTime;
    }

    public void setTimeSetDelayTime(long timeSetDelayTime) {
        this.timeSetDelayTime = timeSetDelayTime;
    }

    public String getEndEvent() {
        return endEvent;
    }

    public void setEndEvent(String endEvent) {
        this.endEvent = endEvent;
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Only the two arguments reach the RulesetResult; none of this cycle's fields are copied into
     * it.
     */
    public RulesetResult toRulesetResult(String RulesetID, String version) {
        RulesetResult rulesetResult = new RulesetResult(RulesetID, version);
        return rulesetResult;
    }

    public long getMicrowaveCyclePowerLevel() {
        return microwaveCyclePowerLevel;
    }

    public void setMicrowaveCyclePowerLevel(long microwaveCyclePowerLevel) {
        this.microwaveCyclePowerLevel = microwaveCyclePowerLevel;
    }

    public long getMicrowaveCyclePortion() {
        return microwaveCyclePortion;
    }

    public void setMicrowaveCyclePortion(long microwaveCyclePortion) {
        this.microwaveCyclePortion = microwaveCyclePortion;
    }

    public String getOperationSetOperations() {
        return operationSetOperations;
    }

    public void setOperationSetOperations(String operationSetOperations) {
        this.operationSetOperations = operationSetOperations;
    }

    public String getMicrowaveCycleMode() {
        return microwaveCycleMode;
    }

    public void setMicrowaveCycleMode(String microwaveCycleMode) {
        this.microwaveCycleMode = microwaveCycleMode;
    }

    public String getMicrowaveSubCycleMode() {
        return microwaveSubCycleMode;
    }

    public void setMicrowaveSubCycleMode(String microwaveSubCycleMode) {
        this.microwaveSubCycleMode = microwaveSubCycleMode;
    }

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
}
