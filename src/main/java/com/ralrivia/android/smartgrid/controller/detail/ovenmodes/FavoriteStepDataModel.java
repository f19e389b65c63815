/*
 * Mutable holder for one favorite cooking step, with mode, times, temperature, power level,
 * portion and related settings. All of them are public fields that callers read and write
 * directly.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

public class FavoriteStepDataModel {

    public String selectMode;
    public int cookTime;
    public int cookTemperature;
    public int delayTime;
    public String selectSubMode;
    public int power_level;
    public int portion;
    public String DisplaySetMessage;
    public String panSize, doneness, foodAmount;
    public int ConfigTime_SetCookTimeMin;
    public  int ConfigTime_SetCookTimeMax;
    public String selectedModeEndEvent;
    public int CycleSetMeatProbeTargetTemp;
    public String selectModeAttr;
    /**
     * Strings start empty, numbers start at zero, and the end event defaults to
     * ProcessCmpltActionTurnOff. panSize, doneness, foodAmount and selectModeAttr remain null.
     */
    public FavoriteStepDataModel() {
        selectMode ="";
        cookTime =0;
        cookTemperature =0;
        delayTime =0;
        selectSubMode = "";
        power_level = 0;
        portion = 0;
        DisplaySetMessage = null;
        ConfigTime_SetCookTimeMin = 0;
        ConfigTime_SetCookTimeMax = 0;
        selectedModeEndEvent =  "ProcessCmpltActionTurnOff";

    }

    /**
     * Sets only these four fields, so selectSubMode and selectedModeEndEvent stay null, and
     * power_level and portion stay zero.
     */
    public FavoriteStepDataModel(String selectMode, int cookTime, int cookTemperature, int delayTime) {
        this.selectMode = selectMode;
        this.cookTime = cookTime;
        this.cookTemperature = cookTemperature;
        this.delayTime = delayTime;
    }

    /**
     * This is a plain method, not a constructor. It overwrites mode, time, power level and portion
     * on an existing instance and leaves every other field as it was.
     */
    public void FavoriteStepDataModelMicorwave(String selectMode, int cookTime, int power_level, int portion) {
        this.selectMode = selectMode;
        this.cookTime = cookTime;
        this.power_level = power_level;
        this.portion = portion;
    }
}
