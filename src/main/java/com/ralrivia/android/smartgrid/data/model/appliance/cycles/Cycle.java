package com.ralrivia.android.smartgrid.data.model.appliance.cycles;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ConcentrationMap;

import java.io.Serializable;
import java.util.List;

public class Cycle implements Serializable {

    public static final String TAG = "Cycle";

    public static final String UTF_8 = "UTF-8";
    public static final String ISO_8859_1 = "ISO-8859-1";

    /**
     * The constants below double as Gson annotation values, which must be compile-time constants.
     * Changing one changes the JSON key its field reads and writes, so payloads using the old key
     * stop filling that field.
     */
    public static final String CYCLE_OPTIONS = "CycleOptionsWHR_";
    public static final String DEEP_FILL_COMBO = "Deep Fill";
    public static final String EXTRA_RINSE_COMBO = "Extra Rinse";
    public static final String FABRIC_SOFTNER_COMBO = "Fabric Care";
    public static final String SOIL_LEVEL_COMBO = "Soil Level";
    public static final String SPIN_SPEED_COMBO = "Spin Speed";
    public static final String HOW_TO_WASH = "How To Wash";
    public static final String DAMP_DRY_SIGNAL = "Damp Dry Signal";
    public static final String STATIC_REDUCE = "Static Reduce";
    /**
     * Same text as SOIL_LEVEL_COMBO, so a comparison against either one matches the same input.
     */
    public static final String SOIL_LEVEL_WITH_SPACE = "Soil Level";
    private static final String SEND_AS_ID = "SendAsId";
    public static final String NAME = "Name";
    public static final String VALUE = "Value";
    public static final String DEFAULT = "Default";
    public static final String LIST = "List";
    public static final String MANUALDRYTIME = "Drying Time";

