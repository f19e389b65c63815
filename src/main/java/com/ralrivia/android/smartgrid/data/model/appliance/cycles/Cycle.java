/*
 * Models one laundry cycle choice and its options. Gson fills it from appliance capability JSON,
 * or the Appliance constructor fills it from a map of live appliance values. It is then turned
 * back into command requests, stored data objects and display lists. The Appliance constructor
 * picks a parser by model key, converts raw enum keys to names with getEnumValueFromDDMUsingKey,
 * then calls setComboOptionsFromMap, setDryerOptionFromMap or setOptionsFromMap. Three field
 * families live side by side: classic options, wash and dry cavity options, and dryer options;
 * each builder reads only its own family. Command builders convert selections back to enum keys
 * with getEnumKeyFromDDM, falling back to 0 or raw text.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ConcentrationMap;

import java.io.Serializable;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import timber.log.Timber;
import androidx.fragment.app.FragmentActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import java.io.UnsupportedEncodingException;
import android.content.Context;
import android.text.TextUtils;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.util.SmartStringUtils;
import android.text.format.DateFormat;
import com.ralrivia.android.smartwp.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import org.joda.time.Period;

/**
 * Implements Serializable, so Java serialization of a Cycle succeeds only if every non-null value
 * it holds is serializable too. That includes the StringSetting, BooleanSetting and NumericSetting
 * holders and the ConcentrationMap entries.
 */
public class Cycle implements Serializable {

    public static final String TAG = "Cycle";

    public static final String UTF_8 = "UTF-8";
    public static final String ISO_8859_1 = "ISO-8859-1";

    /**
     * Prefix of the classic option keys. setOptionsFromMap reads this prefix joined to an option
     * name, for example the temperature and dryness keys, and the classic command paths send keys
     * of the same form.
     */
    public static final String CYCLE_OPTIONS = "CycleOptionsWHR_";
    /**
     * Display names for wash and dry cavity options. getJanusWasherSettings and getComboSettings
     * give CycleSetting entries names with this same text as literals, so editing one side alone
     * makes the two disagree.
     */
    public static final String DEEP_FILL_COMBO = "Deep Fill";
    public static final String EXTRA_RINSE_COMBO = "Extra Rinse";
    public static final String FABRIC_SOFTNER_COMBO = "Fabric Care";
    public static final String SOIL_LEVEL_COMBO = "Soil Level";
    public static final String SPIN_SPEED_COMBO = "Spin Speed";
    public static final String HOW_TO_WASH = "How To Wash";
    public static final String DAMP_DRY_SIGNAL = "Damp Dry Signal";
    public static final String STATIC_REDUCE = "Static Reduce";
    /**
     * Same text as SOIL_LEVEL_COMBO. setComboOptionsFromMap also reads a map entry under this
     * spaced name, after the cavity soil level key, so that entry wins when both are present.
     */
    public static final String SOIL_LEVEL_WITH_SPACE = "Soil Level";
    /**
     * Private JSON member name for mSendAsId. The stored flag is only one of the three inputs that
     * isSendAsId combines.
     */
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
    /**
     * Keys that start with Cavity_ are read for steam and delay by both the combo and the dryer
     * parsers. Keys starting with WashCavity_ or DryCavity_ each belong to one cavity.
     */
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
    /**
     * The same text appears as a literal in the delay code. There a delay of 00:00 means no delay
     * in most branches, but means the coming midnight in the 24-hour branch of getDelayAttribute
     * and getDelayTimeAttribute.
     */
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
     * Classic option holders follow. Each stays null until JSON supplies it or a map parser
     * creates it on first use. Every builder skips a null holder, so null means the option is not
     * offered for this cycle.
     */
    @SerializedName(CYCLE_NAME)
    private StringSetting mCycleName;
    @SerializedName(TEMPERATURE)
    private StringSetting mTemperature;
    @SerializedName(SOIL_LEVEL)
    private StringSetting mSoilLevel;
    /**
     * How-to and what-to names form the two-level cycle choice. The Appliance constructor stores
     * enum names here, not raw keys, and the command builders turn them back into keys with
     * getEnumKeyFromDDM.
     */
    @SerializedName(HOW_TO)
    private String mHowTo;
    @SerializedName(WHAT_TO)
    private String mWhatTo;
    @SerializedName(NAME)
    private String mName;
    @SerializedName(VALUE)
    private String mValue;
    /**
     * Cycle id as text. The classic command path sends it when the what/how pair is missing or has
     * no enum key, and isSendAsId consults it when deciding how a saved cycle is stored.
     */
    @SerializedName(CYCLE_ID)
    private String mCycleId;
    @SerializedName(SEND_AS_ID)
    private boolean mSendAsId;
    @SerializedName(ATTRIBUTE)
    private String mAttribute;
    /**
     * Default entry of a combo capability record. The Appliance constructor copies it into mWhatTo
     * when the record's enumeration contains the how-to name. copyCombo and copyJanusDryer place
     * it into the copy's how-to.
     */
    @SerializedName(DEFAULT)
    private String mDefault;
    /**
     * Values covered by one capability record. The Appliance constructor calls contains on it for
     * each parsed combo record, so every such record must carry this member.
     */
    @SerializedName(ENUMERATION)
    private List<String> mEnumeration = null;
    @Expose
    @SerializedName("Map")
    private List<ConcentrationMap> map = null;

    /**
     * Classic on/off options. setOptionsFromMap sets them from numbers, where 1 selects and any
     * other integer clears. The classic command paths send them back as 1 or 0.
     */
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

    /**
     * Manual dry time holds an integer selection. getSettings lists it only when the holder
     * reports that it can change, and the classic command paths send its int value with no enum
     * lookup.
     */
    @SerializedName(MANUAL_DRY_TIME)
    private NumericSetting mManualDryTime;

    @SerializedName(FABRIC_SOFTNER)
    private BooleanSetting mFabricSoftner;

    @SerializedName(STATIC_GUARD)
    private BooleanSetting mStaticGuard;

    /**
     * Read from the TumbleFresh JSON member. The combo parser fills it from the wash cavity
     * freshening key, and the combo builders send it back under that key.
     */
    @SerializedName(TUMBLE_FRESH)
    private BooleanSetting mTumbleFreshCombo;

    @SerializedName(SPIN_SPEED)
    private StringSetting mSpinSpeed;

    /**
     * Delay selection text. Map parsers store whole seconds as integer text. getDelayAttribute
     * reads it as a clock time on 24-hour phones and for two model checks, and as a count of
     * seconds for other models on 12-hour phones.
     */
    @SerializedName(DELAY_START)
    private StringSetting mDelayStart;

    @SerializedName(OXI_CLEAN)
    private BooleanSetting mOxiClean;

    @SerializedName(ECO_BOOST)
    private BooleanSetting mEcoBoost;

    @SerializedName(DRY_ONLY)
    private BooleanSetting mComboDryOnly;

    /**
     * Drying mode text derived by the combo and dryer parsers: Off, Auto or Timed, following the
     * rules traced in setComboOptionsFromMap. JSON can also supply it under its own member name.
     */
    @SerializedName(DRYING)
    private String mDrying;

    /**
     * Filled only by JSON or setComboHowToDry. getmComboHowToDry, despite its name, reads mHowTo
     * and not this field.
     */
    @SerializedName(HOW_TO_DRY)
    private String mComboHowToDry;

    @SerializedName(WHAT_TO_DRY)
    private String mComboWhatToDry;

    /**
     * When non-null, toApplianceCommandRequestCombo takes the utility path for the combo, washer
     * and dryer model keys, and ignores the planned what-to and how-to there.
     */
    @SerializedName(UTILITY_CYCLE)
    private String mUtilityWhatTo;

    /**
     * Delay used on the utility path. Combo models convert it with a delay helper. Washer models
     * send it unchanged as text, or 0 for the none-set word.
     */
    @SerializedName(DELAY_START_UTILITY)
    private String mUtilityDelayStart;

    private String favCycleId;

    private String type;
    /**
     * Damp-dry tone level. The dryer parser reads it, both dryer settings lists show it, and the
     * dryer command branch sends it through its enum key.
     */
    @SerializedName("DrySys_OpSetDampNotificationToneVolume")
    private StringSetting dampDrySignal;

    /**
     * Steam holder shared by the combo and dryer paths. Both parsers set it from the common
     * Cavity_ steam key.
     */
    @SerializedName(Cavity_CycleSetSteamEnable)
    private BooleanSetting steamClean;

    /**
     * Wash and dry cavity holders follow. setComboOptionsFromMap and setDryerOptionFromMap fill
     * them, and the combo and dryer builders read them.
     */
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

    /**
     * Dryer temperature, filled from the dry cavity temperature key by setDryerOptionFromMap.
     * getJanusDryerTemp and getmJanusDryerTemp both return it.
     */
    @SerializedName(DryCavity_CycleSetTemperature)
    private StringSetting mJanusDryerTemp;

    @SerializedName(DRY_CAVITY_CYCLE_SET_MANUAL_DRY_TIME)
    private StringSetting mComboManualDryTime;

    @SerializedName(DRY_CAVITY_CYCLE_SET_DRYNESS)
    private StringSetting mComboDryness;

    /**
     * Bound to the dry cavity cycle-select JSON member. The Appliance constructor writes
     * mComboWhatToDry instead. The dryer command branch sends this value after the plan selection
     * when it is set.
     */
    @SerializedName(DRY_CAVITY_CYCLE_SET_CYCLE_SELECT)
    private String mWhatToDry;

