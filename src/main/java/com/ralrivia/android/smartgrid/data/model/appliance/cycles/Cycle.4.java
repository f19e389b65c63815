package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ConcentrationMap;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization writes every non-transient field, so each setting and list type held here
 * must also be Serializable.
 */
public class Cycle implements Serializable {

    @SerializedName("Value")
    private String mValue;

    @SerializedName("Dryness")
    private StringSetting mDryness;

    @SerializedName("Attribute")
    private String mAttribute;

    @SerializedName("Default")
    private String mDefault;

    @SerializedName("Name")
    private String mName;

    @SerializedName("CycleName")
    private StringSetting mCycleName;

    /**
     * This stays null when the JSON has no such key, so callers must check for null.
     */
    @SerializedName("Enumeration")
    private List<String> mEnumeration = null;

    @Expose
    @SerializedName("Map")
    private List<ConcentrationMap> map = null;

    @SerializedName("WhatTo")
    private String mWhatTo;
    @SerializedName("HowTo")
    private String mHowTo;
    /**
     * "What To Dry" and "DryCavity_CycleSetCycleSelect" are separate keys that feed separate
     * fields and accessors.
     */
    @SerializedName("What To Dry")
    private String mComboWhatToDry;

    @SerializedName("DryCavity_CycleSetCycleSelect")
    private String mWhatToDry;

    @SerializedName("WrinkleShield")
    private StringSetting mWrinkleShield;

    @SerializedName("TumbleFresh")
    private BooleanSetting mTumbleFreshCombo;

    /**
     * The untimed presoak flag and the timed presoak value come from different keys and are kept
     * in separate fields.
     */
    @SerializedName("WashCavity_CycleSetPresoakNotTimedEnable")
    private BooleanSetting mPresoakCombo;

    @SerializedName("WashCavity_CycleSetPresoakTimed")
    private StringSetting mPreSoakTimed;

    @SerializedName("Dry Only")
    private BooleanSetting mComboDryOnly;

    @SerializedName("ManualDryTime")
    private NumericSetting mManualDryTime;

    @SerializedName("StaticGuard")
    private BooleanSetting mStaticGuard;

    @SerializedName("DryCavity_CycleSetEcoBoostEnable")
    private BooleanSetting mEcoBoostEnabled;

    @SerializedName("DryCavity_CycleSetStaticGuardEnable")
    private BooleanSetting mStaticGuardEnabled;

    @SerializedName("DryCavity_CycleSetManualDryTime")
    private StringSetting mComboManualDryTime;

    @SerializedName("DryCavity_CycleSetDryness")
    private StringSetting mComboDryness;

    @SerializedName("DryCavity_CycleSetWrinkleShield")
    private StringSetting mComboWrinkleShield;

    @SerializedName("EcoBoost")
    private BooleanSetting mEcoBoost;

    @SerializedName("Delay Start")
    private StringSetting mDelayStart;

    @SerializedName("Utility Delay Start")
    private String mUtilityDelayStart;

    /**
     * JSON key "Cycle" feeds mUtilityWhatTo, not the cycle name, which comes from "CycleName".
     */
    @SerializedName("Cycle")
    private String mUtilityWhatTo;

    @SerializedName("Drying")
    private String mDrying;

    @SerializedName("DrySys_OpSetDampNotificationToneVolume")
    private StringSetting dampDrySignal;

    @SerializedName("WashCavity_CycleSetDeepFillEnable")
    private StringSetting mComboDeepFill;

    @SerializedName("WashCavity_CycleSetTemperature")
    private StringSetting mComboTemp;

    @SerializedName("DryCavity_CycleSetTemperature")
    private StringSetting mJanusDryerTemp;

    @SerializedName("WashCavity_CycleSetSoilLevel")
    private StringSetting mComboSoilLevel;

    @SerializedName("WashCavity_CycleSetSpinSpeed")
    private StringSetting mComboSpinSpeed;

    @SerializedName("WashCavity_CycleSetExtraRinseSelect")
    private StringSetting mComboExtraRinse;

