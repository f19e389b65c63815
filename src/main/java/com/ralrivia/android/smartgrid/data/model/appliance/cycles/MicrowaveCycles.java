/*
 * Carries one microwave cycle as parsed by Gson: mode and sub-mode names, target temperature, cook
 * time, amount, power level and an operations string, each bound to a fixed JSON key. Fields are
 * public and are also reachable through getters and setters. The class implements Serializable.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MicrowaveCycles implements Serializable{

    @SerializedName("Mwo.ModeSet")
    public String mCycleName;

    @SerializedName("Mwo.SubModeSet")
    public String mSubCycleName;

    /**
     * The four long fields stay 0 when their key is absent from the JSON, so a stored 0 cannot be
     * told apart from an unset value.
     */
    @SerializedName("CycleSetTargetTemp")
    public long mTemperature;

    @SerializedName("TimeSetCookTimeSet")
    public long mTimer;

    @SerializedName("CycleSetAmount")
    public long mPortion;

    @SerializedName("CycleSetCookPower")
    public long mPowerLevel;

    @SerializedName("OperationSetOperations")
    public String mOperationSetOperations;

    public String getCycleName() {
        return mCycleName;
    }

    public void setCycleName(String cycleName) {
        mCycleName = cycleName;
    }

    public String getSubCycleName() {
        return mSubCycleName;
    }

    public void setSubCycleName(String subCycleName) {
        mSubCycleName = subCycleName;
    }

    public long getTemperature() {
        return mTemperature;
    }

    public void setTemperature(long temperature) {
        mTemperature = temperature;
    }

    public long getTimer() {
        return mTimer;
    }

    public void setTimer(long timer) {
        mTimer = timer;
    }

    public long getPortion() {
        return mPortion;
    }

    public void setPortion(long portion) {
        mPortion = portion;
    }

    public long getPowerLevel() {
        return mPowerLevel;
    }

    public void setPowerLevel(long powerLevel) {
        mPowerLevel = powerLevel;
    }

    /**
     * The getter keeps the m prefix while its setter drops it; both work on
     * mOperationSetOperations.
     */
    public String getmOperationSetOperations() {
        return mOperationSetOperations;
    }

    public void setOperationSetOperations(String operationSetOperations) {
        mOperationSetOperations = operationSetOperations;
    }
}
