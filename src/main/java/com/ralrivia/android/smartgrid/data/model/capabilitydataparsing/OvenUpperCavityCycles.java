/*
 * Holds one upper-cavity cooking cycle: its mode, default, maximum and minimum temperature,
 * cook-time bounds, and two names. Each value is a public field that also has a getter and setter,
 * so code may use either path. compareTo orders cycles by cycleName ignoring case, which lets a
 * list of them be sorted by name with Collections.sort.
 */
package com.ralrivia.android.smartgrid.data.model.capabilitydataparsing;

/**
 * Implements raw Comparable, so compareTo accepts any Object and casts it. Comparing against any
 * other type throws ClassCastException.
 */
public class OvenUpperCavityCycles implements Comparable{
    public int SetMode ;
    public int ConfigCavity_SetTempDefault ;
    public int ConfigCavity_SetTempMax ;
    public int ConfigCavity_SetTempMin ;
    public int ConfigTime_SetCookTimeMax ;
    public int ConfigTime_SetCookTimeMin ;
    /**
     * The only field compareTo reads; it must be non-null on both objects before sorting.
     */
    public String cycleName ;
    public String cycleCMSName ;
    public int getSetMode() {
        return SetMode;
    }

    public void setSetMode(int setMode) {
        SetMode = setMode;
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

    public String getCycleName() {
        return cycleName;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public String getCycleCMSName() {
        return cycleCMSName;
    }

    public void setCycleCMSName(String cycleCMSName) {
        this.cycleCMSName = cycleCMSName;
    }

    @Override
    public int compareTo(Object another) {
        // compareToIgnoreCase compares character by character after folding case. For example,
        // "bake" vs "Broil" compares 'a' with 'r' and returns a negative number, so "bake" sorts
        // first. A null name on either side throws NullPointerException.
        return this.getCycleName().compareToIgnoreCase(((OvenUpperCavityCycles)another).getCycleName());
    }
}
