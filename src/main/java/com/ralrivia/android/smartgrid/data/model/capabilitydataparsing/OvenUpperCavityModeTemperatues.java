/*
 * Holds six int temperature settings for the upper cavity: three per-cycle values and the cavity's
 * default, maximum and minimum temperature. Each is a public field with a matching getter and
 * setter, so values set through either path are the same storage. Nothing here checks that min ≤
 * default ≤ max, and unset fields read as 0.
 */
package com.ralrivia.android.smartgrid.data.model.capabilitydataparsing;

public class OvenUpperCavityModeTemperatues {

    public int OvenUpperCavity_CycleSetFrozenBakeFood;
    public int OvenUpperCavity_CycleSetEasyConvectFood;
    public int OvenUpperCavity_CycleSetCommonMode ;
    /**
     * Together with the next two fields these form one range. Callers that clamp a temperature
     * should read all three, since none is derived from another.
     */
    public int ConfigCavity_SetTempDefault;
    public int ConfigCavity_SetTempMax ;
    public int ConfigCavity_SetTempMin;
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

    public int getOvenUpperCavity_CycleSetCommonMode() {
        return OvenUpperCavity_CycleSetCommonMode;
    }

    public void setOvenUpperCavity_CycleSetCommonMode(int ovenUpperCavity_CycleSetCommonMode) {
        OvenUpperCavity_CycleSetCommonMode = ovenUpperCavity_CycleSetCommonMode;
    }

    public int getConfigCavity_SetTempDefault() {
        return ConfigCavity_SetTempDefault;
    }

    public void setConfigCavity_SetTempDefault(int configCavity_SetTempDefault) {
        ConfigCavity_SetTempDefault = configCavity_SetTempDefault;
    }

    public int getConfigCavity_SetTempMax() {
        return ConfigCavity_SetTempMax;
    }

    public void setConfigCavity_SetTempMax(int configCavity_SetTempMax) {
        ConfigCavity_SetTempMax = configCavity_SetTempMax;
    }

    public int getConfigCavity_SetTempMin() {
        return ConfigCavity_SetTempMin;
    }

    public void setConfigCavity_SetTempMin(int configCavity_SetTempMin) {
        ConfigCavity_SetTempMin = configCavity_SetTempMin;
    }
}