    public static final String ATTRIBUTE = "Attribute";
    public static final String COMPARTMENT = "Compartment_";
    public static final String CYCLE_ID = "CycleId";
    public static final String CYCLE_NAME = "CycleName";
    public static final String Cavity_CycleSetSteamEnable = "Cavity_CycleSetSteamEnable";
    public static final String DEEP_CLEAN = "DeepClean";
    public static final String DEEP_FILL = "DeepFill";
    public static final String DELAY_START = "Delay Start";
    public static final String DELAY_START_UTILITY = "Utility Delay Start";
    public static final String DRYING = "Drying";
    public static final String DRYING_LEVEL = "Drying Level";
    public static final String DRYNESS = "Dryness";
    public static final String DRY_CAVITY_CYCLE_SET_CYCLE_SELECT = "DryCavity_CycleSetCycleSelect";
    public static final String DRY_CAVITY_CYCLE_SET_DRYNESS = "DryCavity_CycleSetDryness";
    public static final String DRY_CAVITY_CYCLE_SET_MANUAL_DRY_TIME = "DryCavity_CycleSetManualDryTime";
    public static final String DRY_ONLY = "Dry Only";
    public static final String DryCavity_CycleSetEcoBoostEnable = "DryCavity_CycleSetEcoBoostEnable";
    public static final String DryCavity_CycleSetStaticGuardEnable = "DryCavity_CycleSetStaticGuardEnable";
    public static final String DryCavity_CycleSetTemperature = "DryCavity_CycleSetTemperature";
    public static final String DryCavity_CycleSetWrinkleShield = "DryCavity_CycleSetWrinkleShield";
    public static final String ECO_BOOST = "EcoBoost";
    public static final String ECO_BOOST_Name = "Eco Boost";
    /**
     * The trailing escape is the trademark sign, so this never equals ECO_BOOST or ECO_BOOST_Name
     * in a string comparison.
     */
    public static final String ECO_BOOST_TM = "EcoBoost\u2122";
    public static final String ENUMERATION = "Enumeration";
    public static final String EXTRA_RINSE = "ExtraRinse";
    public static final String FABRIC_SOFTNER = "FabricSoftner";
    public static final String HOW_TO = "HowTo";
    public static final String HOW_TO_DRY = "How To Dry";
    public static final String Heat_Level = "Heat level";
    public static final String MANUAL_DRY_TIME = "ManualDryTime";
    public static final String NONE_SET = "None Set";
    public static final String OXI = "Oxi";
    public static final String OXI_CLEAN = "OxiClean";
    public static final String PRESOAK = "Presoak";
    public static final String SECTION_PLUS_CLEAN = "Plus Clean";
    public static final String SECTION_UNNAMED = "";
    public static final String SOIL_LEVEL = "SoilLevel";
    public static final String SPIN_SPEED = "SpinSpeed";
    public static final String STATIC_GUARD = "StaticGuard";
    public static final String STATIC_GUARD_NAME = "Static Guard";
    public static final String STEAM = "Steam";
    public static final String STEAM_CLEAN = "Steam Clean";
    public static final String TEMPERATURE = "Temperature";
    public static final String TIME = "00:00";
    public static final String TUMBLE_FRESH = "TumbleFresh";
    public static final String TUMBLE_FRESH_NAME = "FanFresh";
    public static final String UTILITY = "Utility Tools";
    public static final String UTILITY_CYCLE = "Cycle";
    public static final String WHAT_TO = "WhatTo";
    public static final String WHAT_TO_DRY = "What To Dry";
    public static final String WHAT_TO_WASH = "What To Wash";
    public static final String WRINKLE_SHIELD = "WrinkleShield";
    public static final String WRINKLE_SHIELD_COMBO = "Wrinkle Shield";
    public static final String WashCavity_CycleSetDeepFillEnable = "WashCavity_CycleSetDeepFillEnable";
    public static final String WashCavity_CycleSetExtraRinseSelect = "WashCavity_CycleSetExtraRinseSelect";
    public static final String WashCavity_CycleSetFabricSoftner = "WashCavity_CycleSetFabricSoftner";
    public static final String WashCavity_CycleSetPresoakNotTimedEnable = "WashCavity_CycleSetPresoakNotTimedEnable";
    public static final String WashCavity_CycleSetPresoakTimed = "WashCavity_CycleSetPresoakTimed";
    public static final String WashCavity_CycleSetSoilLevel = "WashCavity_CycleSetSoilLevel";
    public static final String WashCavity_CycleSetSpinSpeed = "WashCavity_CycleSetSpinSpeed";
    public static final String WashCavity_CycleSetTemperature = "WashCavity_CycleSetTemperature";
    public static final String WashCycleNormal = "WashCycleNormal";

    /**
     * Every serialized name in this class, including the bare field names of favCycleId and type,
     * has to stay unique. Gson refuses to build an adapter for a class that declares two fields
     * with the same JSON name.
     */
    @SerializedName(CYCLE_NAME)
    private StringSetting mCycleName;
    @SerializedName(TEMPERATURE)
    private StringSetting mTemperature;
    @SerializedName(SOIL_LEVEL)
    private StringSetting mSoilLevel;
    @SerializedName(HOW_TO)
    private String mHowTo;
    @SerializedName(WHAT_TO)
    private String mWhatTo;
    @SerializedName(NAME)
    private String mName;
    @SerializedName(VALUE)
    private String mValue;
    @SerializedName(CYCLE_ID)
    private String mCycleId;
    /**
     * A primitive, so a payload without this key leaves it false rather than null.
     */
    @SerializedName(SEND_AS_ID)
    private boolean mSendAsId;
    @SerializedName(ATTRIBUTE)
    private String mAttribute;
    @SerializedName(DEFAULT)
    private String mDefault;
    @SerializedName(ENUMERATION)
    private List<String> mEnumeration = null;
    @Expose
    @SerializedName("Map")
    private List<ConcentrationMap> map = null;

    @SerializedName(PRESOAK)
    private BooleanSetting mPresoak;

    @SerializedName(DEEP_CLEAN)
    private BooleanSetting mDeepClean;

    @SerializedName(EXTRA_RINSE)
    private BooleanSetting mExtraRinse;

