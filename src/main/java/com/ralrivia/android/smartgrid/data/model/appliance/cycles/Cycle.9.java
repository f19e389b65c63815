package com.ralrivia.android.smartgrid.data.model.appliance.cycles;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;

import java.io.Serializable;
import java.util.Map;

/**
 * Instances are Java-serialized as well as mapped by Gson, so every field type, BooleanSetting
 * included, has to be Serializable. Otherwise writing a Cycle throws NotSerializableException at
 * runtime.
 */
public class Cycle implements Serializable {
    @SerializedName("EcoBoost")
    private BooleanSetting mEcoBoost;

    /**
     * Set from the JSON to force the id form even when WhatTo and HowTo are both present.
     */
    @SerializedName("SendAsId")
    private boolean mSendAsId;

    public ApplianceDataObject toApplianceDataObject() {
        ApplianceDataObject adoCycle = new ApplianceDataObject();

        // The id form and the WhatTo/HowTo form never go out together. CycleId goes under
        // "Compartment", while the pair goes under "CycleOptionsWHR".
        if (isSendAsId()) {
            adoCycle.setAttribute("Compartment", "CycleId", getCycleId());
        } else {
            adoCycle.setAttribute("CycleOptionsWHR", "WhatTo", getWhatTo());
            adoCycle.setAttribute("CycleOptionsWHR", "HowTo", getHowTo());
        }

        // Each option is added only when the setting exists and has a selection. Missing options
        // are left out of the object rather than sent as null.
        if(getTemperature() != null && getTemperature().getSelected()!=null){
            adoCycle.setAttribute("CycleOptionsWHR", "Temperature", getTemperature().getSelected());
        }

        if(getSoilLevel() != null && getSoilLevel().getSelected()!=null){
            adoCycle.setAttribute("CycleOptionsWHR", "SoilLevel", getSoilLevel().getSelected());
        }

        if(getSpinSpeed() != null && getSpinSpeed().getSelected()!=null){
            adoCycle.setAttribute("CycleOptionsWHR", "SpinSpeed", getSpinSpeed().getSelected());
        }

        if(getDeepClean() != null && getDeepClean().getSelected()!=null){
            adoCycle.setAttribute("CycleOptionsWHR", "DeepClean", getDeepClean().getSelected());
        }

        if(getFabricSoftner() != null && getFabricSoftner().getSelected()!=null){
            adoCycle.setAttribute("CycleOptionsWHR", "FabricSoftner", getFabricSoftner().getSelected());
        }

        if(getOxiClean() != null && getOxiClean().getSelected()!=null){
            adoCycle.setAttribute("CycleOptionsWHR", "OxiClean", getOxiClean().getSelected());
        }

        if(getExtraRinse() != null && getExtraRinse().getSelected()!=null){
            adoCycle.setAttribute("CycleOptionsWHR", "ExtraRinse", getExtraRinse().getSelected());
        }

        if(getPresoak() != null && getPresoak().getSelected()!=null){
            adoCycle.setAttribute("CycleOptionsWHR", "Presoak", getPresoak().getSelected());
        }

        if(getDryness() != null && getDryness().getSelected()!=null){
            adoCycle.setAttribute("CycleOptionsWHR", "Dryness", getDryness().getSelected());
        }

        if(getStaticGuard() != null && getStaticGuard().getSelected()!=null){
            adoCycle.setAttribute("CycleOptionsWHR", "StaticGuard", getStaticGuard().getSelected());
        }

        if(getEcoBoost() != null && getEcoBoost().getSelected() !=null){
            adoCycle.setAttribute("CycleOptionsWHR", "EcoBoost", getEcoBoost().getSelected());
        }

        if(getManualDryTime() != null && getManualDryTime().getSelected() != null){
            adoCycle.setAttribute("CycleOptionsWHR", "ManualDryTime", getManualDryTime().getSelected());
        }

        if (getWrinkleShield() != null && getWrinkleShield().getSelected() != null) {
            adoCycle.setAttribute("CycleOptionsWHR", "WrinkleShield", getWrinkleShield().getSelected());
        }

        if (getCycleName() != null && getCycleName().getSelected() != null) {
            adoCycle.setAttribute("CycleOptionsWHR", "CycleName", getCycleName().getSelected());
        }

        return adoCycle;
    }