    /**
     * Lets a subclass that overrides this method refuse equality with a plain Cycle, which keeps
     * equals symmetric when subclasses add state of their own.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Cycle;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cycle)) return false;
        final Cycle other = (Cycle) o;
        // Asks the other object rather than this one, so a subclass instance on the other side can
        // decline the comparison.
        if (!other.canEqual(this)) return false;
        final Object this$janusDryerTemp = this.getJanusDryerTemp();
        final Object other$janusDryerTemp = other.getJanusDryerTemp();
        if (this$janusDryerTemp == null ? other$janusDryerTemp != null : !this$janusDryerTemp.equals(other$janusDryerTemp))
            return false;
        final Object this$comboTemp = this.getComboTemp();
        final Object other$comboTemp = other.getComboTemp();
        if (this$comboTemp == null ? other$comboTemp != null : !this$comboTemp.equals(other$comboTemp))
            return false;
        final Object this$comboSoilLevel = this.getComboSoilLevel();
        final Object other$comboSoilLevel = other.getComboSoilLevel();
        if (this$comboSoilLevel == null ? other$comboSoilLevel != null : !this$comboSoilLevel.equals(other$comboSoilLevel))
            return false;
        final Object this$comboDeepFill = this.getComboDeepFill();
        final Object other$comboDeepFill = other.getComboDeepFill();
        if (this$comboDeepFill == null ? other$comboDeepFill != null : !this$comboDeepFill.equals(other$comboDeepFill))
            return false;
        final Object this$comboFabricSoftner = this.getComboFabricSoftner();
        final Object other$comboFabricSoftner = other.getComboFabricSoftner();
        if (this$comboFabricSoftner == null ? other$comboFabricSoftner != null : !this$comboFabricSoftner.equals(other$comboFabricSoftner))
            return false;
        final Object this$comboWhatToDry = this.getComboWhatToDry();
        final Object other$comboWhatToDry = other.getComboWhatToDry();
        if (this$comboWhatToDry == null ? other$comboWhatToDry != null : !this$comboWhatToDry.equals(other$comboWhatToDry))
            return false;
        final Object this$comboHowToDry = this.getComboHowToDry();
        final Object other$comboHowToDry = other.getComboHowToDry();
        if (this$comboHowToDry == null ? other$comboHowToDry != null : !this$comboHowToDry.equals(other$comboHowToDry))
            return false;
        final Object this$comboSpinSpeed = this.getComboSpinSpeed();
        final Object other$comboSpinSpeed = other.getComboSpinSpeed();
        if (this$comboSpinSpeed == null ? other$comboSpinSpeed != null : !this$comboSpinSpeed.equals(other$comboSpinSpeed))
            return false;
        final Object this$comboExtraRinse = this.getComboExtraRinse();
        final Object other$comboExtraRinse = other.getComboExtraRinse();
        if (this$comboExtraRinse == null ? other$comboExtraRinse != null : !this$comboExtraRinse.equals(other$comboExtraRinse))
            return false;
        // dampDrySignal, map, favCycleId, type and steamClean are read straight from their fields.
        // Their getters, where present, return the same fields.
        final Object this$dampDrySignal = this.dampDrySignal;
        final Object other$dampDrySignal = other.dampDrySignal;
        if (this$dampDrySignal == null ? other$dampDrySignal != null : !this$dampDrySignal.equals(other$dampDrySignal))
            return false;
        final Object this$comboDryness = this.getComboDryness();
        final Object other$comboDryness = other.getComboDryness();
        if (this$comboDryness == null ? other$comboDryness != null : !this$comboDryness.equals(other$comboDryness))
            return false;
        final Object this$comboManualDryTime = this.getComboManualDryTime();
        final Object other$comboManualDryTime = other.getComboManualDryTime();
        if (this$comboManualDryTime == null ? other$comboManualDryTime != null : !this$comboManualDryTime.equals(other$comboManualDryTime))
            return false;
        final Object this$comboWrinkleShield = this.getComboWrinkleShield();
        final Object other$comboWrinkleShield = other.getComboWrinkleShield();
        if (this$comboWrinkleShield == null ? other$comboWrinkleShield != null : !this$comboWrinkleShield.equals(other$comboWrinkleShield))
            return false;
        final Object this$comboDryOnly = this.getComboDryOnly();
        final Object other$comboDryOnly = other.getComboDryOnly();
        if (this$comboDryOnly == null ? other$comboDryOnly != null : !this$comboDryOnly.equals(other$comboDryOnly))
            return false;
        final Object this$cycleId = this.getCycleId();
        final Object other$cycleId = other.getCycleId();
        if (this$cycleId == null ? other$cycleId != null : !this$cycleId.equals(other$cycleId))
            return false;
        final Object this$whatTo = this.getWhatTo();
        final Object other$whatTo = other.getWhatTo();
        if (this$whatTo == null ? other$whatTo != null : !this$whatTo.equals(other$whatTo))
            return false;
        final Object this$howTo = this.getHowTo();
        final Object other$howTo = other.getHowTo();
        if (this$howTo == null ? other$howTo != null : !this$howTo.equals(other$howTo))
            return false;
        final Object this$drying = this.getDrying();
        final Object other$drying = other.getDrying();
        if (this$drying == null ? other$drying != null : !this$drying.equals(other$drying))
            return false;
        // Compares the derived isSendAsId rather than mSendAsId. Two cycles whose stored flags
        // differ still match when both derive true, for instance when both have an empty how-to
        // and the same non-empty cycle id.
        if (this.isSendAsId() != other.isSendAsId()) return false;
        final Object this$attribute = this.getAttribute();
        final Object other$attribute = other.getAttribute();
        if (this$attribute == null ? other$attribute != null : !this$attribute.equals(other$attribute))
            return false;
        final Object this$value = this.getValue();
        final Object other$value = other.getValue();
        if (this$value == null ? other$value != null : !this$value.equals(other$value))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name))
            return false;
        final Object this$default = this.getDefault();
        final Object other$default = other.getDefault();
        if (this$default == null ? other$default != null : !this$default.equals(other$default))
            return false;
        final Object this$whatToDry = this.getWhatToDry();
        final Object other$whatToDry = other.getWhatToDry();
        if (this$whatToDry == null ? other$whatToDry != null : !this$whatToDry.equals(other$whatToDry))
            return false;
        final Object this$enumeration = this.getEnumeration();
        final Object other$enumeration = other.getEnumeration();
        if (this$enumeration == null ? other$enumeration != null : !this$enumeration.equals(other$enumeration))
            return false;
        final Object this$utilityWhatTo = this.getUtilityWhatTo();
        final Object other$utilityWhatTo = other.getUtilityWhatTo();
        if (this$utilityWhatTo == null ? other$utilityWhatTo != null : !this$utilityWhatTo.equals(other$utilityWhatTo))
            return false;
        final Object this$map = this.map;
        final Object other$map = other.map;
        if (this$map == null ? other$map != null : !this$map.equals(other$map))
            return false;
        final Object this$favCycleId = this.favCycleId;
        final Object other$favCycleId = other.favCycleId;
        if (this$favCycleId == null ? other$favCycleId != null : !this$favCycleId.equals(other$favCycleId))
            return false;
        final Object this$type = this.type;
        final Object other$type = other.type;
        if (this$type == null ? other$type != null : !this$type.equals(other$type))
            return false;
        final Object this$washCycleNormal = this.getWashCycleNormal();
        final Object other$washCycleNormal = other.getWashCycleNormal();
        if (this$washCycleNormal == null ? other$washCycleNormal != null : !this$washCycleNormal.equals(other$washCycleNormal))
            return false;
        final Object this$temperature = this.getTemperature();
        final Object other$temperature = other.getTemperature();
        if (this$temperature == null ? other$temperature != null : !this$temperature.equals(other$temperature))
            return false;
        final Object this$soilLevel = this.getSoilLevel();
        final Object other$soilLevel = other.getSoilLevel();
        if (this$soilLevel == null ? other$soilLevel != null : !this$soilLevel.equals(other$soilLevel))
            return false;
        final Object this$spinSpeed = this.getSpinSpeed();
        final Object other$spinSpeed = other.getSpinSpeed();
        if (this$spinSpeed == null ? other$spinSpeed != null : !this$spinSpeed.equals(other$spinSpeed))
            return false;
        final Object this$deepFill = this.getDeepFill();
        final Object other$deepFill = other.getDeepFill();
        if (this$deepFill == null ? other$deepFill != null : !this$deepFill.equals(other$deepFill))
            return false;
        final Object this$fabricSoftner = this.getFabricSoftner();
        final Object other$fabricSoftner = other.getFabricSoftner();
        if (this$fabricSoftner == null ? other$fabricSoftner != null : !this$fabricSoftner.equals(other$fabricSoftner))
            return false;
        final Object this$delayStart = this.getDelayStart();
        final Object other$delayStart = other.getDelayStart();
        if (this$delayStart == null ? other$delayStart != null : !this$delayStart.equals(other$delayStart))
            return false;
        final Object this$utilityDelayStart = this.getUtilityDelayStart();
        final Object other$utilityDelayStart = other.getUtilityDelayStart();
        if (this$utilityDelayStart == null ? other$utilityDelayStart != null : !this$utilityDelayStart.equals(other$utilityDelayStart))
            return false;
        final Object this$deepClean = this.getDeepClean();
        final Object other$deepClean = other.getDeepClean();
        if (this$deepClean == null ? other$deepClean != null : !this$deepClean.equals(other$deepClean))
            return false;
        final Object this$oxiClean = this.getOxiClean();
        final Object other$oxiClean = other.getOxiClean();
        if (this$oxiClean == null ? other$oxiClean != null : !this$oxiClean.equals(other$oxiClean))
            return false;
        final Object this$extraRinse = this.getExtraRinse();
        final Object other$extraRinse = other.getExtraRinse();
        if (this$extraRinse == null ? other$extraRinse != null : !this$extraRinse.equals(other$extraRinse))
            return false;
        final Object this$presoak = this.getPresoak();
        final Object other$presoak = other.getPresoak();
        if (this$presoak == null ? other$presoak != null : !this$presoak.equals(other$presoak))
            return false;
        final Object this$presoakCombo = this.getPresoakCombo();
        final Object other$presoakCombo = other.getPresoakCombo();
        if (this$presoakCombo == null ? other$presoakCombo != null : !this$presoakCombo.equals(other$presoakCombo))
            return false;
        final Object this$tumbleFreshCombo = this.getTumbleFreshCombo();
        final Object other$tumbleFreshCombo = other.getTumbleFreshCombo();
        if (this$tumbleFreshCombo == null ? other$tumbleFreshCombo != null : !this$tumbleFreshCombo.equals(other$tumbleFreshCombo))
            return false;
        final Object this$preSoakTimed = this.getPreSoakTimed();
        final Object other$preSoakTimed = other.getPreSoakTimed();
        if (this$preSoakTimed == null ? other$preSoakTimed != null : !this$preSoakTimed.equals(other$preSoakTimed))
            return false;
        final Object this$cycleName = this.getCycleName();
        final Object other$cycleName = other.getCycleName();
        if (this$cycleName == null ? other$cycleName != null : !this$cycleName.equals(other$cycleName))
            return false;
        final Object this$steamClean = this.steamClean;
        final Object other$steamClean = other.steamClean;
        if (this$steamClean == null ? other$steamClean != null : !this$steamClean.equals(other$steamClean))
            return false;
        final Object this$dryness = this.getDryness();
        final Object other$dryness = other.getDryness();
        if (this$dryness == null ? other$dryness != null : !this$dryness.equals(other$dryness))
            return false;
        final Object this$staticGuard = this.getStaticGuard();
        final Object other$staticGuard = other.getStaticGuard();
        if (this$staticGuard == null ? other$staticGuard != null : !this$staticGuard.equals(other$staticGuard))
            return false;
        final Object this$ecoBoost = this.getEcoBoost();
        final Object other$ecoBoost = other.getEcoBoost();
        if (this$ecoBoost == null ? other$ecoBoost != null : !this$ecoBoost.equals(other$ecoBoost))
            return false;
        final Object this$manualDryTime = this.getManualDryTime();
        final Object other$manualDryTime = other.getManualDryTime();
        if (this$manualDryTime == null ? other$manualDryTime != null : !this$manualDryTime.equals(other$manualDryTime))
            return false;
        final Object this$wrinkleShield = this.getWrinkleShield();
        final Object other$wrinkleShield = other.getWrinkleShield();
        if (this$wrinkleShield == null ? other$wrinkleShield != null : !this$wrinkleShield.equals(other$wrinkleShield))
            return false;
        final Object this$staticGuardEnabled = this.getStaticGuardEnabled();
        final Object other$staticGuardEnabled = other.getStaticGuardEnabled();
        if (this$staticGuardEnabled == null ? other$staticGuardEnabled != null : !this$staticGuardEnabled.equals(other$staticGuardEnabled))
            return false;
        final Object this$ecoBoostEnabled = this.getEcoBoostEnabled();
        final Object other$ecoBoostEnabled = other.getEcoBoostEnabled();
        if (this$ecoBoostEnabled == null ? other$ecoBoostEnabled != null : !this$ecoBoostEnabled.equals(other$ecoBoostEnabled))
            return false;
        return true;
    }
    /**
     * Leaves every field null or false. Gson and the copy methods start from this state and fill
     * only what they need.
     */
    public Cycle(){

    }

