/*
 * Holds microwave oven cycle settings parsed by Gson from unprefixed keys. Two getters substitute
 * 0 for missing values, and getCycleSetMode picks among four mode keys.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttributesMwo {

    @SerializedName("CycleSetAmount")
    @Expose
    private Integer CycleSetAmount;

    @SerializedName("CycleSetCookPower")
    @Expose
    private Integer CycleSetCookPower;

    @SerializedName("CycleSetCommonMode")
    @Expose
    private String cycleSetCommonMode;

    @SerializedName("CycleSetEasyConvectFood")
    @Expose
    private String cycleSetEasyConvectFood;

    @SerializedName("CycleSetFrozenBakeFood")
    @Expose
    private String cycleSetFrozenBakeFood;

    @SerializedName("CycleSetTargetTemp")
    @Expose
    private Integer CycleSetTargetTemp;

    @SerializedName("TimeSetCookTimeSet")
    @Expose
    private Integer TimeSetCookTimeSet;

    @SerializedName("CycleSetMode")
    @Expose
    private String cycleSetMode;

    @SerializedName("ModeSetCycle")
    @Expose
    private String ModeSetCycle;

    @SerializedName("ModeSetSubCycle")
    @Expose
    private String ModeSetSubCycle;
    
    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("CustomCycleSetStep")
    @Expose
    private int CustomCycleSetStep;


    public Integer getCycleSetAmount() {
        // Never returns null: an absent or null CycleSetAmount reads as 0, as does
        // CycleSetCookPower below, so callers cannot tell a missing value from a real 0.
        if(CycleSetAmount != null)
            return CycleSetAmount;
        else
            return 0;
    }

    public void setCycleSetAmount(Integer cycleSetAmount) {
        this.CycleSetAmount = cycleSetAmount;
    }

    public Integer getCycleSetCookPower() {
        if ( CycleSetCookPower != null )
            return CycleSetCookPower;
        else
            return 0;
    }

    public void setCycleSetCookPower(Integer cycleSetCookPower) {
        this.CycleSetCookPower = cycleSetCookPower;
    }

    /**
     * Unlike the amount and power getters, this getter and getTimeSetCookTimeSet return null when
     * the key is absent, so unboxing the result into an int at a call site can throw
     * NullPointerException.
     */
    public Integer getCycleSetTargetTemp() {
        return CycleSetTargetTemp;
    }

    public void setCycleSetTargetTemp(Integer cycleSetTargetTemp) {
        this.CycleSetTargetTemp = cycleSetTargetTemp;
    }

    public Integer getTimeSetCookTimeSet() {
        return TimeSetCookTimeSet;
    }

    public void setTimeSetCookTimeSet(Integer timeSetCookTimeSet) {
        this.TimeSetCookTimeSet = timeSetCookTimeSet;
    }

    public String getModeSetCycle() {
        return ModeSetCycle;
    }
    
    public void setModeSetCycle(String modeSetCycle) {
        this.ModeSetCycle = modeSetCycle;
    }
    
    public String getModeSetSubCycle() {
        return ModeSetSubCycle;
    }
    
    public void setModeSetSubCycle(String modeSetSubCycle) {
        this.ModeSetSubCycle=modeSetSubCycle;
    }
    
    public int getCustomCycleSetStep() {
        return CustomCycleSetStep;
    }

    public void setCustomCycleSetStep(int customCycleSetStep) {
        this.CustomCycleSetStep = customCycleSetStep;
    }
    
    
    


    /**
     * Priority is common mode, then frozen bake food, then easy convect food, and last
     * CycleSetMode. Example: with CycleSetEasyConvectFood "E" and CycleSetMode "M" both set, the
     * result is "E".
     */
    public String getCycleSetMode() {
        if  (cycleSetCommonMode != null){
            return cycleSetCommonMode;
        }else  if  (cycleSetFrozenBakeFood != null){
            return cycleSetFrozenBakeFood;
        } else  if  (cycleSetEasyConvectFood != null){
            return cycleSetEasyConvectFood;
        }else {
            return this.cycleSetMode;
        }
    }

    /**
     * Stores only the fallback, so the new value shows through getCycleSetMode only when the other
     * three mode keys are null.
     */
    public void setCycleSetMode(String cycleSetMode) {
        this.cycleSetMode = cycleSetMode;
    }

}