    /**
     * Compartment attributes are merged over the CycleOptionsWHR attributes, so a key present in
     * both ends up with the Compartment value.
     */
    public Map<String, Object> getSelectedOptionsMap() {
        ApplianceDataObject myCyclesApplianceData = this.toApplianceDataObjectForMyCycle();
        Map<String, Object> cycleOptionMap = myCyclesApplianceData.getEntity("CycleOptionsWHR").getAttributes();
        if(myCyclesApplianceData.getEntity("Compartment")!=null)
        {
            Map<String, Object> compartmentAttribs = myCyclesApplianceData.getEntity("Compartment").getAttributes();
            cycleOptionMap.putAll(compartmentAttribs);
        }
        return cycleOptionMap;
    }

    /**
     * Entities are merged in this order into one flat map. When two entities share an attribute
     * key, the one merged later wins, so reordering these blocks can change which value is sent.
     */
    public Map<String, Object> getSelectedComboOptionsMap() {
        ApplianceDataObject myCyclesApplianceData = this.toApplianceDataObjectForComboMyCycle();
        Map<String, Object> comboCycleOptionsMap = myCyclesApplianceData.getEntity("WashCavity_CycleSetCycleSelect").getAttributes();
        if (myCyclesApplianceData.getEntity("WashCavity_CycleSetCycleSelect") != null)
        comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("WashCavity_CycleSetCycleSelect").getAttributes());
        if (myCyclesApplianceData.getEntity("DryCavity_CycleSetCycleSelect") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("DryCavity_CycleSetCycleSelect").getAttributes());
        if (myCyclesApplianceData.getEntity("WashCavity_CycleSetTemperature") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("WashCavity_CycleSetTemperature").getAttributes());
        if (myCyclesApplianceData.getEntity("DryCavity_CycleSetTemperature") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("DryCavity_CycleSetTemperature").getAttributes());
        if (myCyclesApplianceData.getEntity("WashCavity_CycleSetSoilLevel") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("WashCavity_CycleSetSoilLevel").getAttributes());
        if (myCyclesApplianceData.getEntity("WashCavity_CycleSetDeepFillEnable") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("WashCavity_CycleSetDeepFillEnable").getAttributes());
        if (myCyclesApplianceData.getEntity("WashCavity_CycleSetFabricSoftenerEnable") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("WashCavity_CycleSetFabricSoftenerEnable").getAttributes());
        if (myCyclesApplianceData.getEntity("Cavity_CycleSetSteamEnable") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("Cavity_CycleSetSteamEnable").getAttributes());
        if (myCyclesApplianceData.getEntity("WashCavity_CycleSetSpinSpeed") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("WashCavity_CycleSetSpinSpeed").getAttributes());
        if (myCyclesApplianceData.getEntity("Cavity_TimeSetDelayTime") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("Cavity_TimeSetDelayTime").getAttributes());
        if (myCyclesApplianceData.getEntity("WashCavity_CycleSetPresoakNotTimedEnable") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("WashCavity_CycleSetPresoakNotTimedEnable").getAttributes());
        if (myCyclesApplianceData.getEntity("WashCavity_CycleSetPresoakTimed") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("WashCavity_CycleSetPresoakTimed").getAttributes());
        if (myCyclesApplianceData.getEntity("WashCavity_CycleSetExtraRinseSelect") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("WashCavity_CycleSetExtraRinseSelect").getAttributes());
        if (myCyclesApplianceData.getEntity("WashCavity_CycleSetFresheningSelect") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("WashCavity_CycleSetFresheningSelect").getAttributes());
        if (myCyclesApplianceData.getEntity("DryCavity_CycleSetDryness") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("DryCavity_CycleSetDryness").getAttributes());
        if (myCyclesApplianceData.getEntity("DryCavity_CycleSetManualDryTime") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("DryCavity_CycleSetManualDryTime").getAttributes());
        if (myCyclesApplianceData.getEntity("DryCavity_CycleSetWrinkleShield") != null)
            comboCycleOptionsMap.putAll(myCyclesApplianceData.getEntity("DryCavity_CycleSetWrinkleShield").getAttributes());

