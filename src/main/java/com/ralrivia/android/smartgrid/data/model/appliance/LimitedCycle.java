/*
 * Keeps two dryer cycle payloads as raw Gson JsonElement trees without binding them to typed
 * fields, so the caller must read their structure.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * LimitedCycle contains the dryer cycles the appliance is available to control.
 */
public class LimitedCycle implements Serializable {

    /**
     * On read, Gson accepts this key and the next one with either an upper-case or a lower-case
     * first letter. If both forms appear, the later one wins. On write, only the capitalised
     * primary name is used.
     */
    @SerializedName(value = "WhatToDryHowToDryCycleSelection", alternate = {"whatToDryHowToDryCycleSelection"})
    @Expose
    private JsonElement mDryerCycles;

    @SerializedName(value = "DryCavity_CycleSetCycleSelect", alternate = {"dryCavity_CycleSetCycleSelect"})
    @Expose
    private JsonElement mDryerCyclesSelectJson;

    public JsonElement getmDryerCycles() {
        return mDryerCycles;
    }

    public void setmDryerCycles(JsonElement mDryerCycles) {
        this.mDryerCycles = mDryerCycles;
    }

    public JsonElement getmDryerCyclesSelectJson() {
        return mDryerCyclesSelectJson;
    }

    public void setmDryerCyclesSelectJson(JsonElement mDryerCyclesSelectJson) {
        this.mDryerCyclesSelectJson = mDryerCyclesSelectJson;
    }
}
