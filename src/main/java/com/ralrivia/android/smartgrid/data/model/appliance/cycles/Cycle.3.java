package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.model.appliance.ConcentrationMap;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Cycle implements Serializable {

    @SerializedName("How To Dry")
    private String mComboHowToDry;
    @SerializedName("What To Dry")
    private String mComboWhatToDry;
    @SerializedName("Temperature")
    private StringSetting mTemperature;

    @SerializedName("SoilLevel")
    private StringSetting mSoilLevel;

    @SerializedName("SpinSpeed")
    private StringSetting mSpinSpeed;
    @SerializedName("ExtraRinse")
    private BooleanSetting mExtraRinse;

    @SerializedName("WashCycleNormal")
    private StringSetting mWashCycleNormal;

    @SerializedName("CycleId")
    private String mCycleId;
    @SerializedName("WhatTo")
    private String mWhatTo;
    @SerializedName("HowTo")
    private String mHowTo;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Map")
    @Expose
    private List<ConcentrationMap> map = null;
    @SerializedName("FabricSoftner")
    private BooleanSetting mFabricSoftner;
    private String favCycleId;
    private String type;
    /**
     * Gson uses this no-arg constructor when it is present. Every field starts null, and mSendAsId
     * starts false.
     */
    public Cycle(){

    }

    /**
     * Builds a bare catalogue-style entry. All settings stay null, so they add 0 to hashCode and
     * print as "null" in toString.
     */
    public Cycle(String mCycleId,String mWhatTo,String mHowTo){
        this.mCycleId = mCycleId;
        this.mWhatTo = mWhatTo;
        this.mHowTo = mHowTo;
    }
    /**
     * Builds the cycle from an appliance's live settings map. The branch is picked by substring
     * match on the data model key. A key containing none of the listed markers falls through to
     * the WhatTo/HowTo branch. Map values are passed through toString() before the enum lookup.
     */
    public Cycle(Appliance appliance,Map<String,Object> washCyclesSettings){

        // The washer-only key is listed here, not with the dryers, so it gets the wash-cavity
        // handling. The inner check below then skips only its dryer cavity.
        if(appliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")
                || appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")
                || appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
                || appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")
                ){

            // howTo stays "" when the wash cycle select is absent. The catalogue scan below still
            // runs, but mHowTo is left unset.
            String howTo = "";
            if(washCyclesSettings.get("WashCavity_CycleSetCycleSelect")!=null){
                howTo =   appliance.getEnumValueFromDDMUsingKey("WashCavity_CycleSetCycleSelect",washCyclesSettings.get("WashCavity_CycleSetCycleSelect").toString());
                this.mHowTo =howTo;
            }
            // The washer-only model has no dryer cavity
            if(!appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")){
                if(washCyclesSettings.get("DryCavity_CycleSetCycleSelect")!=null) {
                    mComboWhatToDry = appliance.getEnumValueFromDDMUsingKey("DryCavity_CycleSetCycleSelect", washCyclesSettings.get("DryCavity_CycleSetCycleSelect").toString());
                }
            }
            Type type = new TypeToken<List<Cycle>>(){}.getType();
            // Only the first capability is read. An empty capability list throws here before any
            // combo options are applied.
            JsonElement what_to_dry_list = ((Capability) appliance.getDdmResponse().getPersonality().getCapability().get(0)).getComboCycles();
            List<Cycle> what_to = new Gson().fromJson(what_to_dry_list,type);
            List<String> ddmWashCycles = new ArrayList<>();
            // The loop has no break, so each entry whose enumeration contains howTo overwrites
            // mWhatTo and the last match wins. With no match, mWhatTo keeps whatever it already
            // held.
            for(Cycle cycle: what_to){
                if(cycle.getEnumeration().contains(howTo)){
                    mWhatTo = cycle.getDefault();
                }
            }
            // Runs after the catalogue scan, so it sees mHowTo and mWhatTo already resolved.
            setComboOptionsFromMap(washCyclesSettings);
        }else if(appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")){
            if(washCyclesSettings.get("DryCavity_CycleSetCycleSelect")!=null) {
                this.mComboWhatToDry = appliance.getEnumValueFromDDMUsingKey("DryCavity_CycleSetCycleSelect", washCyclesSettings.get("DryCavity_CycleSetCycleSelect").toString());
            }
            if(washCyclesSettings.get("DryCavity_CycleSetCycleSelect")!=null) {
                this.mHowTo = appliance.getEnumValueFromDDMUsingKey("DryCavity_CycleSetCycleSelect", washCyclesSettings.get("DryCavity_CycleSetCycleSelect").toString());
            }
            Type type = new TypeToken<List<Cycle>>(){}.getType();
            setDryerOptionFromMap(washCyclesSettings);
        }
        else{
            // Both default to "" so the composed id below can show when neither setting was
            // present.
            String howTo = "";
            String whatTo = "";
            if(washCyclesSettings.get("CycleOptionsWHR_WhatTo")!=null){
                whatTo =   appliance.getEnumValueFromDDMUsingKey("CycleOptionsWHR_WhatTo",washCyclesSettings.get("CycleOptionsWHR_WhatTo").toString());
                this.mWhatTo =whatTo;
            }
            if(washCyclesSettings.get("CycleOptionsWHR_HowTo")!=null){
                howTo =   appliance.getEnumValueFromDDMUsingKey("CycleOptionsWHR_HowTo",washCyclesSettings.get("CycleOptionsWHR_HowTo").toString());
                this.mHowTo =howTo;
            }

            // Fall back to the compartment cycle id when neither WhatTo nor HowTo is present
            String cycleId=whatTo+"_"+howTo;
            if(washCyclesSettings.get("Compartment_CycleId")!=null && cycleId.equalsIgnoreCase("_")){
                cycleId =   appliance.getEnumValueFromDDMUsingKey("Compartment_CycleId",washCyclesSettings.get("Compartment_CycleId").toString());
            }

            Type type = new TypeToken<List<Cycle>>(){}.getType();
            JsonElement what_to_dry_list = ((Capability) appliance.getDdmResponse().getPersonality().getCapability().get(0)).getCycles();
            List<Cycle> ddmCycles = new Gson().fromJson(what_to_dry_list,type);

            // A case-insensitive match replaces the enum values read from the settings map with
            // the catalogue's WhatTo/HowTo. No break, so the last matching entry wins. With no
            // match, the values read from the map are kept.
            for(Cycle cycle:ddmCycles){
                // The null check covers a compartment lookup that yields null, so it never reaches
                // equalsIgnoreCase.
                if(cycleId!=null && cycleId.equalsIgnoreCase(cycle.getCycleId())){
                    this.mWhatTo = cycle.getWhatTo();
                    this.mHowTo = cycle.getHowTo();
                }
            }
            // Runs last, so option parsing sees the final WhatTo/HowTo.
            setOptionsFromMap(washCyclesSettings);
        }

    }


    @SerializedName("CycleName")
    private StringSetting mCycleName;

    /**
     * The key is the appliance attribute name itself, so this value maps straight from dryer
     * settings JSON.
     */
    @SerializedName("DryCavity_CycleSetTemperature")
    private StringSetting mJanusDryerTemp;

    @SerializedName("WashCavity_CycleSetFabricSoftner")
    private BooleanSetting mComboFabricSoftner;

    @SerializedName("Presoak")
    private BooleanSetting mPresoak;

    @SerializedName("WashCavity_CycleSetPresoakTimed")
    private StringSetting mPreSoakTimed;

    @SerializedName("DeepClean")
    private BooleanSetting mDeepClean;

    @SerializedName("OxiClean")
    private BooleanSetting mOxiClean;

    @SerializedName("DeepFill")
    private StringSetting mDeepFill;

    @SerializedName("Dryness")
    private StringSetting mDryness;

    @SerializedName("DrySys_OpSetDampNotificationToneVolume")
    private StringSetting dampDrySignal ;

    @SerializedName("Cavity_CycleSetSteamEnable")
    private BooleanSetting steamClean;

    /**
     * A primitive, so a missing JSON key leaves it false, never null.
     */
    @SerializedName("SendAsId")
    private boolean mSendAsId;

    /**
     * Every field, through its getter or directly, feeds the hash, so any setter call changes it.
     * Do not mutate a Cycle while it is held in a hash-based collection. Null fields add 0. Each
     * step multiplies by 59, and int overflow wraps silently, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        StringSetting janusDryerTemp = getJanusDryerTemp();
        result = result * PRIME + (janusDryerTemp == null ? 0 : janusDryerTemp.hashCode());
        StringSetting comboTemp = getComboTemp();
        result = result * PRIME + (comboTemp == null ? 0 : comboTemp.hashCode());
        StringSetting comboSoilLevel = getComboSoilLevel();
        result = result * PRIME + (comboSoilLevel == null ? 0 : comboSoilLevel.hashCode());
        StringSetting comboDeepFill = getComboDeepFill();
        result = result * PRIME + (comboDeepFill == null ? 0 : comboDeepFill.hashCode());
        BooleanSetting comboFabricSoftner = getComboFabricSoftner();
        result = result * PRIME + (comboFabricSoftner == null ? 0 : comboFabricSoftner.hashCode());
        String comboWhatToDry = getComboWhatToDry();
        result = result * PRIME + (comboWhatToDry == null ? 0 : comboWhatToDry.hashCode());
        String comboHowToDry = getComboHowToDry();
        result = result * PRIME + (comboHowToDry == null ? 0 : comboHowToDry.hashCode());
        StringSetting comboSpinSpeed = getComboSpinSpeed();
        result = result * PRIME + (comboSpinSpeed == null ? 0 : comboSpinSpeed.hashCode());
        StringSetting comboExtraRinse = getComboExtraRinse();
        result = result * PRIME + (comboExtraRinse == null ? 0 : comboExtraRinse.hashCode());
        StringSetting dampDrySignal = this.dampDrySignal;
        result = result * PRIME + (dampDrySignal == null ? 0 : dampDrySignal.hashCode());
        StringSetting comboDryness = getComboDryness();
        result = result * PRIME + (comboDryness == null ? 0 : comboDryness.hashCode());
        StringSetting comboManualDryTime = getComboManualDryTime();
        result = result * PRIME + (comboManualDryTime == null ? 0 : comboManualDryTime.hashCode());
        StringSetting comboWrinkleShield = getComboWrinkleShield();
        result = result * PRIME + (comboWrinkleShield == null ? 0 : comboWrinkleShield.hashCode());
        BooleanSetting comboDryOnly = getComboDryOnly();
        result = result * PRIME + (comboDryOnly == null ? 0 : comboDryOnly.hashCode());
        String cycleId = getCycleId();
        result = result * PRIME + (cycleId == null ? 0 : cycleId.hashCode());
        String whatTo = getWhatTo();
        result = result * PRIME + (whatTo == null ? 0 : whatTo.hashCode());
        String howTo = getHowTo();
        result = result * PRIME + (howTo == null ? 0 : howTo.hashCode());
        String drying = getDrying();
        result = result * PRIME + (drying == null ? 0 : drying.hashCode());
        // 79 and 97 stand in for true and false because they are distinct non-zero values. That
        // way the flag still shifts the hash even when all other fields are null.
        result = result * PRIME + (isSendAsId() ? 79 : 97);
        String attribute = getAttribute();
        result = result * PRIME + (attribute == null ? 0 : attribute.hashCode());
        String value = getValue();
        result = result * PRIME + (value == null ? 0 : value.hashCode());
        String name = getName();
        result = result * PRIME + (name == null ? 0 : name.hashCode());
        String defaultValue = getDefault();
        result = result * PRIME + (defaultValue == null ? 0 : defaultValue.hashCode());
        String whatToDry = getWhatToDry();
        result = result * PRIME + (whatToDry == null ? 0 : whatToDry.hashCode());
        List<String> enumeration = getEnumeration();
        result = result * PRIME + (enumeration == null ? 0 : enumeration.hashCode());
        String utilityWhatTo = getUtilityWhatTo();
        result = result * PRIME + (utilityWhatTo == null ? 0 : utilityWhatTo.hashCode());
        List<ConcentrationMap> map = this.map;
        result = result * PRIME + (map == null ? 0 : map.hashCode());
        String favCycleId = this.favCycleId;
        result = result * PRIME + (favCycleId == null ? 0 : favCycleId.hashCode());
        String type = this.type;
        result = result * PRIME + (type == null ? 0 : type.hashCode());
        StringSetting washCycleNormal = getWashCycleNormal();
        result = result * PRIME + (washCycleNormal == null ? 0 : washCycleNormal.hashCode());
        StringSetting temperature = getTemperature();
        result = result * PRIME + (temperature == null ? 0 : temperature.hashCode());
        StringSetting soilLevel = getSoilLevel();
        result = result * PRIME + (soilLevel == null ? 0 : soilLevel.hashCode());
        StringSetting spinSpeed = getSpinSpeed();
        result = result * PRIME + (spinSpeed == null ? 0 : spinSpeed.hashCode());
        StringSetting deepFill = getDeepFill();
        result = result * PRIME + (deepFill == null ? 0 : deepFill.hashCode());
        BooleanSetting fabricSoftner = getFabricSoftner();
        result = result * PRIME + (fabricSoftner == null ? 0 : fabricSoftner.hashCode());
        StringSetting delayStart = getDelayStart();
        result = result * PRIME + (delayStart == null ? 0 : delayStart.hashCode());
        String utilityDelayStart = getUtilityDelayStart();
        result = result * PRIME + (utilityDelayStart == null ? 0 : utilityDelayStart.hashCode());
        BooleanSetting deepClean = getDeepClean();
        result = result * PRIME + (deepClean == null ? 0 : deepClean.hashCode());
        BooleanSetting oxiClean = getOxiClean();
        result = result * PRIME + (oxiClean == null ? 0 : oxiClean.hashCode());
        BooleanSetting extraRinse = getExtraRinse();
        result = result * PRIME + (extraRinse == null ? 0 : extraRinse.hashCode());
        BooleanSetting presoak = getPresoak();
        result = result * PRIME + (presoak == null ? 0 : presoak.hashCode());
        BooleanSetting presoakCombo = getPresoakCombo();
        result = result * PRIME + (presoakCombo == null ? 0 : presoakCombo.hashCode());
        BooleanSetting tumbleFreshCombo = getTumbleFreshCombo();
        result = result * PRIME + (tumbleFreshCombo == null ? 0 : tumbleFreshCombo.hashCode());
        StringSetting preSoakTimed = getPreSoakTimed();
        result = result * PRIME + (preSoakTimed == null ? 0 : preSoakTimed.hashCode());
        StringSetting cycleName = getCycleName();
        result = result * PRIME + (cycleName == null ? 0 : cycleName.hashCode());
        BooleanSetting steamClean = this.steamClean;
        result = result * PRIME + (steamClean == null ? 0 : steamClean.hashCode());
        StringSetting dryness = getDryness();
        result = result * PRIME + (dryness == null ? 0 : dryness.hashCode());
        BooleanSetting staticGuard = getStaticGuard();
        result = result * PRIME + (staticGuard == null ? 0 : staticGuard.hashCode());
        BooleanSetting ecoBoost = getEcoBoost();
        result = result * PRIME + (ecoBoost == null ? 0 : ecoBoost.hashCode());
        NumericSetting manualDryTime = getManualDryTime();
        result = result * PRIME + (manualDryTime == null ? 0 : manualDryTime.hashCode());
        StringSetting wrinkleShield = getWrinkleShield();
        result = result * PRIME + (wrinkleShield == null ? 0 : wrinkleShield.hashCode());
        BooleanSetting staticGuardEnabled = getStaticGuardEnabled();
        result = result * PRIME + (staticGuardEnabled == null ? 0 : staticGuardEnabled.hashCode());
        BooleanSetting ecoBoostEnabled = getEcoBoostEnabled();
        result = result * PRIME + (ecoBoostEnabled == null ? 0 : ecoBoostEnabled.hashCode());
        return result;
    }

    /**
     * Lists every field, including ones read directly rather than through getters. Unset values
     * print as "null", and the output can be long because settings objects print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "Cycle(mJanusDryerTemp=" + getJanusDryerTemp() + ", mComboTemp=" + getComboTemp() + ", mComboSoilLevel="
                + getComboSoilLevel() + ", mComboDeepFill=" + getComboDeepFill() + ", mComboFabricSoftner="
                + getComboFabricSoftner() + ", mComboWhatToDry=" + getComboWhatToDry() + ", mComboHowToDry="
                + getComboHowToDry() + ", mComboSpinSpeed=" + getComboSpinSpeed() + ", mComboExtraRinse="
                + getComboExtraRinse() + ", dampDrySignal=" + dampDrySignal + ", mComboDryness=" + getComboDryness()
                + ", mComboManualDryTime=" + getComboManualDryTime() + ", mComboWrinkleShield="
                + getComboWrinkleShield() + ", mComboDryOnly=" + getComboDryOnly() + ", mCycleId=" + getCycleId()
                + ", mWhatTo=" + getWhatTo() + ", mHowTo=" + getHowTo() + ", mDrying=" + getDrying() + ", mSendAsId="
                + isSendAsId() + ", mAttribute=" + getAttribute() + ", mValue=" + getValue() + ", mName=" + getName()
                + ", mDefault=" + getDefault() + ", mWhatToDry=" + getWhatToDry() + ", mEnumeration=" + getEnumeration()
                + ", mUtilityWhatTo=" + getUtilityWhatTo() + ", map=" + map + ", favCycleId=" + favCycleId + ", type="
                + type + ", mWashCycleNormal=" + getWashCycleNormal() + ", mTemperature=" + getTemperature()
                + ", mSoilLevel=" + getSoilLevel() + ", mSpinSpeed=" + getSpinSpeed() + ", mDeepFill=" + getDeepFill()
                + ", mFabricSoftner=" + getFabricSoftner() + ", mDelayStart=" + getDelayStart()
                + ", mUtilityDelayStart=" + getUtilityDelayStart() + ", mDeepClean=" + getDeepClean() + ", mOxiClean="
                + getOxiClean() + ", mExtraRinse=" + getExtraRinse() + ", mPresoak=" + getPresoak() + ", mPresoakCombo="
                + getPresoakCombo() + ", mTumbleFreshCombo=" + getTumbleFreshCombo() + ", mPreSoakTimed="
                + getPreSoakTimed() + ", mCycleName=" + getCycleName() + ", steamClean=" + steamClean + ", mDryness="
                + getDryness() + ", mStaticGuard=" + getStaticGuard() + ", mEcoBoost=" + getEcoBoost()
                + ", mManualDryTime=" + getManualDryTime() + ", mWrinkleShield=" + getWrinkleShield()
                + ", mStaticGuardEnabled=" + getStaticGuardEnabled() + ", mEcoBoostEnabled=" + getEcoBoostEnabled()
                + ")";
    }

    public StringSetting getJanusDryerTemp() {
        return mJanusDryerTemp;
    }

    public void setJanusDryerTemp(StringSetting mJanusDryerTemp) {
        this.mJanusDryerTemp = mJanusDryerTemp;
    }

    public BooleanSetting getComboFabricSoftner() {
        return mComboFabricSoftner;
    }

    public void setComboFabricSoftner(BooleanSetting mComboFabricSoftner) {
        this.mComboFabricSoftner = mComboFabricSoftner;
    }

    public String getComboHowToDry() {
        return mComboHowToDry;
    }

    public void setComboHowToDry(String mComboHowToDry) {
        this.mComboHowToDry = mComboHowToDry;
    }

    public String getCycleId() {
        return mCycleId;
    }

    public void setCycleId(String mCycleId) {
        this.mCycleId = mCycleId;
    }

    public String getWhatTo() {
        return mWhatTo;
    }

    public void setWhatTo(String mWhatTo) {
        this.mWhatTo = mWhatTo;
    }

    public String getHowTo() {
        return mHowTo;
    }

    public void setHowTo(String mHowTo) {
        this.mHowTo = mHowTo;
    }

    public void setSendAsId(boolean mSendAsId) {
        this.mSendAsId = mSendAsId;
    }

    public String getName() {
        return mName;
    }

    public StringSetting getWashCycleNormal() {
        return mWashCycleNormal;
    }

    public void setWashCycleNormal(StringSetting mWashCycleNormal) {
        this.mWashCycleNormal = mWashCycleNormal;
    }

    public StringSetting getTemperature() {
        return mTemperature;
    }

    public void setTemperature(StringSetting mTemperature) {
        this.mTemperature = mTemperature;
    }

    public StringSetting getSoilLevel() {
        return mSoilLevel;
    }

    public void setSoilLevel(StringSetting mSoilLevel) {
        this.mSoilLevel = mSoilLevel;
    }

    public StringSetting getSpinSpeed() {
        return mSpinSpeed;
    }

    public void setSpinSpeed(StringSetting mSpinSpeed) {
        this.mSpinSpeed = mSpinSpeed;
    }

    public StringSetting getDeepFill() {
        return mDeepFill;
    }

    public void setDeepFill(StringSetting mDeepFill) {
        this.mDeepFill = mDeepFill;
    }

    public BooleanSetting getFabricSoftner() {
        return mFabricSoftner;
    }

    public void setFabricSoftner(BooleanSetting mFabricSoftner) {
        this.mFabricSoftner = mFabricSoftner;
    }

    public BooleanSetting getDeepClean() {
        return mDeepClean;
    }

    public void setDeepClean(BooleanSetting mDeepClean) {
        this.mDeepClean = mDeepClean;
    }

    public BooleanSetting getOxiClean() {
        return mOxiClean;
    }

    public void setOxiClean(BooleanSetting mOxiClean) {
        this.mOxiClean = mOxiClean;
    }

    public BooleanSetting getExtraRinse() {
        return mExtraRinse;
    }

    public void setExtraRinse(BooleanSetting mExtraRinse) {
        this.mExtraRinse = mExtraRinse;
    }

    public BooleanSetting getPresoak() {
        return mPresoak;
    }

    public void setPresoak(BooleanSetting mPresoak) {
        this.mPresoak = mPresoak;
    }

    public StringSetting getPreSoakTimed() {
        return mPreSoakTimed;
    }

    public void setPreSoakTimed(StringSetting mPreSoakTimed) {
        this.mPreSoakTimed = mPreSoakTimed;
    }

    public StringSetting getCycleName() {
        return mCycleName;
    }

    public void setCycleName(StringSetting mCycleName) {
        this.mCycleName = mCycleName;
    }

    /**
     * Returns the plain Dryness setting. The combo and Janus dryer values are kept in separate
     * fields with their own getters.
     */
    public StringSetting getDryness() {
        return mDryness;
    }

}