        return comboCycleOptionsMap;
    }
    /**
     * Builds a new cycle from WhatTo, a default HowTo, UtilityWhatTo and the combo settings.
     * CycleId and the SendAsId flag are not carried, so the copy's id form depends only on
     * isSendAsId() over those fields. A setting that is null here stays unset on the copy, and
     * each present one goes through its own copy().
     */
    public Cycle copyJanusDryer() {
        Cycle copy = new Cycle();
        copy.setWhatTo(getWhatTo());
        // HowTo is reset to getDefault(), not carried over from this cycle, unlike in copy().
        copy.setHowTo(getDefault());
        copy.setUtilityWhatTo(getUtilityWhatTo());

        // Temperature here comes from the Janus dryer setting. copyCombo takes it from the combo
        // temperature instead.
        if (getmJanusDryerTemp() != null) {
            copy.setmJanusDryerTemp(getmJanusDryerTemp().copy());
        }
        if (getComboSoilLevel() != null) {
            copy.setComboSoilLevel(getComboSoilLevel().copy());
        }
        if (getComboDeepFill() != null) {
            copy.setComboDeepFill(getComboDeepFill().copy());
        }
        if (getComboFabricSoftner() != null) {
            copy.setComboFabricSoftner(getComboFabricSoftner().copy());
        }
        if (getComboSpinSpeed() != null) {
            copy.setComboSpinSpeed(getComboSpinSpeed().copy());
        }
        if (getDelayStart() != null) {
            copy.setDelayStart(getDelayStart().copy());
        }
        if (getPresoakCombo() != null) {
            copy.setPresoakCombo(getPresoakCombo().copy());
        }
        if (getmPreSoakTimed() != null) {
            copy.setmPreSoakTimed(getmPreSoakTimed().copy());
        }
        if (getComboExtraRinse() != null) {
            copy.setComboExtraRinse(getComboExtraRinse().copy());
        }
        if (getTumbleFreshCombo() != null) {
            copy.setTumbleFreshCombo(getTumbleFreshCombo().copy());
        }
        if (getComboDryness() != null) {
            copy.setComboDryness(getComboDryness().copy());
        }
        if (getComboWrinkleShield() != null) {
            copy.setComboWrinkleShield(getComboWrinkleShield().copy());
        }
        if (getComboManualDryTime() != null) {
            copy.setComboManualDryTime(getComboManualDryTime().copy());
        }
        // The damp dry signal and eco boost enabled settings are carried only by this variant, not
        // by copyCombo.
        if (getDampDrySignal() != null) {
            copy.setDampDrySignal(getDampDrySignal().copy());
        }
        if (getmEcoBoostEnabled() != null) {
            copy.setmEcoBoostEnabled(getmEcoBoostEnabled().copy());
        }
        if (getSteamClean() != null) {
            copy.setSteamClean(getSteamClean().copy());
        }
        return copy;
    }


    /**
     * Same shape as copyJanusDryer, with the combo temperature in place of the dryer temperature
     * and without the damp dry signal and eco boost enabled settings.
     */
    public Cycle copyCombo() {
        Cycle copy = new Cycle();

        copy.setWhatTo(getWhatTo());
        copy.setHowTo(getDefault());
        copy.setUtilityWhatTo(getUtilityWhatTo());

        if (getComboTemp() != null) {
            copy.setComboTemp(getComboTemp().copy());
        }
        if (getComboSoilLevel() != null) {
            copy.setComboSoilLevel(getComboSoilLevel().copy());
        }
        if (getComboDeepFill() != null) {
            copy.setComboDeepFill(getComboDeepFill().copy());
        }
        if (getComboFabricSoftner() != null) {
            copy.setComboFabricSoftner(getComboFabricSoftner().copy());
        }
        if (getComboSpinSpeed() != null) {
            copy.setComboSpinSpeed(getComboSpinSpeed().copy());
        }
        if (getDelayStart() != null) {
            copy.setDelayStart(getDelayStart().copy());
        }
        if (getPresoakCombo() != null) {
            copy.setPresoakCombo(getPresoakCombo().copy());
        }
        if (getmPreSoakTimed() != null) {
            copy.setmPreSoakTimed(getmPreSoakTimed().copy());
        }
        if (getComboExtraRinse() != null) {
            copy.setComboExtraRinse(getComboExtraRinse().copy());
        }
        if (getTumbleFreshCombo() != null) {
            copy.setTumbleFreshCombo(getTumbleFreshCombo().copy());
        }
        if (getComboDryness() != null) {
            copy.setComboDryness(getComboDryness().copy());
        }
        if (getComboWrinkleShield() != null) {
            copy.setComboWrinkleShield(getComboWrinkleShield().copy());
        }
        if (getComboManualDryTime() != null) {
            copy.setComboManualDryTime(getComboManualDryTime().copy());
        }
        if (getSteamClean() != null) {
            copy.setSteamClean(getSteamClean().copy());
        }
        return copy;
    }

    /**
     * Carries the id, WhatTo, HowTo and the single-cavity options, plus the combo deep fill. A
     * null setting is left unset on the copy rather than replaced.
     */
    public Cycle copy() {
        Cycle copy = new Cycle();
        copy.setCycleId(getCycleId());
        copy.setWhatTo(getWhatTo());
        copy.setHowTo(getHowTo());
        // Stores the derived result of isSendAsId(), not the raw field. A copy can therefore carry
        // the flag as true even when the source field was false, and it stays true if the copy's
        // WhatTo or HowTo is filled in later.
        copy.setSendAsId(isSendAsId());

        if (getTemperature() != null) {
            copy.setTemperature(getTemperature().copy());
        }
        if (getSoilLevel() != null) {
            copy.setSoilLevel(getSoilLevel().copy());
        }
        if (getDeepFill() != null) {
            copy.setDeepFill(getDeepFill().copy());
        }
        if (getComboDeepFill() != null) {
            copy.setComboDeepFill(getComboDeepFill().copy());
        }
        if (getSpinSpeed() != null) {
            copy.setSpinSpeed(getSpinSpeed().copy());
        }
        if (getDeepClean() != null) {
            copy.setDeepClean(getDeepClean().copy());
        }
        if (getOxiClean() != null) {
            copy.setOxiClean(getOxiClean().copy());
        }
        if (getExtraRinse() != null) {
            copy.setExtraRinse(getExtraRinse().copy());
        }
        if (getPresoak() != null) {
            copy.setPresoak(getPresoak().copy());
        }
        if (getManualDryTime() != null) {
            copy.setManualDryTime(getManualDryTime().copy());
        }
        if (getDryness() != null) {
            copy.setDryness(getDryness().copy());
        }
        if (getWrinkleShield() != null) {
            copy.setWrinkleShield(getWrinkleShield().copy());
        }
        if (getStaticGuard() != null) {
            copy.setStaticGuard(getStaticGuard().copy());
        }
        if (getEcoBoost() != null) {
            copy.setEcoBoost(getEcoBoost().copy());
        }
        if (getCycleName() != null) {
            copy.setCycleName(getCycleName().copy());
        }
        return copy;
    }

    /**
     * Picks the id form when WhatTo or HowTo is missing but a CycleId exists, when the SendAsId
     * flag is set, or whenever WhatTo is "Utility". For example, WhatTo null, HowTo "x" and
     * CycleId "5" gives true. All three filled with the flag off and WhatTo not "Utility" gives
     * false. The "Utility".equals call order keeps a null WhatTo from throwing.
     */
    public boolean isSendAsId() {
        return (((isEmpty(getWhatTo()) || isEmpty(getHowTo())) && !isEmpty(getCycleId()))
                || mSendAsId || "Utility".equals(getWhatTo()));
    }

    /**
     * Treats null and zero-length alike, so an empty CycleId counts as missing.
     */
    private boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public BooleanSetting getEcoBoost() {
        return mEcoBoost;
    }

}