    /**
     * Sets only the three identifiers. Every option holder stays null, so each settings list built
     * from this cycle is empty.
     */
    public Cycle(String mCycleId,String mWhatTo,String mHowTo){
        this.mCycleId = mCycleId;
        this.mWhatTo = mWhatTo;
        this.mHowTo = mHowTo;
    }
    /**
     * Builds a cycle from live appliance values. The model key selects one of three parsers. Raw
     * enum keys are converted to names with getEnumValueFromDDMUsingKey before matching capability
     * records, so the capability data and the value map must describe the same model.
     */
    public Cycle(Appliance appliance,Map<String,Object> washCyclesSettings){

        // Four combo and washer model keys share the cavity path. The checks use contains, so a
        // key that merely includes one of these texts also takes this branch.
        if(appliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")
                || appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")
                || appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
                || appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")
                ){

            String howTo = "";
            // howTo stays empty when the wash select key is absent. In that case only capability
            // records whose enumeration holds an empty name can set mWhatTo below.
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
            // Reads the combo cycle records from the first capability only, so the appliance must
            // report at least one capability with combo cycles. Gson turns each record into a
            // Cycle of its own.
            JsonElement what_to_dry_list = appliance.getDdmResponse().getPersonality().getCapability().get(0).getComboCycles();
            List<Cycle> what_to = new Gson().fromJson(what_to_dry_list,type);
            List<String> ddmWashCycles = new ArrayList<>();
            // Every record whose enumeration contains the how-to name overwrites mWhatTo with its
            // default, so the last match wins. Example: records {Enumeration [A, B], Default X}
            // and {Enumeration [C], Default Y} with how-to B give mWhatTo X. With how-to D,
            // mWhatTo stays null.
            for(Cycle cycle: what_to){
                if(cycle.getEnumeration().contains(howTo)){
                    mWhatTo = cycle.getDefault();
                }
            }
            // Runs after the names are set. It also derives mDrying from the dry cavity keys in
            // the same map.
            setComboOptionsFromMap(washCyclesSettings);
        }else if(appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")){
            if(washCyclesSettings.get("DryCavity_CycleSetCycleSelect")!=null) {
                this.mComboWhatToDry = appliance.getEnumValueFromDDMUsingKey("DryCavity_CycleSetCycleSelect", washCyclesSettings.get("DryCavity_CycleSetCycleSelect").toString());
            }
            if(washCyclesSettings.get("DryCavity_CycleSetCycleSelect")!=null) {
                this.mHowTo = appliance.getEnumValueFromDDMUsingKey("DryCavity_CycleSetCycleSelect", washCyclesSettings.get("DryCavity_CycleSetCycleSelect").toString());
            }
            Type type = new TypeToken<List<Cycle>>(){}.getType();
            // Fills only the dryer holders; the wash cavity holders stay null for these models.
            setDryerOptionFromMap(washCyclesSettings);
        }
        else{
            // Classic path. What-to and how-to arrive under separate keys and are combined into a
            // cycle id, which is then matched against the capability cycle list.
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
            // Example: what-to Towels and how-to Normal give Towels_Normal. With both keys absent
            // the text is _, and the compartment cycle id, converted to its enum name, replaces
            // it.
            if(washCyclesSettings.get("Compartment_CycleId")!=null && cycleId.equalsIgnoreCase("_")){
                cycleId =   appliance.getEnumValueFromDDMUsingKey("Compartment_CycleId",washCyclesSettings.get("Compartment_CycleId").toString());
            }

            Type type = new TypeToken<List<Cycle>>(){}.getType();
            // Classic records come from getCycles of the first capability, not from the combo list
            // used above.
            JsonElement what_to_dry_list = appliance.getDdmResponse().getPersonality().getCapability().get(0).getCycles();
            List<Cycle> ddmCycles = new Gson().fromJson(what_to_dry_list,type);

            for(Cycle cycle:ddmCycles){
                // Case-insensitive id match. A matching record replaces both names, and with
                // several matches the last one wins. When nothing matches, the names parsed above
                // stay.
                if(cycleId!=null && cycleId.equalsIgnoreCase(cycle.getCycleId())){
                    this.mWhatTo = cycle.getWhatTo();
                    this.mHowTo = cycle.getHowTo();
                }
            }
            // Sets mCycleId from the compartment key. It may also overwrite the what-to and how-to
            // from plain WhatTo and HowTo keys in the same map, so those keys win over the
            // capability match.
            setOptionsFromMap(washCyclesSettings);
        }

    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal cycles hash alike. Each step
        // multiplies the running value by 59 and adds the field's hash, or 0 for null, with int
        // overflow wrapping silently.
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
        // Booleans add 79 for true and 97 for false. Example: with the eighteen earlier fields all
        // null, the running value is 59 to the power 18. This step makes it 59 to the power 19,
        // wrapped to int, plus 97 when isSendAsId is false.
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

    @Override
    public String toString() {
        // Lists the fields under their Java names, not their JSON member names. The only derived
        // value printed is isSendAsId.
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

    /**
     * Sets only the stored flag. isSendAsId can still return true while this is false, through its
     * other two conditions.
     */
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

    public StringSetting getDryness() {
        return mDryness;
    }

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
     * Second accessor pair over mStaticGuardEnabled. setDryerOptionFromMap and the dryer builders
     * use this pair, and both pairs always see the same value.
     */
    public BooleanSetting getmStaticGuardEnabled() {
        return mStaticGuardEnabled;
    }

    public void setmStaticGuardEnabled(BooleanSetting mStaticGuardEnabled) {
        this.mStaticGuardEnabled = mStaticGuardEnabled;
    }

    public BooleanSetting getmEcoBoostEnabled() {
        return mEcoBoostEnabled;
    }

    public void setmEcoBoostEnabled(BooleanSetting mEcoBoostEnabled) {
        this.mEcoBoostEnabled = mEcoBoostEnabled;
    }

    /**
     * Same value as getCycleId.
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
     * Returns mHowTo, not mComboHowToDry. The dryer command branch uses it as the dry cycle
     * how-to, and the Appliance dryer path fills mHowTo for exactly that reason.
     */
    public String getmComboHowToDry() {
        return mHowTo;
    }

    /**
     * Writes mHowTo, so it also changes what getHowTo returns and what the wash paths send as the
     * how-to.
     */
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

    /**
     * Same field as getPreSoakTimed.
     */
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

    /**
     * Same field as getJanusDryerTemp. The dryer parser and the dryer builders use this pair.
     */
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

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this cycle.
     */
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

    /**
     * Same field as getCycleName.
     */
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
        // Keys here are plain option names. String options must be String values, flags Boolean
        // and ManualDryTime a Number; any other type throws ClassCastException. A missing or null
        // key leaves its field as it was.
        if (map.get("CycleId") != null) {
            mCycleId = (String) map.get("CycleId");
        }
        if (map.get("WhatTo") != null) {
            mWhatTo = (String) map.get("WhatTo");
        }
        if (map.get("HowTo") != null) {
            mHowTo = (String) map.get("HowTo");
        }

        if (map.get("Temperature") != null) {
            // A holder is created only when absent, so an existing holder keeps its other state,
            // such as allowed values. Only its selection changes.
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
            // Number covers Integer and Double alike. intValue drops the fraction, so 45.9 becomes
            // 45.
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

    /**
     * Copies wash and dry cavity values into the combo holders and derives mDrying. Values are
     * read with toString, so a number such as 3.0 is stored as 3. Flag keys accept 1 or 0 as
     * numbers or as text, or a Boolean through the fallback. Each holder is created on first need.
     */
    public void  setComboOptionsFromMap(Map<String, Object> cavity)
    {
        //temperature
        if(cavity.get("WashCavity_CycleSetTemperature") != null)
        {
            // Keeps the text before the first dot: 3.0 gives 3 and 12.5 gives 12. A value without
            // a dot passes through unchanged.
            String temperature = cavity.get("WashCavity_CycleSetTemperature").toString();
            if(temperature.contains("."))
            {
                temperature = temperature.split("\\.")[0];
            }

            if(getComboTemp() == null)
            {
                setComboTemp(new StringSetting());
            }
            getComboTemp().setSelected(temperature);
        }
        //soil level
        if(cavity.get("WashCavity_CycleSetSoilLevel") != null)
        {
            String soilLevel = cavity.get("WashCavity_CycleSetSoilLevel").toString();
            if(soilLevel.contains("."))
            {
                soilLevel = soilLevel.split("\\.")[0];
            }

            if(getComboSoilLevel() == null)
            {
                setComboSoilLevel(new StringSetting());
            }
            getComboSoilLevel().setSelected(soilLevel);

        }
        //deep fill
        if(cavity.get("WashCavity_CycleSetDeepFillEnable") != null)
        {
            // Deep fill is kept as integer text, not as a flag. The combo builders look it up as
            // an enum key when sending.
            String deepFilling = cavity.get("WashCavity_CycleSetDeepFillEnable").toString();
            if(deepFilling.contains("."))
            {
                deepFilling = deepFilling.split("\\.")[0];
            }

            if(getComboDeepFill() == null)
            {
                setComboDeepFill(new StringSetting());
            }
            getComboDeepFill().setSelected(deepFilling);

        }
        //spin speed
        if(cavity.get("WashCavity_CycleSetSpinSpeed") != null)
        {
            String spinSpeed = cavity.get("WashCavity_CycleSetSpinSpeed").toString();
            if(spinSpeed.contains("."))
            {
                spinSpeed = spinSpeed.split("\\.")[0];
            }

            if(getComboSpinSpeed() == null)
            {
                setComboSpinSpeed(new StringSetting());
            }
            getComboSpinSpeed().setSelected(spinSpeed);

        }
        //presoak
        if(cavity.get("WashCavity_CycleSetPresoakNotTimedEnable") != null)
        {

            if(getPresoakCombo() == null)
            {
                setPresoakCombo(new BooleanSetting());
            }

            // Numeric form: 1 or 1.0 selects, and any other integer clears. Boolean true has the
            // text true, which fails the parse and reaches the cast below. A value that is neither
            // numeric nor Boolean throws ClassCastException from that cast.
            try {
                int preSoak = getStringWithoutDot(cavity.get("WashCavity_CycleSetPresoakNotTimedEnable").toString());
                if (preSoak == 1) {
                    getPresoakCombo().setSelected(true);
                } else
                    getPresoakCombo().setSelected(false);
            }catch (NumberFormatException e)
            {
                e.getMessage();

                // not numeric: the value is expected to be a Boolean
                boolean preSoak = (boolean)cavity.get("WashCavity_CycleSetPresoakNotTimedEnable");
                if (preSoak) {
                    getPresoakCombo().setSelected(true);
                } else
                    getPresoakCombo().setSelected(false);
            }

        }
        // Timed presoak keeps its integer text, so 15.0 becomes 15. The combo builders send it
        // back as that text, or 0 when it is 0.
        if(cavity.get("WashCavity_CycleSetPresoakTimed") != null)
        {
            String preWash = cavity.get("WashCavity_CycleSetPresoakTimed").toString();
            if(preWash.contains("."))
            {
                preWash = preWash.split("\\.")[0];
            }

            if(getmPreSoakTimed() == null)
            {
                setmPreSoakTimed(new StringSetting());
            }
            getmPreSoakTimed().setSelected(preWash);

        }

        //Steam Clean
        if(cavity.get("Cavity_CycleSetSteamEnable") != null)
        {
            if(getSteamClean() == null)
            {
                setSteamClean(new BooleanSetting());
            }

                // Unlike presoak, the fallback checks instanceof first. Any value that is neither
                // numeric nor Boolean therefore clears steam instead of throwing.
                try {
                    int steam = getStringWithoutDot(cavity.get("Cavity_CycleSetSteamEnable").toString());
                    getSteamClean().setSelected(steam == 1);

                }
                catch (NumberFormatException exception)
                {
                    exception.getMessage();
                    boolean steam = cavity.get("Cavity_CycleSetSteamEnable") instanceof Boolean && (boolean)cavity.get("Cavity_CycleSetSteamEnable");
                    getSteamClean().setSelected(steam);
                }

        }


        //fabric softener
        if(cavity.get("WashCavity_CycleSetFabricSoftenerEnable") != null)
        {
            // This key uses the FabricSoftener spelling, the same key the combo builders send. The
            // WashCavity_CycleSetFabricSoftner constant, with the other spelling, only names the
            // JSON member.
            if(getComboFabricSoftner() == null)
            {
                setComboFabricSoftner(new BooleanSetting());
            }

            try {
                int softner = getStringWithoutDot(cavity.get("WashCavity_CycleSetFabricSoftenerEnable").toString());
                if (softner == 1) {
                    getComboFabricSoftner().setSelected(true);
                } else
                    getComboFabricSoftner().setSelected(false);
            }catch (NumberFormatException e)
            {
                e.getMessage();

                boolean softner = (boolean)cavity.get("WashCavity_CycleSetFabricSoftenerEnable");
                if (softner) {
                    getComboFabricSoftner().setSelected(true);
                } else
                    getComboFabricSoftner().setSelected(false);
            }

        }

            //extra rinse
        if(cavity.get("WashCavity_CycleSetExtraRinseSelect") != null)
        {
            // Extra rinse is also kept as integer text. The first combo key's utility path adds 2
            // to it when sending; the other paths send it unchanged.
            String extraRinse = cavity.get("WashCavity_CycleSetExtraRinseSelect").toString();
            if(extraRinse.contains("."))
            {
                extraRinse = extraRinse.split("\\.")[0];
            }

            if(getComboExtraRinse() == null)
            {
                setComboExtraRinse(new StringSetting());
            }
            getComboExtraRinse().setSelected(extraRinse);

        }

        //tumble fresh
        if(cavity.get("WashCavity_CycleSetFresheningSelect") != null)
        {
            if(getTumbleFreshCombo() == null)
            {
                setTumbleFreshCombo(new BooleanSetting());
            }

            // Both 3 and 1 select freshening, and every other integer clears it. The first combo
            // key's branch and the utility paths send 3; the planned paths of the second combo key
            // and of the washers send 1.
            try {
                int Freshening = getStringWithoutDot(cavity.get("WashCavity_CycleSetFresheningSelect").toString());
                if (Freshening == 3) {
                    getTumbleFreshCombo().setSelected(true);
                }
                else if(Freshening == 1) {
                    getTumbleFreshCombo().setSelected(true);
                }
                    else
                    {
                        getTumbleFreshCombo().setSelected(false);
                    }
            }catch (NumberFormatException e)
            {
                e.getMessage();

                boolean Freshening = (boolean)cavity.get("WashCavity_CycleSetFresheningSelect");
                if (Freshening) {
                    getTumbleFreshCombo().setSelected(true);
                } else
                    getTumbleFreshCombo().setSelected(false);
            }

        }

        //Delay start
        if(cavity.get("Cavity_TimeSetDelayTime") != null)
        {
            // Delay is stored as integer text, so 7200.0 becomes 7200. The planned washer path
            // sends such text back unless it is 0 or 00:00.
            String delay = cavity.get("Cavity_TimeSetDelayTime").toString();
            if(delay.contains("."))
            {
                delay = delay.split("\\.")[0];
            }

            if(getDelayStart() == null)
            {
                setDelayStart(new StringSetting());
            }
            getDelayStart().setSelected(delay);

        }

        //Dryness
        if(cavity.get("DryCavity_CycleSetDryness") != null)
        {
            // mDrying rules: dryness 10 gives Off and any other positive dryness gives Auto.
            // Dryness 0 or below leaves mDrying as it was, and a non-numeric value gives Off. A
            // missing dryness key also gives Off.
            String dryness = null;
            try {
                dryness = cavity.get("DryCavity_CycleSetDryness").toString();
                if (dryness.contains(".")) {
                    dryness = dryness.split("\\.")[0];
                }

                if (getComboDryness() == null) {
                    setComboDryness(new StringSetting());
                }
                getComboDryness().setSelected(dryness);
                // Parses the text already cut at the dot, so 3.0 arrives as 3. The holder keeps
                // the text even when this parse fails.
                int dry = Integer.parseInt(dryness);
                if (dry == 10) {
                    mDrying = "Off";
                } else if (dry > 0) {
                    mDrying = "Auto";
                }
            }catch (NumberFormatException exc)
            {
                mDrying = "Off";
                Timber.e("Cycle", exc.getMessage());
            }

        }
        else
        {
            mDrying = "Off";
        }
        //Manual dry time
        if(cavity.get("DryCavity_CycleSetManualDryTime") != null)
        {
            // Handled after dryness, so its result wins. Dryness 3 with manual time 60 gives
            // Timed, dryness 3 with manual time 0 gives Off, and dryness 10 without this key stays
            // Off.
            String manualDryTime = cavity.get("DryCavity_CycleSetManualDryTime").toString();
            if(manualDryTime.contains("."))
            {
                manualDryTime = manualDryTime.split("\\.")[0];
            }

            if(getComboManualDryTime() == null)
            {
                setComboManualDryTime(new StringSetting());
            }
            getComboManualDryTime().setSelected(manualDryTime);
            // The cut text must be an integer. Other text throws NumberFormatException out of this
            // method, because only the dryness block catches it.
            if(Integer.parseInt(manualDryTime) > 0)
                mDrying = "Timed";
            else mDrying = "Off";

        }

        //Wrinkle shield
        if(cavity.get("DryCavity_CycleSetWrinkleShield") != null)
        {
            // Wrinkle shield level is kept as integer text, the same form the dryer parser stores.
            String wrinkleShield = cavity.get("DryCavity_CycleSetWrinkleShield").toString();
            if(wrinkleShield.contains("."))
            {
                wrinkleShield = wrinkleShield.split("\\.")[0];
            }

            if(getComboWrinkleShield() == null)
            {
                setComboWrinkleShield(new StringSetting());
            }
            getComboWrinkleShield().setSelected(wrinkleShield);

        }

        // Read last, so a String here replaces the cavity soil level parsed above. A value of any
        // other type throws ClassCastException.
        if(cavity.get("Soil Level") != null)
        {


            if(getComboSoilLevel() == null)
            {
                setComboSoilLevel(new StringSetting());
            }
            getComboSoilLevel().setSelected((String) cavity.get("Soil Level"));

        }
    }

    /*
     *
     * DRY
     */
    public void setDryerOptionFromMap(Map<String, Object> dry)
    {
        //temperature
        if(dry.get("DryCavity_CycleSetTemperature") != null)
        {
            // Fills the dryer holders from dry cavity keys, keeping integer text: 2.0 becomes 2.
            // Flags must parse as integers, with 1 meaning selected. On a parse failure the holder
            // is still created, but its selection is left unset. mDrying changes only through the
            // manual dry time key.
            String temperature = dry.get("DryCavity_CycleSetTemperature").toString();
            if(temperature.contains("."))
            {
                temperature = temperature.split("\\.")[0];
            }

            if(getmJanusDryerTemp() == null)
            {
                setmJanusDryerTemp(new StringSetting());
            }
            getmJanusDryerTemp().setSelected(temperature);
        }
        //Eco Boost
        if(dry.get("DryCavity_CycleSetEcoBoostEnable") != null)
        {


            if(getmEcoBoostEnabled() == null)
            {
                setmEcoBoostEnabled(new BooleanSetting());
            }
            try {
                // Non-numeric text such as true lands in the catch below without setting a
                // selection. This differs from the combo parser, which falls back to a Boolean
                // cast.
                int ecoBoost = getStringWithoutDot(dry.get("DryCavity_CycleSetEcoBoostEnable").toString());
                if (ecoBoost == 1) {
                    getmEcoBoostEnabled().setSelected(true);
                } else
                    getmEcoBoostEnabled().setSelected(false);
            }catch (NumberFormatException e)
            {
                e.getMessage();
            }

        }
        //static guard
        if(dry.get("DryCavity_CycleSetStaticGuardEnable") != null)
        {
            if(getmStaticGuardEnabled() == null)
            {
                setmStaticGuardEnabled(new BooleanSetting());
            }
            try {
                int ecoBoost = getStringWithoutDot(dry.get("DryCavity_CycleSetStaticGuardEnable").toString());
                if (ecoBoost == 1) {
                    getmStaticGuardEnabled().setSelected(true);
                } else
                    getmStaticGuardEnabled().setSelected(false);
            }catch (NumberFormatException e)
            {
                e.getMessage();
            }

        }
        //Steam Clean
        if(dry.get("Cavity_CycleSetSteamEnable") != null)
        {
            if(getSteamClean() == null)
            {
                setSteamClean(new BooleanSetting());
            }
            try {
                // A value of 1 selects steam; 0, 2 or any other integer clears it.
                int steam = getStringWithoutDot(dry.get("Cavity_CycleSetSteamEnable").toString());
                getSteamClean().setSelected(steam == 1);
            }catch (NumberFormatException e)
            {
                e.getMessage();
            }



        }
        //dryness
        if(dry.get("DryCavity_CycleSetDryness") != null)
        {
            // Unlike the combo parser, dryness here leaves mDrying untouched.
            String dryness = dry.get("DryCavity_CycleSetDryness").toString();
            if(dryness.contains("."))
            {
                dryness = dryness.split("\\.")[0];
            }

            if(getComboDryness() == null)
            {
                setComboDryness(new StringSetting());
            }
            getComboDryness().setSelected(dryness);

        }

        //manual dry time
        if(dry.get("DryCavity_CycleSetManualDryTime") != null)
        {
            String manualDryTime = dry.get("DryCavity_CycleSetManualDryTime").toString();
            if(manualDryTime.contains("."))
            {
                manualDryTime = manualDryTime.split("\\.")[0];
            }

            if(getComboManualDryTime() == null)
            {
                setComboManualDryTime(new StringSetting());
            }
            getComboManualDryTime().setSelected(manualDryTime);
            // Same rule as the combo parser. A positive time sets Timed, zero or below sets Off,
            // and non-integer text throws NumberFormatException.
            if(Integer.parseInt(manualDryTime) > 0)
                mDrying = "Timed";
            else mDrying = "Off";

        }
        //Wrinkle shield
        if(dry.get("DryCavity_CycleSetWrinkleShield") != null)
        {
            String wrinkleShield = dry.get("DryCavity_CycleSetWrinkleShield").toString();
            if(wrinkleShield.contains("."))
            {
                wrinkleShield = wrinkleShield.split("\\.")[0];
            }

            if(getComboWrinkleShield() == null)
            {
                setComboWrinkleShield(new StringSetting());
            }
            getComboWrinkleShield().setSelected(wrinkleShield);

        }
        //DampDry Signal
        if(dry.get("DrySys_OpSetDampNotificationToneVolume") != null)
        {
            // Damp tone level is kept as integer text. The dryer command branch converts it to an
            // enum key.
            String dampDrySignal = dry.get("DrySys_OpSetDampNotificationToneVolume").toString();
            if(dampDrySignal.contains("."))
            {
                dampDrySignal = dampDrySignal.split("\\.")[0];
            }

            if(getDampDrySignal() == null)
            {
                setDampDrySignal(new StringSetting());
            }
            getDampDrySignal().setSelected(dampDrySignal);

        }

    }


    /**
     * Reads classic keys in three forms: the compartment cycle id, plain names, and prefixed
     * names. Steps run in order, so later ones win. CycleId comes after Compartment_CycleId, and
     * the trailing plain-name block comes after the prefixed one, so Temperature beats the
     * prefixed temperature key when both are present.
     */
    public void setOptionsFromMap(Map<String, Object> map)
    {
        if(map.get("Compartment_CycleId") != null)
        {
            // toString keeps a numeric id as written, so 12.0 stays 12.0. The classic command
            // paths cut the fraction with getStringWithoutDot when they retry the lookup.
            mCycleId = map.get("Compartment_CycleId").toString();
        }
        if(map.get("WhatTo") != null)
        {
            mWhatTo = (String)map.get("WhatTo");
        }
        // Applies the plain option keys now. The same keys are applied again at the end, so they
        // still win, but any holders they create already exist when the prefixed keys are read.
        setOptionsFromMap2(map);
        if(map.get("HowTo") != null)
        {
            mHowTo = (String)map.get("HowTo");
        }

        if(map.get("CycleOptionsWHR_Temperature") != null)
        {
            String temperature = map.get("CycleOptionsWHR_Temperature").toString();
            if(temperature.contains("."))
            {
                temperature = temperature.split("\\.")[0];
            }

            if(getTemperature() == null)
            {
                setTemperature(new StringSetting());
            }
            getTemperature().setSelected(temperature);

        }
        if(map.get("CycleOptionsWHR_SoilLevel") != null)
        {
            String soilLevel = map.get("CycleOptionsWHR_SoilLevel").toString();
            if(soilLevel.contains("."))
            {
                soilLevel = soilLevel.split("\\.")[0];
            }

            if(getSoilLevel() == null)
            {
                setSoilLevel(new StringSetting());
            }
            getSoilLevel().setSelected(soilLevel);

        }
        if(map.get("CycleOptionsWHR_SpinSpeed") != null)
        {
            String spinSpeed = map.get("CycleOptionsWHR_SpinSpeed").toString();
            if(spinSpeed.contains("."))
            {
                spinSpeed = spinSpeed.split("\\.")[0];
            }

            if(getSpinSpeed() == null)
            {
                setSpinSpeed(new StringSetting());
            }
            getSpinSpeed().setSelected(spinSpeed);


        }
        if(map.get("CycleOptionsWHR_DeepClean") != null)
        {

            if(getDeepClean() == null)
            {
                setDeepClean(new BooleanSetting());
            }
            // getStringWithoutDot returns an Integer that is unboxed here. Non-numeric text such
            // as true throws NumberFormatException, which this method does not catch. 1 selects
            // and any other integer clears.
            int deepClean = getStringWithoutDot(map.get("CycleOptionsWHR_DeepClean").toString());
            if(deepClean == 1)
            {
                getDeepClean().setSelected(true);
            }
            else
                getDeepClean().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_FabricSoftner") != null)
        {

            if(getFabricSoftner() == null)
            {
                setFabricSoftner(new BooleanSetting());
            }
            int fabricSoftner = getStringWithoutDot(map.get("CycleOptionsWHR_FabricSoftner").toString());
            if(fabricSoftner == 1)
            {
                getFabricSoftner().setSelected(true);
            }
            else
                getFabricSoftner().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_OxiClean") != null)
        {

            if(getOxiClean() == null)
            {
                setOxiClean(new BooleanSetting());
            }
            int oxiClean = getStringWithoutDot(map.get("CycleOptionsWHR_OxiClean").toString());
            if(oxiClean == 1)
            {
                getOxiClean().setSelected(true);
            }
            else
                getOxiClean().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_ExtraRinse") != null)
        {

            if(getExtraRinse() == null)
            {
                setExtraRinse(new BooleanSetting());
            }
            int extraRinse = getStringWithoutDot(map.get("CycleOptionsWHR_ExtraRinse").toString());
            if(extraRinse == 1)
            {
                getExtraRinse().setSelected(true);
            }
            else
                getExtraRinse().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_Presoak") != null)
        {

            if(getPresoak() == null)
            {
                setPresoak(new BooleanSetting());
            }
            int preSoak = getStringWithoutDot(map.get("CycleOptionsWHR_Presoak").toString());
            if(preSoak == 1)
             {
                getPresoak().setSelected(true);
             }
            else
                getPresoak().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_Dryness") != null)
        {
            String dryness = map.get("CycleOptionsWHR_Dryness").toString();
            if(dryness.contains("."))
            {
                dryness = dryness.split("\\.")[0];
            }

            if(getDryness() == null)
            {
                setDryness(new StringSetting());
            }

            getDryness().setSelected(dryness);

        }
        if(map.get("CycleOptionsWHR_StaticGuard") != null)
        {
            String staticGuard = map.get("CycleOptionsWHR_StaticGuard").toString();
            if(staticGuard.contains("."))
            {
                staticGuard = staticGuard.split("\\.")[0];
            }

            if(getStaticGuard() == null)
            {
                setStaticGuard(new BooleanSetting());
            }
            // && binds before ||, so the text 1 selects at once; otherwise the text is parsed and
            // must be an integer. Example: 1.0 was cut to 1 and selects. 0 fails the text test,
            // parses to 0 and clears.
            if(staticGuard != null && staticGuard.equalsIgnoreCase("1") || Integer.parseInt(staticGuard) == 1)
            {
                getStaticGuard().setSelected(true);
            }
            else
                {

                    getStaticGuard().setSelected(false);
                }


        }
        if(map.get("CycleOptionsWHR_EcoBoost") != null)
        {
            String ecoBoost = map.get("CycleOptionsWHR_EcoBoost").toString();
            if(ecoBoost.contains("."))
            {
                ecoBoost = ecoBoost.split("\\.")[0];
            }

            if(getEcoBoost() == null)
            {
                setEcoBoost(new BooleanSetting());
            }
            if(ecoBoost != null && ecoBoost.equalsIgnoreCase("1")|| Integer.parseInt(ecoBoost) == 1)
            {
                getEcoBoost().setSelected(true);
            }
            else
                getEcoBoost().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_ManualDryTime") != null)
        {

            if(getManualDryTime() == null)
            {
                setManualDryTime(new NumericSetting());
            }

            // String values must be plain integer text, since 45.0 would fail parseInt. Number
            // values are truncated, so 45.9 gives 45.
            if(map.get("CycleOptionsWHR_ManualDryTime") instanceof String)
            {
                int manualDry = Integer.parseInt((String) map.get("CycleOptionsWHR_ManualDryTime"));
                getManualDryTime().setSelected(Integer.valueOf(manualDry));
             }
            else
            {
                Number manualDry =  ((Number) map.get("CycleOptionsWHR_ManualDryTime"));
                getManualDryTime().setSelected(Integer.valueOf(manualDry.intValue()));
            }

        }

        if(map.get("CycleOptionsWHR_WrinkleShield") != null)
        {
            String wrinkleShield = map.get("CycleOptionsWHR_WrinkleShield").toString();
            if(wrinkleShield.contains("."))
            {
                wrinkleShield = wrinkleShield.split("\\.")[0];
            }

            if(getWrinkleShield() == null)
            {
                setWrinkleShield(new StringSetting());
            }

            getWrinkleShield().setSelected(wrinkleShield);

        }

        if(map.get("CycleName") != null)
        {

            if(getCycleName() == null)
            {
                setCycleName(new StringSetting());
            }

            // toString accepts any type here. The trailing block casts the same value to String,
            // so a non-String name still throws ClassCastException there.
            getCycleName().setSelected(map.get("CycleName").toString());
        }

        // The plain CycleId is read after Compartment_CycleId, so it replaces that id when both
        // are present.
        if(map.get("CycleId") != null)
        {
                mCycleId = (String)map.get("CycleId");
        }
        if(map.get("WhatTo") != null)
        {
            mWhatTo = (String)map.get("WhatTo");
        }
        if(map.get("HowTo") != null)
        {
            mHowTo = (String)map.get("HowTo");
        }

        if(map.get("Temperature") != null)
        {
            if(getTemperature() == null)
            {
                setTemperature(new StringSetting());
            }
            getTemperature().setSelected((String) map.get("Temperature"));

        }
        if(map.get("SoilLevel") != null)
        {
            if(getSoilLevel() == null)
            {
                setSoilLevel(new StringSetting());
            }
            getSoilLevel().setSelected((String) map.get("SoilLevel"));

        }
        if(map.get("SpinSpeed") != null)
        {
            if(getSpinSpeed() == null)
            {
                setSpinSpeed(new StringSetting());
            }
            getSpinSpeed().setSelected((String) map.get("SpinSpeed"));


        }
        if(map.get("DeepClean") != null)
        {

            if(getDeepClean() == null)
            {
                setDeepClean(new BooleanSetting());
            }
            getDeepClean().setSelected((Boolean) map.get("DeepClean"));

        }
        if(map.get("FabricSoftner") != null)
        {

            if(getFabricSoftner() == null)
            {
                setFabricSoftner(new BooleanSetting());
            }
            getFabricSoftner().setSelected((Boolean) map.get("FabricSoftner"));


        }
        if(map.get("OxiClean") != null)
        {

            if(getOxiClean() == null)
            {
                setOxiClean(new BooleanSetting());
            }
            getOxiClean().setSelected((Boolean) map.get("OxiClean"));

        }
        if(map.get("ExtraRinse") != null)
        {

            if(getExtraRinse() == null)
            {
                setExtraRinse(new BooleanSetting());
            }
            getExtraRinse().setSelected((Boolean) map.get("ExtraRinse"));

        }
        if(map.get("Presoak") != null)
        {

            if(getPresoak() == null)
            {
                setPresoak(new BooleanSetting());
            }
            getPresoak().setSelected((Boolean) map.get("Presoak"));


        }
        if(map.get("Dryness") != null)
        {
            if(getDryness() == null)
            {
                setDryness(new StringSetting());
            }

            getDryness().setSelected((String) map.get("Dryness"));


        }
        if(map.get("StaticGuard") != null)
        {


            if(getStaticGuard() == null)
            {
                setStaticGuard(new BooleanSetting());
            }
            getStaticGuard().setSelected((Boolean) map.get("StaticGuard"));


        }
        if(map.get("EcoBoost") != null)
        {

            if(getEcoBoost() == null)
            {
                setEcoBoost(new BooleanSetting());
            }
            getEcoBoost().setSelected((Boolean) map.get("EcoBoost"));


        }
        if(map.get("ManualDryTime") != null)
        {

            if(getManualDryTime() == null)
            {
                setManualDryTime(new NumericSetting());
            }
            Number manualDry =  ((Number) map.get("ManualDryTime"));
            getManualDryTime().setSelected(Integer.valueOf(manualDry.intValue()));

        }

        if(map.get("WrinkleShield") != null)
        {

            if(getWrinkleShield() == null)
            {
                setWrinkleShield(new StringSetting());
            }

            getWrinkleShield().setSelected((String) map.get("WrinkleShield"));

        }

        if(map.get("CycleName") != null)
        {

            if(getCycleName() == null)
            {
                setCycleName(new StringSetting());
            }

            getCycleName().setSelected((String) map.get("CycleName"));
        }

    }

    // Parses the integer part of a value such as "12.5"; null stays null.
    private Integer getStringWithoutDot(String value) {
        // The integer part must be numeric: -3.7 gives -3, and abc throws NumberFormatException,
        // which only some callers catch. Callers that assign the result to an int unbox it.
        if (value != null) {
            return Integer.parseInt(value.contains(".") ? value.split("\\.")[0] : value);
        }
        return null;
    }

    /**
     * Lists dryer holders for a utility dryer cycle in a fixed order, skipping nulls: temperature,
     * drying level, drying time, then the flag-like options. Temperature, level and time get
     * option type 1, the rest type 9, and every entry gets an empty section name.
     */
    public List<CycleSetting> getJanusUtilityDryerSettings() {
        List<CycleSetting> settings = new ArrayList<CycleSetting>();

        if (getmJanusDryerTemp() != null) {
            settings.add(getmJanusDryerTemp().withName("Temperature").withSectionName("").withOptionsType(1));

        }

        if (getComboDryness() != null) {
            settings.add(getComboDryness().withName("Drying Level").withSectionName("").withOptionsType(1));

        }

        if (getComboManualDryTime() != null) {
            settings.add(getComboManualDryTime().withName("Drying Time").withSectionName("").withOptionsType(1));

        }

        if (getComboWrinkleShield() != null) {
            settings.add(getComboWrinkleShield().withName("Wrinkle Shield").withSectionName("").withOptionsType(9));

        }
        if (getmEcoBoostEnabled() != null) {
            settings.add(getmEcoBoostEnabled().withName("Eco Boost").withSectionName("").withOptionsType(9));

        }

        if (getmStaticGuardEnabled() != null) {
            settings.add(getmStaticGuardEnabled().withName("Static Guard").withSectionName("").withOptionsType(9));

        }

        if (getDampDrySignal() != null) {

            settings.add(getDampDrySignal().withName("Damp Dry Signal").withSectionName("").withOptionsType(9));
        }
        return settings;
    }

    /**
     * Dryer list like the utility one, with these differences. It adds fabric care, and it adds
     * steam only for models that isJanusVmaxDryer accepts. The dry options label is the
     * temperature entry's section name, and later entries get an empty section.
     */
    public List<CycleSetting> getJanusDryerSettings(FragmentActivity fa, Appliance appliance) {
        List<CycleSetting> settings = new ArrayList<CycleSetting>();
        String dryOptionsLabel = WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_DryOptions.Label", "Generic_DryOptions");
        WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_WashOptions.Label", "Generic_WashOptions");
        try {
            // Re-reads the label's characters as ISO-8859-1 bytes and decodes those bytes as
            // UTF-8. This restores text whose UTF-8 bytes had been read one byte per character,
            // for example turning the two characters Ã© back into é.
            dryOptionsLabel = new String(dryOptionsLabel.getBytes("ISO-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }

        if (getmJanusDryerTemp() != null) {
            settings.add(getmJanusDryerTemp().withName("Temperature").withSectionName(dryOptionsLabel).withOptionsType(1));

        }

        if (getComboDryness() != null) {
            settings.add(getComboDryness().withName("Drying Level").withSectionName("").withOptionsType(1));

        }

        if (getComboManualDryTime() != null) {
            settings.add(getComboManualDryTime().withName("Drying Time").withSectionName("").withOptionsType(1));

        }

        if (getComboWrinkleShield() != null) {
            settings.add(getComboWrinkleShield().withName("Wrinkle Shield").withSectionName("").withOptionsType(9));

        }
        if (getComboFabricSoftner() != null) {
            settings.add(getComboFabricSoftner().withName("Fabric Care").withSectionName("").withOptionsType(9));

        }
        if (appliance.isJanusVmaxDryer(appliance.getDateModelKey())) {

            if (getSteamClean() != null) {
                settings.add(getSteamClean().withName("Steam Clean").withSectionName("").withOptionsType(9));
            }

        }

        if (getmEcoBoostEnabled() != null) {
            settings.add(getmEcoBoostEnabled().withName("Eco Boost").withSectionName("").withOptionsType(9));

        }

        if (getmStaticGuardEnabled() != null) {
            settings.add(getmStaticGuardEnabled().withName("Static Guard").withSectionName("").withOptionsType(9));

        }

        if (getDampDrySignal() != null) {

            settings.add(getDampDrySignal().withName("Damp Dry Signal").withSectionName("").withOptionsType(9));
        }
        return settings;
    }

    /**
     * Wash cavity list in display order. Temperature comes first and carries the wash options
     * label, then soil, spin, deep fill and both presoak forms. Fabric care appears only under the
     * model checks below, then extra rinse, freshening and steam unless isJanusVmaxWasher accepts
     * the model, and finally delay start.
     */
    public List<CycleSetting> getJanusWasherSettings(FragmentActivity fa, Appliance appliance) {
        List<CycleSetting> settings = new ArrayList<CycleSetting>();

        String dryOptionsLabel = WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_DryOptions.Label", "Generic_DryOptions");
        String washOptionsLabel = WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_WashOptions.Label", "Generic_WashOptions");
        try {
            washOptionsLabel = new String(washOptionsLabel.getBytes("ISO-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }

        try {
            dryOptionsLabel = new String(dryOptionsLabel.getBytes("ISO-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }


        if (getComboTemp() != null) {
            // Only the first entry carries the section label; the entries after it pass an empty
            // section name.
            settings.add(getComboTemp().withName("Temperature").withSectionName(washOptionsLabel).withOptionsType(1));


        }

        if (getComboSoilLevel() != null) {
            settings.add(getComboSoilLevel().withName("Soil Level").withSectionName("").withOptionsType(1));

        }
        if (getComboSpinSpeed() != null) {
            settings.add(getComboSpinSpeed().withName("Spin Speed").withSectionName("").withOptionsType(1));

        }
        if (getComboDeepFill() != null) {
            settings.add(getComboDeepFill().withName("Deep Fill").withSectionName("").withOptionsType(1));

        }

        if (getPresoakCombo() != null) {
            settings.add(getPresoakCombo().withName("Presoak").withOptionsType(1));
        }


        if (getmPreSoakTimed() != null) {
            settings.add(getmPreSoakTimed().withName("Presoak").withSectionName("").withOptionsType(1));
        }

        // Fabric care is listed only for models that one of these two checks accepts.
        if (appliance.isJanusVmaxDryer(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
            if (getComboFabricSoftner() != null) {
                settings.add(getComboFabricSoftner().withName("Fabric Care").withSectionName("").withOptionsType(9));

            }
        }

        if (getComboExtraRinse() != null) {
            settings.add(getComboExtraRinse().withName("Extra Rinse").withSectionName("").withOptionsType(9));

        }

        if (!appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
            if (getTumbleFreshCombo() != null) {
                settings.add(getTumbleFreshCombo().withName("FanFresh").withOptionsType(9));
            }
        }

        if (!appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
            if (getSteamClean() != null) {
                settings.add(getSteamClean().withName("Steam Clean").withOptionsType(9));
            }
        }

        if (getDelayStart() != null) {
            settings.add(getDelayStart().withName("Delay Start").withSectionName("").withOptionsType(1));

        }

        return settings;
    }

    /**
     * Combo list, with wash options first and dry options after. The wash label heads temperature,
     * and the dry label heads both drying level and drying time. Extra rinse gets type 9 for the
     * three model checks below and type 1 otherwise, and timed presoak appears only for those
     * models.
     */
    public List<CycleSetting> getComboSettings(FragmentActivity fa, Appliance appliance) {
        List<CycleSetting> settings = new ArrayList<CycleSetting>();
        String dryOptionsLabel = WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_DryOptions.Label", "Generic_DryOptions");
        String washOptionsLabel = WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_WashOptions.Label", "Generic_WashOptions");

        try {
            washOptionsLabel = new String(washOptionsLabel.getBytes("ISO-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        try {
            dryOptionsLabel = new String(dryOptionsLabel.getBytes("ISO-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }

        if (getComboTemp() != null) {
            settings.add(getComboTemp().withName("Temperature").withSectionName(washOptionsLabel).withOptionsType(1));
        }

        if (getComboSoilLevel() != null) {
            settings.add(getComboSoilLevel().withName("Soil Level").withSectionName("").withOptionsType(1));

        }

        if (getComboDeepFill() != null) {
            settings.add(getComboDeepFill().withName("Deep Fill").withSectionName("").withOptionsType(1));

        }
        if (getComboSpinSpeed() != null) {
            settings.add(getComboSpinSpeed().withName("Spin Speed").withSectionName("").withOptionsType(1));

        }


        if (getDelayStart() != null) {
            settings.add(getDelayStart().withName("Delay Start").withSectionName("").withOptionsType(1));

        }

        if (getPresoakCombo() != null) {
            // Untimed presoak is added with its name only, without the section or option type
            // calls its neighbours make.
            settings.add(getPresoakCombo().withName("Presoak"));
        }

        if (appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey()) || appliance.isJanusCombo(appliance.getDateModelKey())) {
            if (getmPreSoakTimed() != null) {
                settings.add(getmPreSoakTimed().withName("Presoak").withSectionName("").withOptionsType(1));
            }

            if (getComboExtraRinse() != null) {
                settings.add(getComboExtraRinse().withName("Extra Rinse").withSectionName("").withOptionsType(9));

            }

        } else {
            if (getComboExtraRinse() != null) {
                settings.add(getComboExtraRinse().withName("Extra Rinse").withSectionName("").withOptionsType(1));

            }

        }


        // Freshening is named FanFresh for models that isJanusWasher or isJanusCombo accepts, and
        // TumbleFresh for other models. It is left out for models that isJanusVmaxWasher accepts.
        if (appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusCombo(appliance.getDateModelKey())) {
            if (getTumbleFreshCombo() != null) {
                settings.add(getTumbleFreshCombo().withName("FanFresh"));
            }
        } else if (!appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
            if (getTumbleFreshCombo() != null) {
                settings.add(getTumbleFreshCombo().withName("TumbleFresh"));
            }
        }

        if (getComboDryness() != null) {
            settings.add(getComboDryness().withName("Drying Level").withSectionName(dryOptionsLabel).withOptionsType(1));

        }

        if (getComboManualDryTime() != null) {
            settings.add(getComboManualDryTime().withName("Drying Time").withSectionName(dryOptionsLabel).withOptionsType(1));

        }

        if (getComboWrinkleShield() != null) {
            settings.add(getComboWrinkleShield().withName("Wrinkle Shield").withSectionName("").withOptionsType(9));

        }

        if (getSteamClean() != null) {
            settings.add(getSteamClean().withName("Steam Clean").withSectionName("").withOptionsType(9));
        }


        return settings;
    }

    /**
     * Lists classic holders for display, skipping nulls. Pickers use option type 2. Deep clean is
     * shown under the name Steam in the Plus Clean section, and static guard under Static Reduce.
     */
    public List<CycleSetting> getSettings() {
        List<CycleSetting> settings = new ArrayList<CycleSetting>();
        // Manual dry time is listed only when its holder allows changes.
        if (getManualDryTime() != null && getManualDryTime().canChange()) {
            settings.add(getManualDryTime().withName("ManualDryTime"));
        }

        if (getTemperature() != null) {
            settings.add(getTemperature().withName("Temperature").withSectionName("").withOptionsType(2));
        }

        if (getSoilLevel() != null) {
            settings.add(getSoilLevel().withName("SoilLevel").withOptionsType(2));
        }

        if (getSpinSpeed() != null) {
            settings.add(getSpinSpeed().withName("SpinSpeed").withOptionsType(2));
        }

        if (getExtraRinse() != null) {
            settings.add(getExtraRinse().withName("ExtraRinse"));
        }

        if (getPresoak() != null) {
            settings.add(getPresoak().withName("Presoak"));
        }

        if (getDeepClean() != null) {
            settings.add(getDeepClean().withName("Steam").withSectionName("Plus Clean"));
        }

        if (getOxiClean() != null) {
            settings.add(getOxiClean().withName("Oxi"));
        }

        if (getDryness() != null) {
            settings.add(getDryness().withName("Dryness").withOptionsType(2));
        }

        if (getWrinkleShield() != null) {
            settings.add(getWrinkleShield().withName("WrinkleShield"));
        }

        if (getStaticGuard() != null) {
            settings.add(getStaticGuard().withName("Static Reduce"));
        }

        if (getEcoBoost() != null) {
            settings.add(getEcoBoost().withName("EcoBoost\u2122").withSectionName(""));
        }

        if (getCycleName() != null) {
            settings.add(getCycleName().withName("CycleName").withOptionsType(2));
        }

        return settings;
    }

    /**
     * Starts from toApplianceDataObject and adds the what-to and how-to when they are non-empty,
     * so a saved cycle keeps both names even when it is stored by id.
     */
    public ApplianceDataObject toApplianceDataObjectForMyCycle() {

        ApplianceDataObject dataObject = toApplianceDataObject();

        if (!isEmpty(getWhatTo())) {
            dataObject.setAttribute("CycleOptionsWHR", "WhatTo", (getWhatTo()));
        }

        if (!isEmpty(getHowTo())) {
            dataObject.setAttribute("CycleOptionsWHR", "HowTo", (getHowTo()));
        }
        return dataObject;
    }

    /**
     * Same idea for combos. The wash select entity gets the non-empty names again, and the dry
     * select entity gets the dry what-to under the attribute name What To Dry.
     */
    public ApplianceDataObject toApplianceDataObjectForComboMyCycle() {

        ApplianceDataObject dataObject = toApplianceComboDataObject();

        if (!isEmpty(getWhatTo())) {
            dataObject.setAttribute("WashCavity_CycleSetCycleSelect", "WhatTo", (getWhatTo()));
        }

        if (!isEmpty(getHowTo())) {
            dataObject.setAttribute("WashCavity_CycleSetCycleSelect", "HowTo", (getHowTo()));
        }

        if (!isEmpty(getComboWhatToDry())) {
            dataObject.setAttribute("DryCavity_CycleSetCycleSelect", "What To Dry", (getComboWhatToDry()));
        }
        return dataObject;
    }

    /**
     * Writes the selection into the given request and returns that same request. The model key
     * picks one of five branches: two combo keys, then washer keys, dryer keys and finally classic
     * models. Each of the first four has a utility path when getUtilityWhatTo is set and a planned
     * path otherwise. Options become enum keys through getEnumKeyFromDDM, with 0 or the raw
     * selection when no key exists.
     */
    public ApplianceCommandRequest toApplianceCommandRequestCombo(Appliance appliance, ApplianceCommandRequest applianceCommandRequest, Context context){

        // First combo key; fallbacks here are mostly 0, and the context is used only by the delay
        // helpers.
        if (appliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")) {
            // Utility Cycle
            if ( getUtilityWhatTo() != null) {
                // Cycle Select
                String cycleSelect = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getUtilityWhatTo());
                // Cycle select goes as the enum key text. The utility delay that follows goes
                // through getDelayTimeAttribute, while the planned path below uses
                // getDelayAttribute.
                if (cycleSelect != null) {
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", cycleSelect);
                }else{
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                }
                // Delay Time set
                if (getUtilityDelayStart() != null)
                    applianceCommandRequest.setAllBodyAttribute(
                            getDelayTimeAttribute(context, getUtilityDelayStart()));
                // Spin Speed Set
                if (getComboSpinSpeed() != null) {
                    String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                            getComboSpinSpeed().getSelected());
                    if (spinSpeed != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 0);
                    }
                }
                // Extra Rinse Set
                // The app selection is offset by 2 for the command value.
                if (getComboExtraRinse() != null) {
                    // Example: selection 1 becomes 3. The selection must be integer text or
                    // parseInt throws NumberFormatException. The planned path below sends the
                    // selection without this offset.
                    String extraRinse = String.valueOf(
                            Integer.parseInt(getComboExtraRinse().getSelected()) + 2);
                    if (extraRinse != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                    }
                }
                // Fresheng Tumble
                if (getTumbleFreshCombo() != null)
                {
                    // Sends 3 when freshening is selected and 0 otherwise.
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                            getTumbleFreshCombo().getSelected() ? 3 : 0);
                }
            }else {
                // Cycle Select
                if (getComboWhatToDry() != null) {
                    // Dry cycle select goes as its enum key text, or 0 when the name has no key.
                    String cycleSelect = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect", getComboWhatToDry());
                    if (cycleSelect != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", cycleSelect);
                    }else{
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                    }
                }

                // High level category
                if( getWhatTo() != null && getCycleId() != null){
                    // Needs both a what-to and a cycle id. The category from the what-to and the
                    // wash cycle from the how-to go to the same key, in that order, and the delay
                    // is added only on this path.
                    String homeCategories = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getWhatTo());
                    String whatToWash = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getHowTo());
                    if (homeCategories != null && whatToWash != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", homeCategories);
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", whatToWash);
                    }else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                    }
                    // getDelayAttribute reads the selection as a clock time or as a count of
                    // seconds, depending on the phone's 24-hour setting and on the model.
                    if (getDelayStart() != null)
                        applianceCommandRequest.setAllBodyAttribute(
                                getDelayAttribute(context, getDelayStart().getSelected(), appliance));
                }else{
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                }

                // Temperature
                if (getComboTemp() != null) {
                    String temperature = appliance.getEnumKeyFromDDM("WashCavity_CycleSetTemperature",
                            getComboTemp().getSelected());
                    if (temperature != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature", Integer.parseInt(temperature));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature", 0);
                    }
                }

                // Soil Level
                if (getComboSoilLevel() != null) {
                    String soilLevel = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSoilLevel",
                            getComboSoilLevel().getSelected());
                    if (soilLevel != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", Integer.parseInt(soilLevel));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", 0);
                    }
                }

                // Deep Fill
                if (getComboDeepFill() != null) {
                    String deepFill = appliance.getEnumKeyFromDDM("WashCavity_CycleSetDeepFillEnable",
                            getComboDeepFill().getSelected());
                    if (deepFill != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", Integer.parseInt(deepFill));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", 0);
                    }
                }
                // Fabric Softener
                if (getComboFabricSoftner() != null) {
                    if (getComboFabricSoftner().getSelected()) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                1);
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                0);
                    }
                }


                // Spin Speed Set
                if (getComboSpinSpeed() != null) {
                    String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                            getComboSpinSpeed().getSelected());
                    if (spinSpeed != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                    } else {
                        // Without an enum key, selections 2 to 5 are sent as those integers and
                        // any other text as 0. So 4 sends 4 and 1 sends 0.
                        if (getComboSpinSpeed().getSelected().equals("5")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 5);
                        } else if (getComboSpinSpeed().getSelected().equals("4")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 4);
                        } else if (getComboSpinSpeed().getSelected().equals("3")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 3);
                        } else if (getComboSpinSpeed().getSelected().equals("2")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 2);
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 0);
                        }
                    }
                }
                // Presoak Set
                if (getPresoakCombo() != null)
                {
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetPresoakNotTimedEnable",
                            getPresoakCombo().getSelected() ? 1 : 0);
                }
                // Extra Rinse Set
                if (getComboExtraRinse() != null) {
                    // No offset on this path, so selection 1 sends 1. The selection must still
                    // parse as an integer.
                    String extraRinse = String.valueOf(
                            Integer.parseInt(getComboExtraRinse().getSelected()));
                    if (extraRinse != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                    }
                }
                // Fresheng Tumble
                if (getTumbleFreshCombo() != null)
                {
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                            getTumbleFreshCombo().getSelected() ? 3 : 0);
                }
                // Dryness
                if (getComboDryness() != null) {
                    // Dryness goes as its integer enum key, or 0 without a key. When there is
                    // neither a dryness holder nor a manual time holder, 10 is sent, the value
                    // setComboOptionsFromMap reads back as Off.
                    String dryness = appliance.getEnumKeyFromDDM("DryCavity_CycleSetDryness",
                            getComboDryness().getSelected());
                    if (dryness != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness",
                                Integer.parseInt(dryness));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 0);
                    }
                }else if (getComboManualDryTime() == null){
                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 10);
                }
                // Wrinkle Shield
                if (getComboWrinkleShield() != null) {
                    String wrinkle = appliance.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield",
                            getComboWrinkleShield().getSelected());
                    if (wrinkle != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield",
                                Integer.parseInt(wrinkle));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 0);
                    }
                }
                // Manual Dry
                if (getComboManualDryTime() != null) {
                    // Parsed as a long and then again as an int, so the selection must be integer
                    // text within int range. For example, 90 sends 90.
                    String manualDry = String.valueOf(
                            Long.parseLong(getComboManualDryTime().getSelected()));
                    if (manualDry != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime", Integer.parseInt(manualDry));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime", 0);
                    }
                }
            }
        }else if(appliance.getDateModelKey()
                .contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
            // Utility Cycle
            if ( getUtilityWhatTo() != null) {
                // Cycle Select
                String cycleSelect = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getUtilityWhatTo());
                // Second combo key. Compared with the first: enum keys go as integers, what-to
                // alone opens the planned path, and several fallbacks send the raw selection.
                // Timed presoak replaces the untimed flag, planned freshening sends 1 rather than
                // 3, and the utility delay uses getDelayAttribute.
                if (cycleSelect != null) {
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", cycleSelect);
                }else{
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                }
                // Delay Time set
                if (getUtilityDelayStart() != null)
                    applianceCommandRequest.setAllBodyAttribute(
                            getDelayAttribute(context, getUtilityDelayStart(), appliance));
                // Spin Speed Set
                if (getComboSpinSpeed() != null) {
                    String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                            getComboSpinSpeed().getSelected());
                    if (spinSpeed != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 0);
                    }
                }
                // Extra Rinse Set
                if (getComboExtraRinse() != null) {
                    // Extra rinse without offset in this branch, so selection 2 sends 2.
                    String extraRinse = String.valueOf(
                            Integer.parseInt(getComboExtraRinse().getSelected()));
                    if (extraRinse != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                    }
                }
                // Fresheng Tumble
                if (getTumbleFreshCombo() != null)
                {
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                            getTumbleFreshCombo().getSelected() ? 3 : 0);
                }
            }else {
                // Cycle Select
                if (getComboWhatToDry() != null) {
                    String cycleSelect = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect", getComboWhatToDry());
                    if (cycleSelect != null) {
                        // Dry select goes as an integer here, so the enum key text must parse as
                        // one.
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", Integer.parseInt(cycleSelect));
                    }else{
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                    }
                }

                // High level category
                if( getWhatTo() != null){
                    // Only the what-to is checked, so a null how-to is passed to
                    // getEnumKeyFromDDM. When either lookup returns null, both writes send 0.
                    String homeCategories = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getWhatTo());
                    String whatToWash = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getHowTo());
                    if (homeCategories != null && whatToWash != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", Integer.parseInt(homeCategories));
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", Integer.parseInt(whatToWash));
                    }else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                    }
                    if (getDelayStart() != null)
                        applianceCommandRequest.setAllBodyAttribute(
                                getDelayAttribute(context, getDelayStart().getSelected(), appliance));
                }else{
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                }

                // Temperature
                if (getComboTemp() != null) {
                    String temperature = appliance.getEnumKeyFromDDM("WashCavity_CycleSetTemperature",
                            getComboTemp().getSelected());
                    if (temperature != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature", Integer.parseInt(temperature));
                    } else {
                        // Without an enum key, the raw selection text is sent instead of 0. Soil
                        // level, deep fill and spin speed below follow the same rule.
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature", getComboTemp().getSelected());
                    }
                }

                // Soil Level
                if (getComboSoilLevel() != null) {
                    String soilLevel = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSoilLevel",
                            getComboSoilLevel().getSelected());
                    if (soilLevel != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", Integer.parseInt(soilLevel));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", getComboSoilLevel().getSelected());
                    }
                }

                // Deep Fill
                if (getComboDeepFill() != null) {
                    String deepFill = appliance.getEnumKeyFromDDM("WashCavity_CycleSetDeepFillEnable",
                            getComboDeepFill().getSelected());
                    if (deepFill != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", Integer.parseInt(deepFill));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", getComboDeepFill().getSelected());
                    }
                }
                // Fabric Softener
                if (getComboFabricSoftner() != null) {
                    if (getComboFabricSoftner().getSelected()) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                1);
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                0);
                    }
                }


                // Spin Speed Set
                if (getComboSpinSpeed() != null) {
                    String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                            getComboSpinSpeed().getSelected());
                    if (spinSpeed != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", getComboSpinSpeed().getSelected());
                    }
                }
                // Presoak Set
                if (getmPreSoakTimed() != null) {
                    // Timed presoak: a null or 0 selection sends 0, and anything else sends the
                    // selection text, such as 15.
                    String preSoak = getmPreSoakTimed().getSelected();
                    if (preSoak != null && !preSoak.equals("0")) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetPresoakTimed", preSoak);
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetPresoakTimed", 0);
                    }
                }
                // Extra Rinse Set
                if (getComboExtraRinse() != null) {
                    String extraRinse = String.valueOf(
                            Integer.parseInt(getComboExtraRinse().getSelected()));
                    if (extraRinse != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                    }
                }
                // Fresheng Tumble
                if (getTumbleFreshCombo() != null)
                {
                    // Planned freshening sends 1 here, a value setComboOptionsFromMap also reads
                    // as selected.
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                            getTumbleFreshCombo().getSelected() ? 1 : 0);
                }
                // Dryness
                if (getComboDryness() != null) {
                    String dryness = appliance.getEnumKeyFromDDM("DryCavity_CycleSetDryness",
                            getComboDryness().getSelected());
                    if (dryness != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness",
                                Integer.parseInt(dryness));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 0);
                    }
                }else if (getComboManualDryTime() == null){
                    // Same dryness default of 10 as the first combo key, used when neither dryness
                    // nor manual time is set.
                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 10);
                }
                // Wrinkle Shield
                if (getComboWrinkleShield() != null) {
                    String wrinkle = appliance.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield",
                            getComboWrinkleShield().getSelected());
                    if (wrinkle != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield",
                                Integer.parseInt(wrinkle));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 0);
                    }
                }
                // Manual Dry
                if (getComboManualDryTime() != null) {
                    String manualDry = String.valueOf(
                            Long.parseLong(getComboManualDryTime().getSelected()));
                    if (manualDry != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime", Integer.parseInt(manualDry));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime", 0);
                    }
                }
            }
        }else {
            // Washer-only keys. Utility cycles send select, delay, spin, rinse and freshening.
            // Planned cycles first send the delay: 0 when the selection is 0 or 00:00, otherwise
            // the selection text, so a delay holder must have a selection. Then they send rinse,
            // the wash select and the remaining options.
            if (appliance.getDateModelKey()
                    .contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") ||
                    appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                if (getUtilityWhatTo() != null) {
                    // Cycle Select
                    String cycleSelect = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getUtilityWhatTo());
                    if (cycleSelect != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", cycleSelect);
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                    }
                    // Delay Time set
                    if (getUtilityDelayStart() != null){
                        String utlDelayStart = getUtilityDelayStart();
                        // The none-set word sends 0; any other utility delay text is sent
                        // unchanged.
                        if (TextUtils.equals(utlDelayStart, "None Set"))
                            applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime",0);
                        else
                            applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime",
                                    utlDelayStart);
                    }
                    // Spin Speed Set
                    if (getComboSpinSpeed() != null) {
                        String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                                getComboSpinSpeed().getSelected());
                        if (spinSpeed != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 0);
                        }
                    }
                    // Extra Rinse Set
                    if (getComboExtraRinse() != null) {
                        String extraRinse = String.valueOf(
                                Integer.parseInt(getComboExtraRinse().getSelected()));
                        if (extraRinse != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                        }
                    }
                    // Fresheng Tumble
                    if (getTumbleFreshCombo() != null) {
                        // Utility freshening sends 3 or 0, while the planned path below sends 1 or
                        // 0.
                        int freshenSet = getTumbleFreshCombo().getSelected() ? 3 : 0;
                        if (!appliance.getDateModelKey()
                                .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") ||
                                !appliance.getDateModelKey()
                                        .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                                    freshenSet);
                        }
                    }
                } else {
                    // General Delay time
                    if (getDelayStart() != null && !getDelayStart().getSelected().equals("0")
                            && !getDelayStart().getSelected().equals("00:00"))
                        applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime",
                                getDelayStart().getSelected());
                    else
                        applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime", 0);
                    // General Extra Rinse Set
                    if (getComboExtraRinse() != null) {
                        String extraRinse = String.valueOf(
                                Integer.parseInt(getComboExtraRinse().getSelected()));
                        if (extraRinse != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                        }
                    }
                    // Plan + Wash Cycle Select
                    if (getWhatTo() != null && getCycleId() != null) {
                        // With a what-to and a cycle id, both names go to the wash select key,
                        // category first. When either lookup returns null, 0 is written twice.
                        String homeCategories = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getWhatTo());
                        String whatToWash = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getHowTo());
                        if (homeCategories != null && whatToWash != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", homeCategories);
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", whatToWash);
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                        }
                    } else {
                        // Without a cycle id, only the what-to is converted. A null what-to sends
                        // 0 under either model check below.
                        String wash = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getWhatTo());
                        if (appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
                            if (getWhatTo() != null) {
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", wash);
                            } else {
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                            }
                        } else {
                            if (getWhatTo() != null) {
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", wash);
                            } else {
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                            }
                        }
                    }
                    // Soil Level Set
                    if (getComboSoilLevel() != null) {
                        String soil = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSoilLevel",
                                getComboSoilLevel().getSelected());
                        if (soil != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", Integer.parseInt(soil));
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", getComboSoilLevel().getSelected());
                        }
                    }
                    // Deep Fill
                    if (getComboDeepFill() != null) {
                        String deepFill = appliance.getEnumKeyFromDDM("WashCavity_CycleSetDeepFillEnable",
                                getComboDeepFill().getSelected());
                        if (deepFill != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", Integer.parseInt(deepFill));
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", getComboDeepFill().getSelected());
                        }
                    }
                    // Fabric Softener
                    if (getComboFabricSoftner() != null) {
                        if (getComboFabricSoftner().getSelected()) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                    1);
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                    0);
                        }
                    }

                    // Spin Speed Set
                    if (getComboSpinSpeed() != null) {
                        // Without an enum key, the selection's position in the allowed values is
                        // sent. Allowed values [Low, Medium, High] with Medium give 1, and a
                        // selection not in the list is sent as text. Temperature below uses the
                        // same rule.
                        String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                                getComboSpinSpeed().getSelected());
                        if (spinSpeed != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                        } else {
                            if (getComboSpinSpeed().getAllowedValues()
                                    .indexOf(getComboSpinSpeed().getSelected()) != -1)
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed",
                                        getComboSpinSpeed().getAllowedValues()
                                                .indexOf(getComboSpinSpeed().getSelected()));
                            else
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed",
                                        getComboSpinSpeed().getSelected());
                        }
                    }
                    // Temperature
                    if (getComboTemp() != null) {
                        String temp = appliance.getEnumKeyFromDDM("WashCavity_CycleSetTemperature",
                                getComboTemp().getSelected());
                        if (temp != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature", Integer.parseInt(temp));
                        } else {
                            if (getComboTemp().getAllowedValues()
                                    .indexOf(getComboTemp().getSelected()) != -1)
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature",
                                        getComboTemp().getAllowedValues().indexOf(getComboTemp().getSelected()));
                            else
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature",
                                        getComboTemp().getSelected());
                        }
                    }
                    if (getSteamClean() != null) {
                        if (getSteamClean().getSelected()) {
                            applianceCommandRequest.setBodyAttribute("Cavity_CycleSetSteamEnable",
                                    1);
                        } else {
                            applianceCommandRequest.setBodyAttribute("Cavity_CycleSetSteamEnable",
                                    0);
                        }
                    }
                    // Presoak Set
                    if (getmPreSoakTimed() != null) {
                        // Same timed presoak rule as the combo branch: null or 0 sends 0, and any
                        // other selection is sent as text.
                        String preSoak = getmPreSoakTimed().getSelected();
                        if (preSoak != null && !preSoak.equals("0")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetPresoakTimed", preSoak);
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetPresoakTimed", 0);
                        }
                    }
                    // Fresheng Tumble
                    if (getTumbleFreshCombo() != null) {
                        // Planned washer freshening sends 1 or 0.
                        int freshenSet = getTumbleFreshCombo().getSelected() ? 1 : 0;
                        if (!appliance.getDateModelKey()
                                .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") ||
                                !appliance.getDateModelKey()
                                        .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                                    freshenSet);
                        }
                    }
                    // Wrinkle Shield
                    if (getComboWrinkleShield() != null) {
                        String wrinkle = appliance.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield",
                                getComboWrinkleShield().getSelected());
                        if (wrinkle != null) {
                            applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield",
                                    Integer.parseInt(wrinkle));
                        } else {
                            applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 0);
                        }
                    }
                }
            }else if (appliance.getDateModelKey()
                    .contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") ||
                    appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                        // Dryer keys. Utility cycles send select, temperature and wrinkle shield.
                        // Planned cycles send the plan selection, delay, temperature, the general
                        // select, dryness, manual time, wrinkle shield, steam and the three dryer
                        // flags.
                        if (getUtilityWhatTo() != null) {
                            // Cycle Select
                            String cycleSelect = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect", getUtilityWhatTo());
                            if (cycleSelect != null) {
                                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", cycleSelect);
                            } else {
                                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                            }
                            // Temperature
                            if (getmJanusDryerTemp() != null) {
                                String temp = appliance.getEnumKeyFromDDM("DryCavity_CycleSetTemperature",
                                        getmJanusDryerTemp().getSelected());
                                if (temp != null) {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetTemperature", Integer.parseInt(temp));
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetTemperature", 0);
                                }
                            }
                            // Wrinkle Sheild
                            if (getComboWrinkleShield() != null) {
                                String wrinkle = appliance.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield",
                                        getComboWrinkleShield().getSelected());
                                if (wrinkle != null) {
                                    // Wrinkle key goes as text here, while the washer and combo
                                    // branches parse it to an integer.
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", wrinkle);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 0);
                                }
                            }
                        } else {
                            // Plan + Dry Cycle select
                            if (getComboWhatToDry() != null) {
                                // The plan selection pairs the dry what-to with getmComboHowToDry,
                                // which returns mHowTo. Both must have keys, or 0 is sent twice.
                                String dryCycleSelect = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect",
                                        getComboWhatToDry());
                                String whatToWash = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect",
                                        getmComboHowToDry());
                                if (dryCycleSelect != null && whatToWash != null) {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", dryCycleSelect);
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", whatToWash);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                                }
                                //Delay Start Time

                                if (getDelayStart() != null) {
                                    // The delay goes as the selection text unless it is 00:00. In
                                    // that case no delay attribute is added at all, and the
                                    // selection must not be null.
                                    String utlDelayStart = getDelayStart().getSelected();
                                    if (!utlDelayStart.equalsIgnoreCase("00:00")) {
                                        applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime",
                                                utlDelayStart);
                                    }
                                }

                            } else if (getmComboHowToDry() != null) {
                                // When only the how-to is set, the what-to text itself is sent
                                // under the dry select key, with no key conversion.
                                applianceCommandRequest.setBodyAttribute(
                                        "DryCavity_CycleSetCycleSelect", getWhatTo());
                            }else {
                                applianceCommandRequest.setBodyAttribute(
                                        "DryCavity_CycleSetCycleSelect", 0);
                            }
                            // Temperature
                            if (getmJanusDryerTemp() != null) {
                                String temp = appliance.getEnumKeyFromDDM("DryCavity_CycleSetTemperature",
                                        getmJanusDryerTemp().getSelected());
                                if (temp != null) {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetTemperature", temp);
                                } else {
                                    // A temperature without a key falls back to the raw selection
                                    // text.
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetTemperature", getmJanusDryerTemp().getSelected());
                                }
                            }
                            // General Cycle Select
                            if (getWhatToDry() != null) {
                                // mWhatToDry, when set, is written to the dry select key after the
                                // plan selection above.
                                String cycleSelect = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect", getWhatToDry());
                                if (cycleSelect != null) {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", cycleSelect);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                                }
                            }
                            // Dryness Time set
                            if (getComboDryness() != null) {
                                String dryness = appliance.getEnumKeyFromDDM("DryCavity_CycleSetDryness",
                                        getComboDryness().getSelected());
                                if (dryness != null) {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", dryness);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 0);
                                }
                            }
                            // Manual Dry Time set
                            if (getComboManualDryTime() != null && getComboManualDryTime().getSelected() != null) {
                                // Manual dry time goes as its selection text, without a key
                                // lookup.
                                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime",
                                        getComboManualDryTime().getSelected());
                            }
                            // Wrinkle Shield Time set
                            if (getComboWrinkleShield() != null) {
                                String wrinkle = appliance.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield",
                                        getComboWrinkleShield().getSelected());
                                if (wrinkle != null) {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", wrinkle);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 0);
                                }
                            }
                            if (getSteamClean() != null) {
                                // Checks the selection for null before unboxing, so an unset steam
                                // selection sends 0.
                                if (getSteamClean().getSelected()!= null && getSteamClean().getSelected()) {
                                    applianceCommandRequest.setBodyAttribute("Cavity_CycleSetSteamEnable",
                                            1);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("Cavity_CycleSetSteamEnable",
                                            0);
                                }
                            }
                            // Static guard and eco boost go as 1 or 0. Their selections must be
                            // set, since the ternary unboxes them.
                            if (getmStaticGuardEnabled() != null) {
                                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetStaticGuardEnable",
                                        getmStaticGuardEnabled().getSelected() ? 1 : 0);
                            }
                            if (getmEcoBoostEnabled() != null) {
                                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetEcoBoostEnable",
                                        getmEcoBoostEnabled().getSelected() ? 1 : 0);
                            }
                            if (getDampDrySignal() != null) {
                                // Damp tone volume goes as its enum key text, or 0 when the level
                                // has no key.
                                String dampDrySignal = appliance.getEnumKeyFromDDM("DrySys_OpSetDampNotificationToneVolume",
                                        getDampDrySignal().getSelected());
                                if (dampDrySignal != null) {
                                    applianceCommandRequest.setBodyAttribute("DrySys_OpSetDampNotificationToneVolume", dampDrySignal);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DrySys_OpSetDampNotificationToneVolume", 0);
                                }
                            }
                        }
                    }else {
                        // Cycle Select
                        if (getWhatTo() != null && getHowTo() != null) {
                            // Classic models, with the same rules as toApplianceCommandRequest.
                            // Both names must convert; otherwise the cycle id is sent, either as
                            // its integer key or, without a key, as its integer part in text. That
                            // last case requires a numeric id.
                            String whatTo = appliance.getEnumKeyFromDDM("CycleOptionsWHR_WhatTo", getWhatTo());
                            String howTo = appliance.getEnumKeyFromDDM("CycleOptionsWHR_HowTo", getHowTo());
                            if (whatTo != null && howTo != null) {
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WhatTo", whatTo);
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_HowTo", howTo);
                            }else{
                                String cycleSelect = appliance.getEnumKeyFromDDM("Compartment_CycleId", getCycleId());
                                // When SmartStringUtils accepts the id as an integer, the lookup
                                // is redone with its integer part from getStringWithoutDot,
                                // replacing the first result.
                                if( SmartStringUtils.isStringInt(getCycleId())) {
                                     cycleSelect = appliance.getEnumKeyFromDDM("Compartment_CycleId",
                                            getStringWithoutDot(getCycleId()).toString());
                                }
                                if (cycleSelect != null) {
                                    applianceCommandRequest.setBodyAttribute("Compartment_CycleId", Integer.parseInt(cycleSelect));
                                }else{
                                    applianceCommandRequest.setBodyAttribute("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
                                }
                            }
                        }else{
                            String cycleSelect = appliance.getEnumKeyFromDDM("Compartment_CycleId", getCycleId());
                            if( SmartStringUtils.isStringInt(getCycleId())) {
                                 cycleSelect = appliance.getEnumKeyFromDDM("Compartment_CycleId",
                                        getStringWithoutDot(getCycleId()).toString());
                            }
                            if (cycleSelect != null) {
                                applianceCommandRequest.setBodyAttribute("Compartment_CycleId", Integer.parseInt(cycleSelect));
                            }else{
                                applianceCommandRequest.setBodyAttribute("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
                            }
                        }
                        // Temperature
                        if(getTemperature() != null) {
                            if(getTemperature().getSelected() != null) {
                                // Enum keys go as integers. Dryness, wrinkle shield, soil level
                                // and spin speed below use the same lookup.
                                String temperature = appliance.getEnumKeyFromDDM("CycleOptionsWHR_Temperature",getTemperature().getSelected());
                                if (temperature != null) {
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Temperature", Integer.parseInt(temperature));
                                }else{
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Temperature", temperature);
                                }
                            }
                        }
                        // Dryness
                        if(getDryness() != null) {
                            if(getDryness().getSelected()!= null) {
                                String dryness = appliance.getEnumKeyFromDDM("CycleOptionsWHR_Dryness",getDryness().getSelected());
                                if (dryness != null) {
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Dryness", Integer.parseInt(dryness));
                                }else{
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Dryness", dryness);
                                }
                            }
                        }
                        // Manual Dry Time
                        if(getManualDryTime() != null) {
                            if(getManualDryTime().getSelected() != null) {
                                // Manual dry time is sent as its int value, with no lookup.
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_ManualDryTime", getManualDryTime().getSelected().intValue());
                            }
                        }
                        // Wrinkle Shield
                        if(getWrinkleShield() != null) {
                            if(getWrinkleShield().getSelected()!= null) {
                                String wrinkleShield = appliance.getEnumKeyFromDDM("CycleOptionsWHR_WrinkleShield",getWrinkleShield().getSelected());
                                if (wrinkleShield != null) {
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WrinkleShield", Integer.parseInt(wrinkleShield));
                                }else{
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WrinkleShield", wrinkleShield);
                                }
                            }
                        }
                        // Static Guard
                        if(getStaticGuard() != null) {
                            if(getStaticGuard().getSelected() != null) {
                                // Classic flags go as 1 or 0, and only when their selection is
                                // set.
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_StaticGuard", getStaticGuard().getSelected() ? 1 : 0);
                            }
                        }
                        // Eco Boost
                        if(getEcoBoost() != null) {
                            if(getEcoBoost().getSelected() != null) {
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_EcoBoost", getEcoBoost().getSelected() ? 1 : 0);
                            }
                        }
                        // Deep Clean
                        if(getDeepClean() != null) {
                            if(getDeepClean().getSelected() != null) {
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_DeepClean", getDeepClean().getSelected() ? 1 : 0);
                            }
                        }
                        // Oxi Clean
                        if(getOxiClean() != null) {
                            if(getOxiClean().getSelected() != null) {
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_OxiClean", getOxiClean().getSelected() ? 1 : 0);
                            }
                        }
                        // Soil Level
                        if(getSoilLevel() != null) {
                            if(getSoilLevel().getSelected() != null) {
                                String soilLevel = appliance.getEnumKeyFromDDM("CycleOptionsWHR_SoilLevel",getSoilLevel().getSelected());
                                if (soilLevel != null) {
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SoilLevel", Integer.parseInt(soilLevel));
                                }else{
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SoilLevel", soilLevel);
                                }
                            }
                        }
                        // Spin Speed
                        if(getSpinSpeed() != null) {
                            if(getSpinSpeed().getSelected() != null) {
                                String spinSpeed = appliance.getEnumKeyFromDDM("CycleOptionsWHR_SpinSpeed",getSpinSpeed().getSelected());
                                if (spinSpeed != null) {
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SpinSpeed", Integer.parseInt(spinSpeed));
                                }else{
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SpinSpeed", spinSpeed);
                                }
                            }
                        }
                        // Extra Rinse
                        if(getExtraRinse() != null) {
                            if(getExtraRinse().getSelected() != null) {
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_ExtraRinse", getExtraRinse().getSelected() ? 1 : 0);
                            }
                        }
                        // Pre Soak
                        if(getPresoak() != null) {
                            if(getPresoak().getSelected() != null) {
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Presoak", getPresoak().getSelected() ? 1 : 0);
                            }
                        }
                    }
        }

        return applianceCommandRequest;
    }

	/**
	 * delay time request
	 * @param time delay time
	 * @return  delay time map
	 */
	private LinkedHashMap<String, Object> getDelayAttribute(Context activityContext, String time, Appliance _appliance) {
		// Builds a map with the single key Cavity_TimeSetDelayTime, holding a delay in seconds
		// counted from now. The selection is read as HH:mm on 24-hour phones, and as hh:mm a on
		// 12-hour phones for models that isJanusVmaxWasher or isRadiantCombo accepts. For other
		// models on 12-hour phones it is read as a count of seconds. A parse failure leaves the
		// map empty.
		LinkedHashMap<String, Object> delayTimeMap = new LinkedHashMap<>();
		String delayVal = time;
		boolean is24HourTimeFormat = DateFormat.is24HourFormat(activityContext);
		// && binds first. 00:00 on a 12-hour phone, or the none-set string on any phone, sends 0.
		// On a 24-hour phone, 00:00 means the coming midnight instead.
		if ((delayVal.equals("00:00")) && (!is24HourTimeFormat) || (delayVal.equals(activityContext.getString(R.string.ready_at_none_set)))) {
			delayTimeMap.put("Cavity_TimeSetDelayTime", 0);
		} else  {
			try {
				if (is24HourTimeFormat) {
					Calendar c = Calendar.getInstance();
					Date date = c.getTime();
					SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("HH:mm");
					String currentTime = simpleDateFormatTime.format(date);
					// Formatting now and parsing it back keeps only hours and minutes on the
					// parser's base day, the same base a parsed target time gets, so the two can
					// be subtracted.
					Date date2 = simpleDateFormatTime.parse(currentTime);
					// The target is tomorrow's date at 00:00, keeping the seconds of the moment
					// calendar2 was made. Only the hours and minutes of the Period are summed.
					// Example: at 21:30:40 the gap is 2 h 30 min, giving 2*3600 + 30*60 = 9000.
					if (delayVal.equals("00:00")) {
						Calendar calendar2 = Calendar.getInstance();
						calendar2.add(Calendar.HOUR, 24);
						calendar2.set(Calendar.HOUR_OF_DAY, 0);
						calendar2.set(Calendar.MINUTE, 0);
						Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
						int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
						delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
					}else {
						int hours = Integer.parseInt(delayVal.split(":")[0]);
						int minutes= Integer.parseInt(delayVal.split(":")[1]);
						int hoursCurrent = Integer.parseInt(currentTime.split(":")[0]);
						// A target hour at or before the current hour is placed tomorrow. Example
						// at 15:20: 09:45 is 18 h 25 min away, 66300 seconds. With the same hour,
						// 15:50, the gap is 24 h 30 min. The full day lands in the Period's days
						// field, which the sum leaves out, so 1800 is sent.
						if (hours <= hoursCurrent ) {
							Calendar calendar2 = Calendar.getInstance();
							calendar2.add(Calendar.HOUR, 24);
							calendar2.set(Calendar.HOUR_OF_DAY, hours);
							calendar2.set(Calendar.MINUTE, minutes);
							Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
							int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
						} else {
							// Later hours: both times are parsed on the same base day and
							// subtracted. Example at 15:20: 18:05 gives 2 h 45 min, 9900 seconds.
							Date date3 = simpleDateFormatTime.parse(delayVal);
							int totalSeconds = getTimeDifference(date3, date2);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalSeconds);
						}
					}
				} else {
					// 12-hour selections for two model checks. Formatting and parsing use the
					// default locale's AM/PM markers, so the selection must carry the same
					// markers.
					if (_appliance.isJanusVmaxWasher(_appliance.getDateModelKey()) || _appliance.isRadiantCombo(_appliance.getDateModelKey())) {
						Calendar c = Calendar.getInstance();
						Date date = c.getTime();
						SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("hh:mm a");
						String currentTime = simpleDateFormatTime.format(date);
						// A PM clock with an AM target puts the target tomorrow, reading 12 AM as
						// hour 0. Example at 10:15 PM: 06:30 AM is 8 h 15 min away, 29700 seconds.
						if (currentTime.endsWith(" PM") && delayVal.endsWith(" AM")) {
							delayVal = delayVal.replace(" AM", "").replace(" PM","");
							int hours = Integer.parseInt(delayVal.split(":")[0]);
							int minutes= Integer.parseInt(delayVal.split(":")[1]);
							if ((hours == 12) && (time.endsWith(" AM"))) {
								hours = 0;
							}
							Calendar calendar2 = Calendar.getInstance();
							calendar2.add(Calendar.HOUR, 24);
							calendar2.set(Calendar.HOUR_OF_DAY, hours);
							calendar2.set(Calendar.MINUTE, minutes);
							Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
							int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
						} else {
							// Other cases go through getTimeDifference, which moves a past target
							// to the next day. Example at 09:00 AM: 11:30 AM gives 9000, while
							// 07:00 AM gives 22 h, 79200.
							Date nowTime = simpleDateFormatTime.parse(currentTime);
							Date selectedTime = simpleDateFormatTime.parse(delayVal);
							int totalSeconds = getTimeDifference(selectedTime, nowTime);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalSeconds);
						}
					} else {
						Calendar c = Calendar.getInstance();
						Calendar calendar2 = Calendar.getInstance();
						Date date = c.getTime();
						SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("hh:mm a");
						String currentTime = simpleDateFormatTime.format(date);
						Date date2 = simpleDateFormatTime.parse(currentTime);
						// Here the selection is a count of seconds. Now plus that count is
						// formatted as hh:mm a and compared with now, at minute precision. Example
						// at 09:10:50: 3600 gives 10:10 against 09:10, so 3600; 100 gives 09:12
						// against 09:10, so 120.
						calendar2.add(Calendar.SECOND, Integer.parseInt(delayVal));
						date = calendar2.getTime();
						currentTime = simpleDateFormatTime.format(date);
						Date date3 = simpleDateFormatTime.parse(currentTime);
						int totalSeconds = getTimeDifference(date3, date2);
						delayTimeMap.put("Cavity_TimeSetDelayTime", totalSeconds);
					}
				}
			} catch (NumberFormatException e) {
				// Parse failures leave the map empty, so the caller receives no delay entry.
				e.getMessage();
			} catch (ParseException e) {
				e.getMessage();
			}
		}

		return delayTimeMap;
	}

	private int getSeconds(Date selectedTime, Date nowTime) {
		long totalMilliSeconds = selectedTime.getTime() - nowTime.getTime();
		// 1 Day = 24 x 60 x 60 x 1000 = 86400000 Milliseconds
		int totalHours = (int) (totalMilliSeconds / 86400000);
		totalMilliSeconds = totalMilliSeconds - (totalHours * 86400000);
		// 1 Hour = 60 x 60 x 1000 = 3600000 Milliseconds
		int totalMinutes = (int) (totalMilliSeconds / 3600000);
		totalMilliSeconds = totalMilliSeconds - (totalMinutes * 3600000);
		// 1 Minute = 60 x 1000 = 60000 Milliseconds
		int totalSeconds = (int) ((totalMilliSeconds / 60000))*60;
		return totalSeconds;
	}

	/**
	 * delay time request
	 * @param time delay time
	 * @return  delay time map
	 */
	private LinkedHashMap<String, Object> getDelayTimeAttribute(Context activityContext, String time) {
		// Utility variant of getDelayAttribute. 0 or the none-set string sends the text 0, and on
		// 12-hour phones 00:00 also sends text 0. Every model uses the hh:mm a rules on 12-hour
		// phones, with no seconds-count branch. Only ParseException is caught, so a
		// NumberFormatException from a malformed time reaches the caller.
		LinkedHashMap<String, Object> delayTimeMap = new LinkedHashMap<>();
		String delayVal = time;
		if ((delayVal.equals("0")) || (delayVal.equals(activityContext.getString(R.string.ready_at_none_set)))) {
			delayTimeMap.put("Cavity_TimeSetDelayTime", "0");
		} else {
			try {
				boolean is24HourTimeFormat = DateFormat.is24HourFormat(activityContext);
				if (is24HourTimeFormat) {
					Calendar c = Calendar.getInstance();
					Date date = c.getTime();
					SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("HH:mm");
					String currentTime = simpleDateFormatTime.format(date);
					Date date2 = simpleDateFormatTime.parse(currentTime);
					// Same 24-hour arithmetic as getDelayAttribute, including the midnight case
					// and the same-hour case.
					if (delayVal.equals("00:00")) {
						Calendar calendar2 = Calendar.getInstance();
						calendar2.add(Calendar.HOUR, 24);
						calendar2.set(Calendar.HOUR_OF_DAY, 0);
						calendar2.set(Calendar.MINUTE, 0);
						Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
						int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
						delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
					}else {
						int hours = Integer.parseInt(delayVal.split(":")[0]);
						int minutes= Integer.parseInt(delayVal.split(":")[1]);
						int hoursCurrent = Integer.parseInt(currentTime.split(":")[0]);
						if (hours <= hoursCurrent ) {
							Calendar calendar2 = Calendar.getInstance();
							calendar2.add(Calendar.HOUR, 24);
							calendar2.set(Calendar.HOUR_OF_DAY, hours);
							calendar2.set(Calendar.MINUTE, minutes);
							Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
							int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
						} else {
							Date date3 = simpleDateFormatTime.parse(delayVal);
							int totalSeconds = getTimeDifference(date3, date2);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalSeconds);
						}
					}
				} else {
					// On 12-hour phones, 00:00 sends the text 0 before any parsing.
					if (delayVal.equals("00:00")) {
						delayTimeMap.put("Cavity_TimeSetDelayTime", "0");
					} else {
						Calendar c = Calendar.getInstance();
						Date date = c.getTime();
						SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("hh:mm a");
						String currentTime = simpleDateFormatTime.format(date);
						// Same AM/PM rule: the target moves to tomorrow only when the clock shows
						// PM and the target AM, with 12 AM read as hour 0.
						if (currentTime.endsWith(" PM") && delayVal.endsWith(" AM")) {
							delayVal = delayVal.replace(" AM", "").replace(" PM","");
							int hours = Integer.parseInt(delayVal.split(":")[0]);
							int minutes= Integer.parseInt(delayVal.split(":")[1]);
							if ((hours == 12) && (time.endsWith(" AM"))) {
								hours = 0;
							}
							Calendar calendar2 = Calendar.getInstance();
							calendar2.add(Calendar.HOUR, 24);
							calendar2.set(Calendar.HOUR_OF_DAY, hours);
							calendar2.set(Calendar.MINUTE, minutes);
							Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
							int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
						} else {
							Date nowTime = simpleDateFormatTime.parse(currentTime);
							Date selectedTime = simpleDateFormatTime.parse(delayVal);
							int totalSeconds = getTimeDifference(selectedTime, nowTime);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalSeconds);
						}
					}
				}
			} catch (ParseException e) {
				e.getMessage();
			}
		}

		return delayTimeMap;
	}

	/**
	 * Returns the whole hours and minutes between two times on the same base day, in seconds,
	 * dropping any leftover seconds. Example: selected 06:00 and now 22:30 give minus 16.5 h. That
	 * wraps to 7.5 h, so 7*3600 + 30*60 = 27000.
	 */
	private int getTimeDifference(Date selectedTime, Date nowTime) {
		long totalMilliSeconds = selectedTime.getTime() - nowTime.getTime();
		// A target earlier than now on the base day falls on the next day.
		if (totalMilliSeconds < 0) {
			totalMilliSeconds += 86400000;
		}
		// 1 Day = 24 x 60 x 60 x 1000 = 86400000 Milliseconds
		int totalHours = (int) (totalMilliSeconds / 86400000);
		// For callers that parse both times on one base day, the wrapped gap is under a day. The
		// day count is then 0, and this subtraction leaves the gap unchanged.
		totalMilliSeconds = totalMilliSeconds - (totalHours * 86400000);
		// 1 Hour = 60 x 60 x 1000 = 3600000 Milliseconds
		int totalMinutes = (int) (totalMilliSeconds / 3600000);
		// totalMinutes holds whole hours, and the remainder below an hour supplies the minutes
		// counted in the return value.
		totalMilliSeconds = totalMilliSeconds - (totalMinutes * 3600000);
		// 1 Minute = 60 x 1000 = 60000 Milliseconds
		return (totalMinutes*60*60) + (int) ((totalMilliSeconds / 60000))*60;
	}

	/**
	 * Appliance CycleOptions request
	 * @param _appliance appliance
	 * @param applianceCommandRequest object
	 * @return ApplianceCommandRequest object
	 */
	public ApplianceCommandRequest toApplianceCommandRequest(Appliance _appliance, ApplianceCommandRequest applianceCommandRequest) {
		// Classic models: names convert to enum keys with getEnumKeyFromDDM. The what/how pair is
		// sent only when both convert; otherwise the cycle id goes under Compartment_CycleId.
		// Options follow, each only when its holder and selection are set, and flags go as 1 or 0.
		String enumKey;

		if (getWhatTo() != null && getHowTo() != null) {
			String enumWhatToKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_WhatTo", getWhatTo());
			String enumHowToKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_HowTo", getHowTo());
			if (enumWhatToKey != null && enumHowToKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WhatTo", enumWhatToKey);
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_HowTo", enumHowToKey);
			} else {
				// Fall back to the cycle id when the what/how keys are unknown
				enumKey = _appliance.getEnumKeyFromDDM("Compartment_CycleId", getCycleId());
				// Integer ids retry the lookup with their integer part. Without any key, the
				// integer part itself is sent as text, so the id must be numeric then. Example: id
				// 12 with no key sends 12.
				if (SmartStringUtils.isStringInt(getCycleId())) {
					enumKey = _appliance.getEnumKeyFromDDM("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
				}
				if (enumKey != null) {
					applianceCommandRequest.setBodyAttribute("Compartment_CycleId", Integer.parseInt(enumKey));
				} else {
					applianceCommandRequest.setBodyAttribute("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
				}
			}
		} else {
			enumKey = _appliance.getEnumKeyFromDDM("Compartment_CycleId", getCycleId());
			if (SmartStringUtils.isStringInt(getCycleId())) {
				enumKey = _appliance.getEnumKeyFromDDM("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
			}
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("Compartment_CycleId", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
			}
		}
		if (getTemperature() != null && getTemperature().getSelected() != null) {
			enumKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_Temperature", getTemperature().getSelected());
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Temperature", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Temperature", enumKey);
			}
		}
		if (getDryness() != null && getDryness().getSelected() != null) {
			enumKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_Dryness", getDryness().getSelected());
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Dryness", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Dryness", enumKey);
			}
		}
		if (getManualDryTime() != null && getManualDryTime().getSelected() != null) {
			// Sends the intValue of the stored selection; time needs no enum lookup.
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_ManualDryTime", getManualDryTime().getSelected().intValue());
		}
		if (getWrinkleShield() != null && getWrinkleShield().getSelected() != null) {
			enumKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_WrinkleShield", getWrinkleShield().getSelected());
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WrinkleShield", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WrinkleShield", enumKey);
			}
		}
		if (getStaticGuard() != null && getStaticGuard().getSelected() != null) {
			// Flags: true sends 1 and false sends 0.
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_StaticGuard", getStaticGuard().getSelected() ? 1 : 0);
		}
		if (getEcoBoost() != null && getEcoBoost().getSelected() != null) {
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_EcoBoost", getEcoBoost().getSelected() ? 1 : 0);
		}
		if (getDeepClean() != null && getDeepClean().getSelected() != null) {
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_DeepClean", getDeepClean().getSelected() ? 1 : 0);
		}
		if (getOxiClean() != null && getOxiClean().getSelected() != null) {
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_OxiClean", getOxiClean().getSelected() ? 1 : 0);
		}
		if (getSoilLevel() != null && getSoilLevel().getSelected() != null) {
			enumKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_SoilLevel", getSoilLevel().getSelected());
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SoilLevel", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SoilLevel", enumKey);
			}
		}
		if (getSpinSpeed() != null && getSpinSpeed().getSelected() != null) {
			enumKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_SpinSpeed", getSpinSpeed().getSelected());
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SpinSpeed", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SpinSpeed", enumKey);
			}
		}
		if (getExtraRinse() != null && getExtraRinse().getSelected() != null) {
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_ExtraRinse", getExtraRinse().getSelected() ? 1 : 0);
		}
		if (getPresoak() != null && getPresoak().getSelected() != null) {
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Presoak", getPresoak().getSelected() ? 1 : 0);
		}
		return applianceCommandRequest;
	}

	/**
	 * Appliance combo request
	 * @return ApplianceDataObject object
	 */
	public ApplianceDataObject toApplianceComboDataObject() {
		// Stores the combo selection for saving. Each option becomes an entity named after its
		// appliance key, holding one attribute of the same name with the selection as shown, not
		// as an enum key. The three cycle-select attributes are written even when their values are
		// null.
		ApplianceDataObject dataObject = new ApplianceDataObject();

		dataObject.setAttribute("WashCavity_CycleSetCycleSelect", "WhatTo", getWhatTo());
		dataObject.setAttribute("WashCavity_CycleSetCycleSelect", "HowTo", getHowTo());
		dataObject.setAttribute("DryCavity_CycleSetCycleSelect", "What To Dry", getComboWhatToDry());
		if (getComboTemp() != null && getComboTemp().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetTemperature", "WashCavity_CycleSetTemperature", getComboTemp().getSelected());
		}
		if (getmJanusDryerTemp() != null && getmJanusDryerTemp().getSelected() != null) {
			dataObject.setAttribute("DryCavity_CycleSetTemperature", "DryCavity_CycleSetTemperature", getmJanusDryerTemp().getSelected());
		}
		if (getComboSoilLevel() != null && getComboSoilLevel().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetSoilLevel", "WashCavity_CycleSetSoilLevel", getComboSoilLevel().getSelected());
		}
		if (getComboDeepFill() != null && getComboDeepFill().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetDeepFillEnable", "WashCavity_CycleSetDeepFillEnable", getComboDeepFill().getSelected());
		}
		if (getComboSpinSpeed() != null && getComboSpinSpeed().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetSpinSpeed", "WashCavity_CycleSetSpinSpeed", getComboSpinSpeed().getSelected());
		}
		if (getPresoakCombo() != null && getPresoakCombo().getSelected() != null) {
			// Flags keep their Boolean values here, while the command builders send 1 or 0.
			dataObject.setAttribute("WashCavity_CycleSetPresoakNotTimedEnable", "WashCavity_CycleSetPresoakNotTimedEnable", getPresoakCombo().getSelected());
		}
		if (getmPreSoakTimed() != null && getmPreSoakTimed().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetPresoakTimed", "WashCavity_CycleSetPresoakTimed", getmPreSoakTimed().getSelected());
		}
		if (getComboFabricSoftner() != null && getComboFabricSoftner().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetFabricSoftenerEnable", "WashCavity_CycleSetFabricSoftenerEnable", getComboFabricSoftner().getSelected());
		}
		if (getSteamClean() != null && getSteamClean().getSelected() != null) {
			dataObject.setAttribute("Cavity_CycleSetSteamEnable", "Cavity_CycleSetSteamEnable", getSteamClean().getSelected());
		}
		if (getComboExtraRinse() != null && getComboExtraRinse().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetExtraRinseSelect", "WashCavity_CycleSetExtraRinseSelect", getComboExtraRinse().getSelected());
		}
		if (getTumbleFreshCombo() != null && getTumbleFreshCombo().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetFresheningSelect", "WashCavity_CycleSetFresheningSelect", getTumbleFreshCombo().getSelected());
		}
		if (getDelayStart() != null && getDelayStart().getSelected() != null) {
			dataObject.setAttribute("Cavity_TimeSetDelayTime", "Cavity_TimeSetDelayTime", getDelayStart().getSelected());
		}
		if (getComboDryness() != null && getComboDryness().getSelected() != null) {
			dataObject.setAttribute("DryCavity_CycleSetDryness", "DryCavity_CycleSetDryness", getComboDryness().getSelected());
		}
		if (getComboManualDryTime() != null && getComboManualDryTime().getSelected() != null) {
			dataObject.setAttribute("DryCavity_CycleSetManualDryTime", "DryCavity_CycleSetManualDryTime", getComboManualDryTime().getSelected());
		}
		if (getComboWrinkleShield() != null && getComboWrinkleShield().getSelected() != null) {
			dataObject.setAttribute("DryCavity_CycleSetWrinkleShield", "DryCavity_CycleSetWrinkleShield", getComboWrinkleShield().getSelected());
		}

		return dataObject;
	}

    /**
     * Stores a classic selection. isSendAsId chooses between the Compartment entity with the cycle
     * id and the CycleOptionsWHR entity with both names. Options with a selection follow in the
     * CycleOptionsWHR entity, keeping display values and Booleans.
     */
    public ApplianceDataObject toApplianceDataObject() {
        ApplianceDataObject adoCycle = new ApplianceDataObject();

        if (isSendAsId()) {
            adoCycle.setAttribute("Compartment", "CycleId", getCycleId());
        } else {
            adoCycle.setAttribute("CycleOptionsWHR", "WhatTo", getWhatTo());
            adoCycle.setAttribute("CycleOptionsWHR", "HowTo", getHowTo());
        }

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
            // ManualDryTime keeps the holder's Integer, which setOptionsFromMap2 can read back as
            // a Number.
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


    public Map<String, Object> getSelectedOptionsMap() {
        // Flattens the saved classic selection into one map. CycleOptionsWHR attributes go in
        // first, then Compartment attributes, which replace any entry of the same name. The keys
        // are the plain names that setOptionsFromMap2 reads back, such as WhatTo, Temperature and
        // CycleId.
        ApplianceDataObject myCyclesApplianceData = this.toApplianceDataObjectForMyCycle();
        Map<String, Object> cycleOptionMap = new LinkedHashMap<>();
        if(myCyclesApplianceData.getEntity("CycleOptionsWHR")!=null)
        {
            cycleOptionMap.putAll(myCyclesApplianceData.getEntity("CycleOptionsWHR").getAttributes());
        }
        if(myCyclesApplianceData.getEntity("Compartment")!=null)
        {
            Map<String, Object> compartmentAttribs = myCyclesApplianceData.getEntity("Compartment").getAttributes();
            cycleOptionMap.putAll(compartmentAttribs);
        }
        return cycleOptionMap;
    }

    public Map<String, Object> getSelectedComboOptionsMap() {
        // Merges the saved combo entities into one map keyed by attribute name, with the wash
        // select entries first. Most attribute names equal their cavity keys, so
        // setComboOptionsFromMap and setDryerOptionFromMap can read them back. Boolean flags there
        // take the Boolean fallback.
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
     * Copy for the dryer screen. What-to and utility what-to are copied as they are, the how-to is
     * taken from mDefault, and each non-null dryer or cavity holder is copied through its own copy
     * method. Cycle id, the send-as-id flag, mComboWhatToDry, the static guard holder and the
     * classic holders stay unset in the copy.
     */
    public Cycle copyJanusDryer() {
        Cycle copy = new Cycle();
        copy.setWhatTo(getWhatTo());
        copy.setHowTo(getDefault());
        copy.setUtilityWhatTo(getUtilityWhatTo());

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
     * Combo copy. It copies the wash temperature and the cavity holders, but not the dryer
     * temperature, damp tone or dryer flags; the how-to again comes from mDefault.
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
     * Classic copy. It keeps the id and both names, and copies the classic holders plus the combo
     * deep fill. Other combo and dryer holders stay null.
     */
    public Cycle copy() {
        Cycle copy = new Cycle();
        copy.setCycleId(getCycleId());
        copy.setWhatTo(getWhatTo());
        copy.setHowTo(getHowTo());
        // Copies the derived isSendAsId into the stored flag, so the copy keeps being stored by id
        // even if its names are filled in later.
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
        if (getFabricSoftner() != null) {
            copy.setFabricSoftner(getFabricSoftner().copy());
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

    public boolean isSendAsId() {
        // True when a name is missing but an id exists, when the stored flag is set, or when the
        // what-to is Utility. Example: what-to Towels, empty how-to and id 12 give true; both
        // names set with no flag and a different what-to give false.
        return (((isEmpty(getWhatTo()) || isEmpty(getHowTo())) && !isEmpty(getCycleId()))
                || mSendAsId || "Utility".equals(getWhatTo()));
    }

    private boolean isEmpty(CharSequence cs) {
        // Empty text counts as missing, the same as null.
        return cs == null || cs.length() == 0;
    }

    public BooleanSetting getEcoBoost() {
        return mEcoBoost;
    }

}