    @SerializedName(WRINKLE_SHIELD)
    private StringSetting mWrinkleShield;

    @SerializedName(DRYNESS)
    private StringSetting mDryness;

    @SerializedName(DEEP_FILL)
    private StringSetting mDeepFill;

    @SerializedName(MANUAL_DRY_TIME)
    private NumericSetting mManualDryTime;

    @SerializedName(FABRIC_SOFTNER)
    private BooleanSetting mFabricSoftner;

    @SerializedName(STATIC_GUARD)
    private BooleanSetting mStaticGuard;

    @SerializedName(TUMBLE_FRESH)
    private BooleanSetting mTumbleFreshCombo;

    @SerializedName(SPIN_SPEED)
    private StringSetting mSpinSpeed;

    @SerializedName(DELAY_START)
    private StringSetting mDelayStart;

    @SerializedName(OXI_CLEAN)
    private BooleanSetting mOxiClean;

    @SerializedName(ECO_BOOST)
    private BooleanSetting mEcoBoost;

    @SerializedName(DRY_ONLY)
    private BooleanSetting mComboDryOnly;

    @SerializedName(DRYING)
    private String mDrying;

    @SerializedName(HOW_TO_DRY)
    private String mComboHowToDry;

    @SerializedName(WHAT_TO_DRY)
    private String mComboWhatToDry;

    @SerializedName(UTILITY_CYCLE)
    private String mUtilityWhatTo;

    @SerializedName(DELAY_START_UTILITY)
    private String mUtilityDelayStart;

    private String favCycleId;

    private String type;

    /**
     * The key is written inline here instead of through a constant, so a rename of the constants
     * above leaves it untouched.
     */
    @SerializedName("DrySys_OpSetDampNotificationToneVolume")
    private StringSetting dampDrySignal;

    @SerializedName(Cavity_CycleSetSteamEnable)
    private BooleanSetting steamClean;

    @SerializedName(WashCavity_CycleSetTemperature)
    private StringSetting mComboTemp;

    @SerializedName(WashCycleNormal)
    private StringSetting mWashCycleNormal;

    @SerializedName(WashCavity_CycleSetSoilLevel)
    private StringSetting mComboSoilLevel;

    @SerializedName(WashCavity_CycleSetExtraRinseSelect)
    private StringSetting mComboExtraRinse;

    @SerializedName(WashCavity_CycleSetSpinSpeed)
    private StringSetting mComboSpinSpeed;

    @SerializedName(WashCavity_CycleSetFabricSoftner)
    private BooleanSetting mComboFabricSoftner;

    @SerializedName(DryCavity_CycleSetWrinkleShield)
    private StringSetting mComboWrinkleShield;

    @SerializedName(WashCavity_CycleSetDeepFillEnable)
    private StringSetting mComboDeepFill;

    @SerializedName(WashCavity_CycleSetPresoakTimed)
    private StringSetting mPreSoakTimed;

    @SerializedName(WashCavity_CycleSetPresoakNotTimedEnable)
    private BooleanSetting mPresoakCombo;

    @SerializedName(DryCavity_CycleSetEcoBoostEnable)
    private BooleanSetting mEcoBoostEnabled;

    @SerializedName(DryCavity_CycleSetStaticGuardEnable)
    private BooleanSetting mStaticGuardEnabled;

    @SerializedName(DryCavity_CycleSetTemperature)
    private StringSetting mJanusDryerTemp;

    @SerializedName(DRY_CAVITY_CYCLE_SET_MANUAL_DRY_TIME)
    private StringSetting mComboManualDryTime;

    @SerializedName(DRY_CAVITY_CYCLE_SET_DRYNESS)
    private StringSetting mComboDryness;

    @SerializedName(DRY_CAVITY_CYCLE_SET_CYCLE_SELECT)
    private String mWhatToDry;

    /**
     * instanceof is false for null, so a null argument returns false. Any subclass instance
     * returns true unless that subclass overrides this.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Cycle;
    }

}
