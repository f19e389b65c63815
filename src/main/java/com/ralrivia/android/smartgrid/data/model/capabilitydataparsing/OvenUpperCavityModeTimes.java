/*
 * Holds five int time settings for the upper cavity: three per-cycle values named like those in
 * the temperatures class, plus the maximum and minimum cook time. The fields are public and also
 * have getters and setters. Unlike the temperatures class, there is no default time, and no check
 * that the minimum is below the maximum.
 */
package com.ralrivia.android.smartgrid.data.model.capabilitydataparsing;

public class OvenUpperCavityModeTimes {


    public int OvenUpperCavity_CycleSetFrozenBakeFood ;
    public int OvenUpperCavity_CycleSetEasyConvectFood ;
    public int OvenUpperCavity_CycleSetCommonMode ;
    /**
     * These two bounds are independent ints that default to 0. If only one is set, the other still
     * reads 0.
     */
    public int ConfigTime_SetCookTimeMax ;
    public int ConfigTime_SetCookTimeMin ;

    public int getOvenUpperCavity_CycleSetFrozenBakeFood() {
        return OvenUpperCavity_CycleSetFrozenBakeFood;
    }

    public void setOvenUpperCavity_CycleSetFrozenBakeFood(int ovenUpperCavity_CycleSetFrozenBakeFood) {
        OvenUpperCavity_CycleSetFrozenBakeFood = ovenUpperCavity_CycleSetFrozenBakeFood;
    }

    public int getOvenUpperCavity_CycleSetEasyConvectFood() {
        return OvenUpperCavity_CycleSetEasyConvectFood;
    }

    public void setOvenUpperCavity_CycleSetEasyConvectFood(int ovenUpperCavity_CycleSetEasyConvectFood) {
        OvenUpperCavity_CycleSetEasyConvectFood = ovenUpperCavity_CycleSetEasyConvectFood;
    }

    public int getConfigTime_SetCookTimeMax() {
        return ConfigTime_SetCookTimeMax;
    }

    public void setConfigTime_SetCookTimeMax(int configTime_SetCookTimeMax) {
        ConfigTime_SetCookTimeMax = configTime_SetCookTimeMax;
    }

    public int getConfigTime_SetCookTimeMin() {
        return ConfigTime_SetCookTimeMin;
    }

    public void setConfigTime_SetCookTimeMin(int configTime_SetCookTimeMin) {
        ConfigTime_SetCookTimeMin = configTime_SetCookTimeMin;
    }

    public int getOvenUpperCavity_CycleSetCommonMode() {
        return OvenUpperCavity_CycleSetCommonMode;
    }

    public void setOvenUpperCavity_CycleSetCommonMode(int ovenUpperCavity_CycleSetCommonMode) {
        OvenUpperCavity_CycleSetCommonMode = ovenUpperCavity_CycleSetCommonMode;
    }
}