    @SerializedName("CycleId")
    private String mCycleId;
    private String favCycleId;
    private String type;

    @SerializedName("Cavity_CycleSetSteamEnable")
    private BooleanSetting steamClean;

    public String getFavCycleId() {
        return favCycleId;
    }

    public void setFavCycleId(String favCycleId) {
        this.favCycleId = favCycleId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDryness(StringSetting dryness) {
        mDryness = dryness;
    }

    public BooleanSetting getStaticGuard() {
        return mStaticGuard;
    }

    public void setStaticGuard(BooleanSetting staticGuard) {
        mStaticGuard = staticGuard;
    }

    public void setEcoBoost(BooleanSetting ecoBoost) {
        mEcoBoost = ecoBoost;
    }

    public NumericSetting getManualDryTime() {
        return mManualDryTime;
    }

    public void setManualDryTime(NumericSetting manualDryTime) {
        mManualDryTime = manualDryTime;
    }

    public StringSetting getWrinkleShield() {
        return mWrinkleShield;
    }

    public void setWrinkleShield(StringSetting wrinkleShield) {
        mWrinkleShield = wrinkleShield;
    }

    public BooleanSetting getStaticGuardEnabled() {
        return mStaticGuardEnabled;
    }

    public void setStaticGuardEnabled(BooleanSetting staticGuardEnabled) {
        mStaticGuardEnabled = staticGuardEnabled;
    }

    public BooleanSetting getEcoBoostEnabled() {
        return mEcoBoostEnabled;
    }

    public void setEcoBoostEnabled(BooleanSetting ecoBoostEnabled) {
        mEcoBoostEnabled = ecoBoostEnabled;
    }

    /**
     * This reads the same field as getStaticGuardEnabled; both accessor pairs read and write
     * mStaticGuardEnabled.
     */
    public BooleanSetting getmStaticGuardEnabled() {
        return mStaticGuardEnabled;
    }

    public void setmStaticGuardEnabled(BooleanSetting mStaticGuardEnabled) {
        this.mStaticGuardEnabled = mStaticGuardEnabled;
    }

    /**
     * This reads the same field as getEcoBoostEnabled; both accessor pairs read and write
     * mEcoBoostEnabled.
     */
    public BooleanSetting getmEcoBoostEnabled() {
        return mEcoBoostEnabled;
    }

    public void setmEcoBoostEnabled(BooleanSetting mEcoBoostEnabled) {
        this.mEcoBoostEnabled = mEcoBoostEnabled;
    }

    /**
     * mCycleId is set only by JSON parsing or setOptionsFromMap2; no setter exists for it.
     */
    public String getmCycleId() {
        return mCycleId;
    }

    public String getWhatToDry() {
        return mWhatToDry;
    }

    public void setWhatToDry(String whatToDry) {
        mWhatToDry = whatToDry;
    }

    public String getDrying() {
        return mDrying;
    }

    public void setDrying(String drying) {
        mDrying = drying;
    }

    public String getUtilityDelayStart() {
        return mUtilityDelayStart;
    }

    public void setUtilityDelayStart(String utilityDelayStart) {
        mUtilityDelayStart = utilityDelayStart;
    }

    public String getUtilityWhatTo() {
        return mUtilityWhatTo;
    }

    public void setUtilityWhatTo(String utilityWhatTo) {
        mUtilityWhatTo = utilityWhatTo;
    }

    public StringSetting getDelayStart() {
        return mDelayStart;
    }

    public void setDelayStart(StringSetting delayStart) {
        mDelayStart = delayStart;
    }

    public String getComboWhatToDry() {
        return mComboWhatToDry;
    }

    public void setComboWhatToDry(String comboWhatToDry) {
        mComboWhatToDry = comboWhatToDry;
    }

    /**
     * This returns mHowTo, the field bound to JSON key "HowTo".
     */
    public String getmComboHowToDry() {
        return mHowTo;
    }

    public void setmComboHowToDry(String howTo) {
        mHowTo = howTo;
    }

    public BooleanSetting getTumbleFreshCombo() {
        return mTumbleFreshCombo;
    }

    public void setTumbleFreshCombo(BooleanSetting tumbleFreshCombo) {
        mTumbleFreshCombo = tumbleFreshCombo;
    }

    public BooleanSetting getPresoakCombo() {
        return mPresoakCombo;
    }

    public void setPresoakCombo(BooleanSetting presoakCombo) {
        mPresoakCombo = presoakCombo;
    }

    public StringSetting getmPreSoakTimed() {
        return mPreSoakTimed;
    }

    public void setmPreSoakTimed(StringSetting mPreSoakTimed) {
        this.mPreSoakTimed = mPreSoakTimed;
    }

    public BooleanSetting getComboDryOnly() {
        return mComboDryOnly;
    }

    public void setComboDryOnly(BooleanSetting comboDryOnly) {
        mComboDryOnly = comboDryOnly;
    }

    public StringSetting getComboManualDryTime() {
        return mComboManualDryTime;
    }

    public void setComboManualDryTime(StringSetting comboManualDryTime) {
        mComboManualDryTime = comboManualDryTime;
    }

    public StringSetting getComboDryness() {
        return mComboDryness;
    }

    public void setComboDryness(StringSetting comboDryness) {
        mComboDryness = comboDryness;
    }

    public StringSetting getComboWrinkleShield() {
        return mComboWrinkleShield;
    }

    public void setComboWrinkleShield(StringSetting comboWrinkleShield) {
        mComboWrinkleShield = comboWrinkleShield;
    }

    public StringSetting getDampDrySignal() {
        return dampDrySignal;
    }

    public void setDampDrySignal(StringSetting dampDrySignal) {
        this.dampDrySignal = dampDrySignal;
    }

    public StringSetting getmJanusDryerTemp() {
        return mJanusDryerTemp;
    }

    public void setmJanusDryerTemp(StringSetting mJanusDryerTemp) {
        this.mJanusDryerTemp = mJanusDryerTemp;
    }

    public StringSetting getComboTemp() {
        return mComboTemp;
    }

    public void setComboTemp(StringSetting comboTemp) {
        mComboTemp = comboTemp;
    }

    public StringSetting getComboSoilLevel() {
        return mComboSoilLevel;
    }

    public void setComboSoilLevel(StringSetting comboSoilLevel) {
        mComboSoilLevel = comboSoilLevel;
    }

    public StringSetting getComboDeepFill() {
        return mComboDeepFill;
    }

    public void setComboDeepFill(StringSetting comboDeepFill) {
        mComboDeepFill = comboDeepFill;
    }

    public StringSetting getComboSpinSpeed() {
        return mComboSpinSpeed;
    }

    public void setComboSpinSpeed(StringSetting comboSpinSpeed) {
        mComboSpinSpeed = comboSpinSpeed;
    }

    public StringSetting getComboExtraRinse() {
        return mComboExtraRinse;
    }

    public void setComboExtraRinse(StringSetting comboExtraRinse) {
        mComboExtraRinse = comboExtraRinse;
    }

    public List<String> getEnumeration() {
        return mEnumeration;
    }

    public void setEnumeration(List<String> enumeration) {
        mEnumeration = enumeration;
    }

    public List<ConcentrationMap> getMap() {
        return map;
    }

    public void setMap(List<ConcentrationMap> map) {
        this.map = map;
    }

    public String getAttribute() {
        return mAttribute;
    }

    public void setAttribute(String attribute) {
        mAttribute = attribute;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getDefault() {
        return mDefault;
    }

    public void setDefault(String _default) {
        this.mDefault = _default;
    }

    public StringSetting getmCycleName() {
        return mCycleName;
    }


    public BooleanSetting getSteamClean() {
        return steamClean;
    }

    public void setSteamClean(BooleanSetting steamClean) {
        this.steamClean = steamClean;
    }

    /**
     * Copies the option values present in the map into this cycle,
     * creating any setting that does not exist yet.
     */
    public void setOptionsFromMap2(Map<String, ?> map) {
        // The map must not be null. A key that is absent or maps to null leaves the current value
        // untouched, so this method can set options but never clear them. Each value must already
        // have its cast type (String, Boolean or Number), or a ClassCastException stops the copy
        // part way, with the options before it already applied.
        if (map.get("CycleId") != null) {
            mCycleId = (String) map.get("CycleId");
        }
        // mWhatTo has no accessor; it is filled only from JSON key "WhatTo" or from this map.
        if (map.get("WhatTo") != null) {
            mWhatTo = (String) map.get("WhatTo");
        }
        if (map.get("HowTo") != null) {
            // This is the same field that getmComboHowToDry returns.
            mHowTo = (String) map.get("HowTo");
        }

        if (map.get("Temperature") != null) {
            // The setting is created before setSelected is called so that a cycle parsed without
            // this option does not throw. An existing setting is reused and keeps its other
            // fields; only its selection changes.
            if (getTemperature() == null)
                setTemperature(new StringSetting());
            getTemperature().setSelected((String) map.get("Temperature"));
        }

        if (map.get("SoilLevel") != null) {
            if (getSoilLevel() == null)
                setSoilLevel(new StringSetting());
            getSoilLevel().setSelected((String) map.get("SoilLevel"));
        }
        if (map.get("DeepFill") != null) {
            if (getDeepFill() == null)
                setDeepFill(new StringSetting());
            getDeepFill().setSelected((String) map.get("DeepFill"));
        }

        if (map.get("SpinSpeed") != null) {
            if (getSpinSpeed() == null)
                setSpinSpeed(new StringSetting());
            getSpinSpeed().setSelected((String) map.get("SpinSpeed"));
        }
        if (map.get("DeepClean") != null) {
            if (getDeepClean() == null)
                setDeepClean(new BooleanSetting());
            getDeepClean().setSelected((Boolean) map.get("DeepClean"));
        }
        if (map.get("FabricSoftner") != null) {
            if (getFabricSoftner() == null)
                setFabricSoftner(new BooleanSetting());
            getFabricSoftner().setSelected((Boolean) map.get("FabricSoftner"));
        }
        if (map.get("OxiClean") != null) {
            if (getOxiClean() == null)
                setOxiClean(new BooleanSetting());
            getOxiClean().setSelected((Boolean) map.get("OxiClean"));
        }
        if (map.get("ExtraRinse") != null) {
            if (getExtraRinse() == null)
                setExtraRinse(new BooleanSetting());
            getExtraRinse().setSelected((Boolean) map.get("ExtraRinse"));
        }
        if (map.get("Presoak") != null) {
            if (getPresoak() == null)
                setPresoak(new BooleanSetting());
            getPresoak().setSelected((Boolean) map.get("Presoak"));
        }
        if (map.get("Dryness") != null) {
            if (getDryness() == null)
                setDryness(new StringSetting());
            getDryness().setSelected((String) map.get("Dryness"));
        }
        if (map.get("StaticGuard") != null) {
            if (getStaticGuard() == null)
                setStaticGuard(new BooleanSetting());
            getStaticGuard().setSelected((Boolean) map.get("StaticGuard"));
        }
        if (map.get("EcoBoost") != null) {
            if (getEcoBoost() == null)
                setEcoBoost(new BooleanSetting());
            getEcoBoost().setSelected((Boolean) map.get("EcoBoost"));
        }
        if (map.get("ManualDryTime") != null) {
            if (getManualDryTime() == null)
                setManualDryTime(new NumericSetting());
            // Any Number is accepted because JSON-derived maps often hold Double. intValue
            // truncates toward zero, so 45.0 and 45.9 both become 45.
            Number number = (Number) map.get("ManualDryTime");
            getManualDryTime().setSelected(number.intValue());
        }
        if (map.get("WrinkleShield") != null) {
            if (getWrinkleShield() == null)
                setWrinkleShield(new StringSetting());
            getWrinkleShield().setSelected((String) map.get("WrinkleShield"));
        }
        if (map.get("CycleName") != null) {
            if (getCycleName() == null)
                setCycleName(new StringSetting());
            getCycleName().setSelected((String) map.get("CycleName"));
        }
    }

}
