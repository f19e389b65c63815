/*
 * Public-field holder for one favorite's cooking settings, where every number starts at -1 and
 * every string at null, marking a value never assigned.
 */
package com.ralrivia.android.smartgrid.controller.scantocook;

public class ScanToCookFavoriteDataModel {
    public String selectMode = null;// select mode
    public String selectModeKey = null;// select mode key
    public int cookTemperature = -1;// temperature
    public int power_level = -1;// power level
    public long cookTime = -1;// total time
    public String portion = null;
    public String DisplaySetMessage = null;
    public int ConfigTime_SetCookTimeMin = -1;
    public int ConfigTime_SetCookTimeMax = -1;
    /**
     * The original_ values are separate fields from cookTemperature, power_level and the
     * ConfigTime_ range, so writing one set leaves the other untouched.
     */
    public int original_SetCookTimeMin = -1;
    public int original_SetCookTimeMax = -1;
    public int original_CookTemperature = -1;
    public int original_Power_level = -1;

}
