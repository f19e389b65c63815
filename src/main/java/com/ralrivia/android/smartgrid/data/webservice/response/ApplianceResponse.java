/*
 * Maps one appliance record from a web-service JSON response and turns it into a concrete
 * Appliance model. Gson fills the fields, and many keys are accepted in both upper-snake and
 * camel-case spellings. Several getters prefer values from an ApplianceDataObject. That object is
 * built lazily from the same response the first time it is needed, and only when an "Entities" map
 * was received; otherwise the getters fall back to the flat fields. toAppliance picks an Appliance
 * subclass from the category name and data-model key, copies fields through that subclass's
 * builder, hands translations and rulesets to the data model, and then calls setState to mark the
 * appliance running, idle, paused or offline for its category.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.appliance.AirConditioner;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
import com.ralrivia.android.smartgrid.data.model.appliance.Combo;
import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.Loki;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAndTimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.UnknownAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.appliance.command_sequence.CommandSequenceAck;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.ControlLockAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.VacationAssistAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertFilterStatusAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertStatusWaterReservoirLevelHigh;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterLidAlertAppliances;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.CookTimeCompleteActionAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DoorAjarAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodFanAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodLightAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.OvenLightAppliance;
import com.ralrivia.android.smartgrid.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Instances are normally created by Gson from the response body, so fields without a setter are
 * only ever filled from JSON. Calling code reads values back either through the getters below or
 * through toAppliance.
 */
public class ApplianceResponse {
    /**
     * Holds a brand sent as a JSON object with "name" and "id" keys; only the name is exposed.
     */
    public class ApplianceBrand {
        @SerializedName("name")
        protected String mBrandName;
        @SerializedName("id")
        protected String mBrandId;

        public String getBrandName() {
            return mBrandName;
        }
    }

    public static final String TAG = "WPSG:" + ApplianceResponse.class.getSimpleName();

    protected static final String APPLIANCE_STATE_CODE_CYCLE_SELECTION = "CycleSelection";

    protected static final String APPLIANCE_STATE_CODE_IDLE = "Idle";

    protected static final String APPLIANCE_STATE_CODE_DONE = "Done";

    protected static final String APPLIANCE_STATE_CODE_PAUSED = "Paused";

    protected static final String CYCLE_NAME_CODE_CLEAN_WASHER_CYCLE = "CleanWasher";

    protected static final String CYCLE_NAME_CODE_WOOL_SWEATERS = "WoolSweaters";

    /**
     * In setState, a smart-grid dishwasher whose cycle_state_code equals this value is treated as
     * idle even when a cycle name is present.
     */
    protected static final int DISHWASHER_IDLE_CYCLE_STATE_CODE = 5;
    private static final String BLANK_CYCLE_STATE = "Blank";
    /**
     * Every builder branch in toAppliance passes this constant as the brand, so the value parsed
     * into mBrand does not reach the built Appliance.
     */
    private static final String WHIRLPOOL_BRAND = "Whirlpool";
    // Microwave Valid models Array
    public static java.util.List<String> WP_MHC_MODELS = new ArrayList<>(Arrays.asList(new String[]{"DDM_COOKING_MHC76", "DDM_COOKING_MHC96"}));
    /**
     * isFIDDishwasher matches a key against these entries by substring containment in either
     * direction, whichever string is longer.
     */
    public static java.util.List<String> FID_DISHWASHER_MODELS_ARRAY = new ArrayList<>(Arrays.asList(new String[]{
            "DDM_DISHWASHER_GEBL_DISH17_FID_A75", "DDM_DISHWASHER_GEBL_DISH17_FID_A55"}));
    /**
     * Read only by isBellaRefrigerator; toAppliance recognises the same key text with its own
     * contains check.
     */
    private static java.util.List<String> WP_BELLA_REFRIGERATOR_MODELS = new ArrayList<>(Arrays.asList(new String[]{"DDM_REFRIGERATOR_GEBL_BELLA2"}));
    /**
     * isMinervaOven accepts a key containing any entry. Because "DDM_COOKING_MINERVA_COMBO_BIO" is
     * itself contained in "DDM_COOKING_MINERVA_COMBO_BIO7", a key that matches a suffixed entry
     * always matches the base entry as well.
     */
    private static java.util.List<String> WP_MINERVA_BIO_MODELS = new ArrayList<>(Arrays.asList(new String[]{
            "DDM_COOKING_MINERVA_COMBO_BIO", "DDM_COOKING_MINERVA_COMBO_BIO5", "DDM_COOKING_MINERVA_COMBO_BIO7", "DDM_COOKING_MINERVA_COMBO_BIO9",
            "DDM_COOKING_MINERVA_DOUBLE_BIO", "DDM_COOKING_MINERVA_DOUBLE_BIO5", "DDM_COOKING_MINERVA_DOUBLE_BIO7", "DDM_COOKING_MINERVA_DOUBLE_BIO9",
            "DDM_COOKING_MINERVA_SINGLE_BIO", "DDM_COOKING_MINERVA_SINGLE_BIO5", "DDM_COOKING_MINERVA_SINGLE_BIO7", "DDM_COOKING_MINERVA_SINGLE_BIO9",
            "DDM_COOKING_Minerva7Combo_V27"
    }));
    private static java.util.List<String> WC_MINERWA_DDMS = new ArrayList<>(Arrays.asList("DDM_Cooking_Minerva_Combo_V1"));
    /**
     * isVSI2Oven matches against this list with the same two-way containment rule that
     * isFIDDishwasher uses.
     */
    private static java.util.List<String> WP_VSI2_MODELS = new ArrayList<>(Arrays.asList(new String[]{"DDM_COOKING_VSI"}));
    /**
     * isLoki compares with List.contains, which is exact string equality, unlike the substring
     * checks used for the other model lists.
     */
    private static java.util.List<String> LOKI_MODELS = new ArrayList<>(Arrays.asList(new String[]{"DDM_COOKING_Loki_WPR_V1"}));
    /**
     * isCTOOven accepts keys that contain either entry. A key such as "DDM_COOKING_CTO_V2" matches
     * neither entry and later reaches the generic oven branch of toAppliance.
     */
    public static java.util.List<String> CTO_OVEN_MODEL_ARRAY = new ArrayList<>(Arrays.asList(new String[]{"DDM_COOKING_CTO_V1", "DDM_COOKING_CTO_V41"}));

    @Expose
    @SerializedName(value = "APPLIANCE_ID", alternate = "applianceId")
    private Integer aPPLIANCEID;
    @Expose
    @SerializedName(value = "APPLIANCE_MASTER_ID", alternate = "applianceMasterId")
    private Integer aPPLIANCEMASTERID;
    @Expose
    @SerializedName(value = "CATEGORY_NAME", alternate = "categoryName")
    private String cATEGORYNAME;
    @Expose
    @SerializedName(value = "MODEL_NO", alternate = "modelNo")
    private String mODELNO;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: a String, a Double, a
     * Boolean, a map or a list.
     */
    @Expose
    @SerializedName("MODEL_SKU_ID")
    private Object mODELSKUID;
    /**
     * The raw text is parsed by getCreatedDate and is also passed unparsed to setCreatedDateMills
     * on the built appliance.
     */
    @Expose
    @SerializedName(value = "CREATED_AT", alternate = "createdAt")
    private String cREATEDAT;
    @Expose
    @SerializedName(value = "UPDATED_AT", alternate = "updatedAt")
    private String uPDATEDAT;
    @Expose
    @SerializedName(value = "APPLIANCE_NAME", alternate = "applianceName")
    private String aPPLIANCENAME;
    @Expose
    @SerializedName(value = "SAID", alternate = "said")
    private String sAID;
    @Expose
    @SerializedName("NEST_AWAY")
    private Integer nESTAWAY;
    @Expose
    @SerializedName("CYCLE_HANDOFF")
    private Integer cYCLEHANDOFF;
    @Expose
    @SerializedName("NEST_THERMOSTAT_ID")
    private Integer nESTTHERMOSTATID;
    @Expose
    @SerializedName("THERMOSTAT_INFLUENCE_THRESHOLD")
    private Integer tHERMOSTATINFLUENCETHRESHOLD;
    @Expose
    @SerializedName("THERMOSTAT_DESIRED_OFFSET")
    private Integer tHERMOSTATDESIREDOFFSET;
    @Expose
    @SerializedName("THERMOSTAT_OFFSET_NEEDED")
    private Integer tHERMOSTATOFFSETNEEDED;
    @Expose
    @SerializedName("DELETE_FLAG")
    private Integer dELETEFLAG;
    @Expose
    @SerializedName("DISPLAY_POSITION")
    private Object dISPLAYPOSITION;
    @Expose
    @SerializedName(value = "LOCATION_ID", alternate = "locationId")
    private Integer lOCATIONID;
    @Expose
    @SerializedName("MACHINE_ID")
    private Object mACHINEID;
    @Expose
    @SerializedName("MACHINE_POSITION")
    private Integer mACHINEPOSITION;
    @Expose
    @SerializedName("ISVOICEDEFAULT")
    private Integer iSVOICEDEFAULT;
    @Expose
    @SerializedName("DEVICE_ID")
    private String dEVICEID;
    @Expose
    @SerializedName("IS_ENROLLED")
    private Object iSENROLLED;
    @Expose
    @SerializedName(value = "STATUS", alternate = "status")
    private String sTATUS;
    @Expose
    @SerializedName("REPLENISHMENT_DEVICE_MODEL")
    private String rEPLENISHMENTDEVICEMODEL;
    /**
     * The key toAppliance dispatches on; it is read from either "DATA_MODEL_KEY" or "ddmName".
     */
    @Expose
    @SerializedName(value = "DATA_MODEL_KEY", alternate = "ddmName")
    private String dataMOdelKey;
    /**
     * Has no annotation, so Gson reads and writes it under the field name "deviceShadow".
     */
    private DeviceShadow deviceShadow;
    @Expose
    @SerializedName("APPLIANCE_TYPE_ID")
    private Object aPPLIANCETYPEID;
    @Expose
    @SerializedName("brandId")
    private Integer brandId;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("ccuri")
    private String ccuri;
    /**
     * The presence of this map is what lets getApplianceDataObject build the data object. When
     * "Entities" is absent, every getter with a data-object path falls back to its flat field.
     */
    @SerializedName("Entities")
    private Map<String, ?> mApplianceData;
    /**
     * Passed to almost every builder in toAppliance; toAppliance then adds the translations and
     * rulesets to it.
     */
    @SerializedName("DataModel")
    private ApplianceDataModel mApplianceDataModel;

    /**
     * Transient, so Gson skips this cache both when the response is parsed and when
     * getApplianceDataObject serialises this instance to build it.
     */
    private transient ApplianceDataObject mApplianceDataObject;

    @SerializedName("DataModelTranslations")
    private Map<String, String> mApplianceTranslations;

    /**
     * Stays empty when the key is absent, because Gson runs the implicit no-arg constructor, and
     * with it this initializer, before filling fields.
     */
    @SerializedName("AlertStatusFilterStatus")
    private String mAlertStatusFilterStatus = "";
    @SerializedName("AlertStatusWaterReservoirLevelHigh")
    private boolean mWaterAlertStatus;
    @SerializedName("AlertStatusDoorOpen")
    private boolean mLidAlertStatus;
    /**
     * A primitive int, so a missing key leaves 0. mLinkedApplianceId below is an Integer and stays
     * null instead.
     */
    @SerializedName("parent_appliance_id")
    private int mLinkedApplianceParentId;
    @SerializedName("LINKED_APPLIANCE_ID")
    private Integer mLinkedApplianceId;

    @SerializedName("advanced_features")
    private java.util.List<String> mAdvancedFeatures;
    @SerializedName("RulesetsTranslations")
    private Map<String, String> mRulesetsTranslations;


    public Map<String, JsonElement> getRulesets() {
        return mRulesets;
    }

    public void setRulesets(Map<String, JsonElement> mRulesets) {
        this.mRulesets = mRulesets;
    }

    /**
     * Kept as raw JsonElement values, without interpretation, and handed to the data model at the
     * end of toAppliance.
     */
    @SerializedName("Rulesets")
    protected Map<String, JsonElement> mRulesets;
    /**
     * Distinct from aPPLIANCEID. Only the UnknownAppliance branch of toAppliance uses this id.
     */
    @SerializedName("id")
    private int mApplianceId;
    @SerializedName("name")
    private String mApplianceName;
    @SerializedName("cmd_seq_acks")
    private java.util.List<CommandSequenceAck> mCommandSequenceAcks;
    @SerializedName("location_id")
    private int mLocationId;
    @SerializedName("m2m_device_id")
    private String mM2MDeviceId;
    @SerializedName("m2m_ibm_device_id")
    private String mM2MIBMDeviceId;
    @SerializedName("m2m_arrayent_device_id")
    private String mM2MArrayentDeviceId;
    @SerializedName("SERIAL")
    private String mSerialNumber;
    @SerializedName("mac_address")
    private String mMacAddress;
    @SerializedName("model_nbr")
    private String mModelNumber;
    /**
     * Separate from the Integer cYCLEHANDOFF read from "CYCLE_HANDOFF"; only this boolean is
     * passed to the builders.
     */
    @SerializedName("cycle_handoff")
    private boolean mCycleHandoff;
    @SerializedName("board_part_number")
    private String mBoardPartNumber;
    @SerializedName("board_revision_number")
    private int mBoardRevisionNumber;
    @SerializedName("odometer")
    private int mOdometer;
    @SerializedName("online")
    private boolean mOnline;
    @SerializedName("created_at")
    private java.lang.String mCreatedDate;
    @SerializedName("updated_at")
    private java.lang.String mUpdatedDate;
    @SerializedName("percent_complete")
    private int mCyclePercentComplete;
    @SerializedName("project_release_number")
    private String mProjectReleaseNumber;
    @SerializedName("real_time_power_reading")
    private int mRealTimePowerReading;
    @SerializedName("air_flow_status")
    private int mAirflowStatus;
    @SerializedName("vacation_mode")
    private boolean mVacationAssistStatus;
    /**
     * setState compares this code with DISHWASHER_IDLE_CYCLE_STATE_CODE for smart-grid
     * dishwashers.
     */
    @SerializedName("cycle_state_code")
    private int mCycleStateCode;
    @SerializedName("door_ajar")
    private boolean mDoorAjar;
    @SerializedName("end_of_cycle")
    private boolean mEndOfCycle;
    @SerializedName("est_time_remaining")
    private int mTimeRemainingOnCycle;
    @SerializedName("fault_code")
    private String mFaultCode;
    @SerializedName("remote_control_status")
    private boolean mRemoteControlStatus;
    @SerializedName("wrinkle_shield")
    private boolean mWrinkleShieldStatus;
    @SerializedName("delayed")
    private boolean mDelayed;
    @SerializedName("delayed_time")
    private String mDelayedTime;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("fan_fresh_status")
    private boolean mFanFreshStatus;
    @SerializedName("cycle_name_energy")
    private String mCycleNameEnergy;
    @SerializedName("cycle_name")
    private String mCycleDisplayName;
    @SerializedName("cycle_name_code")
    private String mCycleNameCode;
    @SerializedName("detergent_dispense_status")
    private int mDetergentStatus;
    @SerializedName("temperature_units")
    private int mTemperatureUnits;
    @SerializedName("water_filter_status")
    private int mWaterFilterStatus;
    @SerializedName("oven_light_status")
    private boolean mOvenLightStatus;
    /**
     * Passed to every builder as nestActive. It is unrelated to the Integer nESTAWAY read from the
     * upper-case "NEST_AWAY" key.
     */
    @SerializedName("nest_away")
    private boolean mNestActivity;
    @SerializedName("device_name")
    private String mDeviceName;
    /**
     * Filled from JSON by enum constant name. getMHCOvenHoodFanStatus overwrites it whenever the
     * data object supplies a value.
     */
    @SerializedName("hood_fan_status")
    private MicrowaveHoodFanAppliance.HoodFanStatus mMHCOvenFanStatus;
    @SerializedName("hood_light_status")
    private MicrowaveHoodLightAppliance.HoodLightStatus mMHCOvenLightStatus;

    @SerializedName("microwave_cavity_light_status")
    private boolean mMHCCavityLightStatus;

    @SerializedName("control_lock")
    private boolean mControlLockStatus;
    @SerializedName("get_subscribe_list_version")
    private boolean mGetSubscribeListVersion;
    @SerializedName("get_device_information")
    private boolean mGetDeviceInfo;
    @SerializedName("get_comm_module_information")
    private boolean mGetCommModuleInfo;
    @SerializedName("get_vacation_mode_status")
    private boolean mGetVacationModeStatus;
    @SerializedName("get_cycle_energy_consumption")
    private boolean mGetCycleEnergyConsumption;
    @SerializedName("get_real_time_power_reading")
    private boolean mGetRealTimePowerReading;
    @SerializedName("get_real_time_power_sequence")
    private String mGetRealTimePowerSequence;
    @SerializedName("get_current_temp_setting")
    private int mGetCurrentTempSetting;

    @SerializedName("get_min_max_temp_setpoints")
    private int mGetMinMaxTemperatureSetPoints;
    @SerializedName("get_control_lock_status")
    private boolean mGetControlLockStatus;

    @SerializedName("get_affresh_status")
    private boolean mGetAffreshStatus;


    public boolean isAffreshNeeded() {
        return mAffreshNeeded;
    }

    public void setAffreshNeeded(boolean mAffreshNeeded) {
        this.mAffreshNeeded = mAffreshNeeded;
    }

    /**
     * With a data object, only the Appliance_RemoteControlEnabled attribute counts, and a missing
     * attribute yields false; mRemoteControlStatus is then ignored even when it is true. The field
     * is used only when no data object can be built.
     */
    public boolean getRemoteControlStatus() {
        if (getApplianceDataObject() != null) {
            Boolean remoteControl = (Boolean) getApplianceDataObject().getAttribute("Appliance",
                    "Appliance_RemoteControlEnabled");
            if (remoteControl == null) return false;
            return remoteControl;
        } else {
            return mRemoteControlStatus;
        }
    }

    /**
     * With a data object, the State attribute is returned as is, even when it is null; there is no
     * fallback to mApplianceStateCode in that case.
     */
    public String getApplianceStateCode() {
        if (getApplianceDataObject() != null) {
            return (String) getApplianceDataObject().getAttribute("Appliance",
                    "State");
        } else {
            return mApplianceStateCode;
        }
    }

    @SerializedName("appliance_state_code")
    private String mApplianceStateCode;

    @SerializedName("appliance_state_name")
    private String mApplianceState;

    @SerializedName("cycle_state_name")
    private String mCycleState;

    /**
     * Used by setState as the cycle state of a running dishwasher that is not a smart-grid model.
     */
    @SerializedName("CycleStatusCycleState")
    private String mDishWasherCycleState;

    @SerializedName("reason_code")
    private int mReasonCode;

    @SerializedName("appliance_smart_grid_compliance")
    private boolean mSmartGridCompliance;

    @SerializedName("appliance_smart_grid_mode")
    private boolean mSmartGridMode;

    @SerializedName("appliance_subscribe_list_version")
    private int mSubscribeListVersion;


    @SerializedName("cxc_phone")
    private String mCxcPhone;

    @SerializedName("cxc_email")
    private String mCxcEmail;

    @SerializedName("cxc_hours")
    private String mCxcHours;

    @SerializedName("customer_name")
    private String mCustomerName;

    /**
     * Holds either a plain brand name or a brand object. getBrand and setmBrand branch on which
     * one it is.
     */
    @SerializedName("brand")
    private Object mBrand;

    /**
     * Caches filled as a side effect of getBrand and setmBrand; no other shown code reads them.
     */
    String brandname;
    ApplianceBrand brandObject;

    /**
     * Reads the Category attribute from the "Appliances" entity when a data object exists, and
     * uses mCategory when that attribute is null or there is no data object.
     * getCookTimeCompleteAction calls this method.
     */
    public String getCategory() {
        String applianceLevelCategory = null;
        if (getApplianceDataObject() != null) {
            applianceLevelCategory = (String) getApplianceDataObject().getAttribute("Appliances",
                    "Category");
        }

        return applianceLevelCategory == null ? mCategory : applianceLevelCategory;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    @SerializedName("category")
    private String mCategory;


    @SerializedName("cycle_energy_consumption")
    private int mCycleEnergyConsumption;

    @SerializedName("max_temp_freezer")
    private int mTemperatureMaxFreezer;

    @SerializedName("min_temp_freezer")
    private int mTemperatureMinFreezer;

    @SerializedName("max_temp_refrigerator")
    private int mTemperatureMaxRefrigerator;

    @SerializedName("min_temp_refrigerator")
    private int mTemperatureMinRefrigerator;

    @SerializedName("current_temp_setting_freezer")
    private int mTemperatureCurrentFreezer;

    @SerializedName("current_temp_setting_refrigerator")
    private int mTemperatureCurrentRefrigerator;

    @SerializedName("current_temp_setting_oven")
    private int mTemperatureCurrentOven;

    public String getGetRealTimePowerSequence() {
        return mGetRealTimePowerSequence;
    }

    public void setGetRealTimePowerSequence(String mGetRealTimePowerSequence) {
        this.mGetRealTimePowerSequence = mGetRealTimePowerSequence;
    }

    @SerializedName("affresh_needed")
    private boolean mAffreshNeeded;


    /**
     * A null mBrand takes the String branch and returns null. Any exception thrown by a cast is
     * caught, printed and turned into an empty string.
     */
    public String getBrand() {
        try {
            if (mBrand instanceof JsonObject) {
                brandObject = (ApplianceBrand) mBrand;
                return brandObject.getBrandName();
            } else {
                brandname = (String) mBrand;
                return brandname;

            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Updates the matching cache field before storing the raw value. Unlike getBrand, a value that
     * is neither a JsonObject nor a String makes the cast throw a ClassCastException, which
     * reaches the caller.
     */
    public void setmBrand(Object mBrand) {
        if (mBrand instanceof JsonObject) {
            brandObject = (ApplianceBrand) mBrand;
        } else {
            brandname = (String) mBrand;
        }
        this.mBrand = mBrand;
    }

    /**
     * Filled only by dependency injection. Gson does not perform injection, so an instance Gson
     * creates has null here unless it is injected afterwards.
     */
    @Inject
    protected MercuryStore mMercuryStore;


    public boolean isSmartGridCompliance() {
        return mSmartGridCompliance;
    }

    public void setSmartGridCompliance(boolean mSmartGridCompliance) {
        this.mSmartGridCompliance = mSmartGridCompliance;
    }

    public boolean isSmartGridMode() {
        return mSmartGridMode;
    }

    public void setSmartGridMode(boolean mSmartGridMode) {
        this.mSmartGridMode = mSmartGridMode;
    }

    public int getSubscribeListVersion() {
        return mSubscribeListVersion;
    }

    public void setSubscribeListVersion(int mSubscribeListVersion) {
        this.mSubscribeListVersion = mSubscribeListVersion;
    }

    public String getBoardPartNumber() {
        return mBoardPartNumber;
    }

    public void setBoardPartNumber(String mBoardPartNumber) {
        this.mBoardPartNumber = mBoardPartNumber;
    }

    public int getBoardRevisionNumber() {
        return mBoardRevisionNumber;
    }

    public void setBoardRevisionNumber(int mBoardRevisionNumber) {
        this.mBoardRevisionNumber = mBoardRevisionNumber;
    }

    public String getCxcPhone() {
        return mCxcPhone;
    }

    public void setCxcPhone(String mCxcPhone) {
        this.mCxcPhone = mCxcPhone;
    }

    public String getCxcEmail() {
        return mCxcEmail;
    }

    public void setCxcEmail(String mCxcEmail) {
        this.mCxcEmail = mCxcEmail;
    }

    public String getCxcHours() {
        return mCxcHours;
    }

    public void setCxcHours(String mCxcHours) {
        this.mCxcHours = mCxcHours;
    }


    /**
     * This flag feeds the ControlLockStatus passed to the Loki, Dishwasher and Composter builders.
     */
    public boolean isControlLockStatus() {
        return mControlLockStatus;
    }

    public void setControlLockStatus(boolean mControlLockStatus) {
        this.mControlLockStatus = mControlLockStatus;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }


    public int getCycleEnergyConsumption() {
        return mCycleEnergyConsumption;
    }

    public void setCycleEnergyConsumption(int mCycleEnergyConsumption) {
        this.mCycleEnergyConsumption = mCycleEnergyConsumption;
    }

    /**
     * The stored value is used only when there is no data object, or when the data object has no
     * CycleDisplayName.
     */
    public void setCycleDisplayName(String mCycleDisplayName) {
        this.mCycleDisplayName = mCycleDisplayName;
    }

    /**
     * getCycleNameCode returns this value only when there is no data object at all.
     */
    public void setCycleNameCode(String mCycleNameCode) {
        this.mCycleNameCode = mCycleNameCode;
    }


    public String getCycleNameEnergy() {
        return mCycleNameEnergy;
    }

    public void setCycleNameEnergy(String mCycleNameEnergy) {
        this.mCycleNameEnergy = mCycleNameEnergy;
    }

    /**
     * Returns the raw field, with no data-object lookup, which is the same value setState tests.
     */
    public int getCycleStateCode() {
        return mCycleStateCode;
    }

    public void setCycleStateCode(int mCycleStateCode) {
        this.mCycleStateCode = mCycleStateCode;
    }

    public String getCycleState() {
        return mCycleState;
    }

    public void setCycleState(String mCycleState) {
        this.mCycleState = mCycleState;
    }

    public String getDishWasherCycleState() {
        return mDishWasherCycleState;
    }

    public void setDishWasherCycleState(String mDishWasherCycleState) {
        this.mDishWasherCycleState = mDishWasherCycleState;
    }

    /**
     * Visible through getApplianceStateCode only while no data object can be built.
     */
    public void setApplianceStateCode(String mApplianceStateCode) {
        this.mApplianceStateCode = mApplianceStateCode;
    }

    public String getApplianceState() {
        return mApplianceState;
    }

    public void setApplianceState(String mApplianceState) {
        this.mApplianceState = mApplianceState;
    }


    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }


    /**
     * toAppliance converts this flag with DoorAjarStatus.serverValueToDoorAjarStatus for the oven,
     * CTO oven and microwave builders.
     */
    public boolean isDoorAjar() {
        return mDoorAjar;
    }

    public void setDoorAjar(boolean mDoorAjar) {
        this.mDoorAjar = mDoorAjar;
    }

    public boolean isEndOfCycle() {
        return mEndOfCycle;
    }

    public void setEndOfCycle(boolean mEndOfCycle) {
        this.mEndOfCycle = mEndOfCycle;
    }


    /**
     * Passed on only by the Dishwasher and Composter builders.
     */
    public int getTimeRemainingOnCycle() {
        return mTimeRemainingOnCycle;
    }

    public void setTimeRemainingOnCycle(int mTimeRemainingOnCycle) {
        this.mTimeRemainingOnCycle = mTimeRemainingOnCycle;
    }

    public String getFaultCode() {
        return mFaultCode;
    }

    public void setFaultCode(String mFaultCode) {
        this.mFaultCode = mFaultCode;
    }

    /**
     * These isGet* accessors and the canGet* methods further down read the same get_* fields; the
     * two names are interchangeable.
     */
    public boolean isGetAffreshStatus() {
        return mGetAffreshStatus;
    }

    public void setGetAffreshStatus(boolean mGetAffreshStatus) {
        this.mGetAffreshStatus = mGetAffreshStatus;
    }

    public boolean isGetCommModuleInfo() {
        return mGetCommModuleInfo;
    }

    public void setGetCommModuleInfo(boolean mGetCommModuleInfo) {
        this.mGetCommModuleInfo = mGetCommModuleInfo;
    }

    public boolean isGetControlLockStatus() {
        return mGetControlLockStatus;
    }

    public void setGetControlLockStatus(boolean mGetControlLockStatus) {
        this.mGetControlLockStatus = mGetControlLockStatus;
    }

    public boolean isGetCycleEnergyConsumption() {
        return mGetCycleEnergyConsumption;
    }

    public void setGetCycleEnergyConsumption(boolean mGetCycleEnergyConsumption) {
        this.mGetCycleEnergyConsumption = mGetCycleEnergyConsumption;
    }

    public boolean isGetDeviceInfo() {
        return mGetDeviceInfo;
    }

    public void setGetDeviceInfo(boolean mGetDeviceInfo) {
        this.mGetDeviceInfo = mGetDeviceInfo;
    }

    public boolean isGetRealTimePowerReading() {
        return mGetRealTimePowerReading;
    }

    public void setGetRealTimePowerReading(boolean mGetRealTimePowerReading) {
        this.mGetRealTimePowerReading = mGetRealTimePowerReading;
    }

    public boolean isGetSubscribeListVersion() {
        return mGetSubscribeListVersion;
    }

    public void setGetSubscribeListVersion(boolean mGetSubscribeListVersion) {
        this.mGetSubscribeListVersion = mGetSubscribeListVersion;
    }

    public boolean isGetVacationModeStatus() {
        return mGetVacationModeStatus;
    }

    public void setGetVacationModeStatus(boolean mGetVacationModeStatus) {
        this.mGetVacationModeStatus = mGetVacationModeStatus;
    }

    public String getM2MDeviceId() {
        return mM2MDeviceId;
    }

    public void setM2MDeviceId(String mM2MDeviceId) {
        this.mM2MDeviceId = mM2MDeviceId;
    }

    public String getM2MIBMDeviceId() {
        return mM2MIBMDeviceId;
    }

    public void setM2MIBMDeviceId(String mM2MIBMDeviceId) {
        this.mM2MIBMDeviceId = mM2MIBMDeviceId;
    }

    public String getM2MArrayentDeviceId() {
        return mM2MArrayentDeviceId;
    }

    public void setM2MArrayentDeviceId(String mM2MArrayentDeviceId) {
        this.mM2MArrayentDeviceId = mM2MArrayentDeviceId;
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    public void setMacAddress(String mMacAddress) {
        this.mMacAddress = mMacAddress;
    }

    public String getModelNumber() {
        return mModelNumber;
    }

    public void setModelNumber(String mModelNumber) {
        this.mModelNumber = mModelNumber;
    }

    public int getOdometer() {
        return mOdometer;
    }

    public void setOdometer(int mOdometer) {
        this.mOdometer = mOdometer;
    }

    public void setOnline(boolean mOnline) {
        this.mOnline = mOnline;
    }

    public int getCyclePercentComplete() {
        return mCyclePercentComplete;
    }

    public void setCyclePercentComplete(int mCyclePercentComplete) {
        this.mCyclePercentComplete = mCyclePercentComplete;
    }

    public String getProjectReleaseNumber() {
        return mProjectReleaseNumber;
    }

    public void setProjectReleaseNumber(String mProjectReleaseNumber) {
        this.mProjectReleaseNumber = mProjectReleaseNumber;
    }

    public int getRealTimePowerReading() {
        return mRealTimePowerReading;
    }

    public void setRealTimePowerReading(int mRealTimePowerReading) {
        this.mRealTimePowerReading = mRealTimePowerReading;
    }

    public int getAirflowStatus() {
        return mAirflowStatus;
    }

    public void setAirflowStatus(int mAirflowStatus) {
        this.mAirflowStatus = mAirflowStatus;
    }

    public int getReasonCode() {
        return mReasonCode;
    }

    public void setReasonCode(int mReasonCode) {
        this.mReasonCode = mReasonCode;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public void setSerialNumber(String mSerialNumber) {
        this.mSerialNumber = mSerialNumber;
    }

    public int getWaterFilterStatus() {
        return mWaterFilterStatus;
    }

    public void setWaterFilterStatus(int mWaterFilterStatus) {
        this.mWaterFilterStatus = mWaterFilterStatus;


    }

    /**
     * getOvenLightStatus replaces this value whenever the data object has a non-null light
     * attribute, so a value set here survives only without that attribute.
     */
    public void setOvenLightStatus(boolean mOvenLightStatus) {
        this.mOvenLightStatus = mOvenLightStatus;
    }


    /**
     * getMHCCavityLightStatus overwrites this value whenever the data object supplies a boolean.
     */
    public void setMHCCavityLightStatus(boolean mMHCCavityLightStatus) {
        this.mMHCCavityLightStatus = mMHCCavityLightStatus;
    }

    public void setMHCOvenLightStatus(MicrowaveHoodLightAppliance.HoodLightStatus status) {
        this.mMHCOvenLightStatus = status;

    }

    public MicrowaveHoodFanAppliance.HoodFanStatus getMHCOvenFanStatus() {
        return mMHCOvenFanStatus;
    }

    public void setMHCOvenFanStatus(MicrowaveHoodFanAppliance.HoodFanStatus fanStatus) {
        this.mMHCOvenFanStatus = fanStatus;

    }

    public int getDetergentStatus() {
        return mDetergentStatus;
    }

    public void setDetergentStatus(int mDetergentStatus) {
        this.mDetergentStatus = mDetergentStatus;
    }


    /**
     * Has effect only while no data object can be built, because getRemoteControlStatus otherwise
     * ignores this field.
     */
    public void setRemoteControlStatus(boolean mRemoteControlStatus) {
        this.mRemoteControlStatus = mRemoteControlStatus;
    }

    public boolean isFanFreshStatus() {
        return mFanFreshStatus;
    }

    public void setFanFreshStatus(boolean mFanFreshStatus) {
        this.mFanFreshStatus = mFanFreshStatus;
    }

    public boolean isWrinkleShieldStatus() {
        return mWrinkleShieldStatus;
    }

    public void setWrinkleShieldStatus(boolean mWrinkleShieldStatus) {
        this.mWrinkleShieldStatus = mWrinkleShieldStatus;
    }

    public boolean isVacationAssistStatus() {
        return mVacationAssistStatus;
    }

    public void setVacationAssistStatus(boolean mVacationAssistStatus) {
        this.mVacationAssistStatus = mVacationAssistStatus;
    }

    public int getTemperatureCurrentFreezer() {
        return mTemperatureCurrentFreezer;
    }

    public void setTemperatureCurrentFreezer(int mTemperatureCurrentFreezer) {
        this.mTemperatureCurrentFreezer = mTemperatureCurrentFreezer;
    }

    public int getTemperatureCurrentRefrigerator() {
        return mTemperatureCurrentRefrigerator;
    }

    public void setTemperatureCurrentRefrigerator(int mTemperatureCurrentRefrigerator) {
        this.mTemperatureCurrentRefrigerator = mTemperatureCurrentRefrigerator;
    }

    public int getTemperatureCurrentOven() {
        return mTemperatureCurrentOven;
    }

    public void setTemperatureCurrentOven(int mTemperatureCurrentOven) {
        this.mTemperatureCurrentOven = mTemperatureCurrentOven;
    }

    public int getGetCurrentTempSetting() {
        return mGetCurrentTempSetting;
    }

    public void setGetCurrentTempSetting(int mGetCurrentTempSetting) {
        this.mGetCurrentTempSetting = mGetCurrentTempSetting;
    }

    public int getGetMinMaxTemperatureSetPoints() {
        return mGetMinMaxTemperatureSetPoints;
    }

    public void setGetMinMaxTemperatureSetPoints(int mGetMinMaxTemperatureSetPoints) {
        this.mGetMinMaxTemperatureSetPoints = mGetMinMaxTemperatureSetPoints;
    }


    public int getTemperatureMaxFreezer() {
        return mTemperatureMaxFreezer;
    }

    public void setTemperatureMaxFreezer(int mTemperatureMaxFreezer) {
        this.mTemperatureMaxFreezer = mTemperatureMaxFreezer;
    }

    public int getTemperatureMinFreezer() {
        return mTemperatureMinFreezer;
    }

    public void setTemperatureMinFreezer(int mTemperatureMinFreezer) {
        this.mTemperatureMinFreezer = mTemperatureMinFreezer;
    }

    public int getTemperatureMaxRefrigerator() {
        return mTemperatureMaxRefrigerator;
    }

    public void setTemperatureMaxRefrigerator(int mTemperatureMaxRefrigerator) {
        this.mTemperatureMaxRefrigerator = mTemperatureMaxRefrigerator;
    }

    public int getTemperatureMinRefrigerator() {
        return mTemperatureMinRefrigerator;
    }

    public void setTemperatureMinRefrigerator(int mTemperatureMinRefrigerator) {
        this.mTemperatureMinRefrigerator = mTemperatureMinRefrigerator;
    }

    public boolean isNestActivity() {
        return mNestActivity;
    }

    public void setNestActivity(boolean mNestActivity) {
        this.mNestActivity = mNestActivity;
    }

    public Map<String, ?> getApplianceData() {
        return mApplianceData;
    }

    /**
     * Replacing the map does not rebuild the data object once getApplianceDataObject has cached
     * one; the cached object stays in use.
     */
    public void setApplianceData(Map<String, ?> mApplianceData) {
        this.mApplianceData = mApplianceData;
    }

    public ApplianceDataModel getApplianceDataModel() {
        return mApplianceDataModel;
    }

    /**
     * Must be set before toAppliance, which passes this model to the builders and then adds
     * translations and rulesets to it.
     */
    public void setApplianceDataModel(ApplianceDataModel mApplianceDataModel) {
        this.mApplianceDataModel = mApplianceDataModel;
    }

    public Map<String, String> getApplianceTranslations() {
        return mApplianceTranslations;
    }

    /**
     * Handed to the data model at the end of toAppliance, and only if the built appliance has a
     * data model.
     */
    public void setApplianceTranslations(Map<String, String> mApplianceTranslations) {
        this.mApplianceTranslations = mApplianceTranslations;
    }

    public Map<String, String> getRulesetsTranslations() {
        return mRulesetsTranslations;
    }

    public void setRulesetsTranslations(Map<String, String> mRulesetsTranslations) {
        this.mRulesetsTranslations = mRulesetsTranslations;
    }


    public java.util.List<String> getAdvancedFeatures() {
        return mAdvancedFeatures;
    }

    public void setAdvancedFeatures(java.util.List<String> mAdvancedFeatures) {
        this.mAdvancedFeatures = mAdvancedFeatures;
    }

    public int getLinkedApplianceParentId() {
        return mLinkedApplianceParentId;
    }

    public void setLinkedApplianceParentId(int mLinkedApplianceParentId) {
        this.mLinkedApplianceParentId = mLinkedApplianceParentId;
    }

    public Integer getLinkedApplianceId() {
        return mLinkedApplianceId;
    }

    public void setLinkedApplianceId(Integer mLinkedApplianceId) {
        this.mLinkedApplianceId = mLinkedApplianceId;
    }

    public boolean isLidAlertStatus() {
        return mLidAlertStatus;
    }

    public void setLidAlertStatus(boolean mLidAlertStatus) {
        this.mLidAlertStatus = mLidAlertStatus;
    }

    public boolean isWaterAlertStatus() {
        return mWaterAlertStatus;
    }

    public void setWaterAlertStatus(boolean mWaterAlertStatus) {
        this.mWaterAlertStatus = mWaterAlertStatus;
    }

    /**
     * Raw field value. getComposterStatusAlertStatusValue prefers the data-object attribute and
     * falls back to this.
     */
    public String getAlertStatusFilterStatus() {
        return mAlertStatusFilterStatus;
    }

    public void setAlertStatusFilterStatus(String mAlertStatusFilterStatus) {
        this.mAlertStatusFilterStatus = mAlertStatusFilterStatus;
    }

    public java.util.List<CommandSequenceAck> getCommandSequenceAcks() {
        return mCommandSequenceAcks;
    }

    public void setCommandSequenceAcks(java.util.List<CommandSequenceAck> mCommandSequenceAcks) {
        this.mCommandSequenceAcks = mCommandSequenceAcks;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public boolean isDelayed() {
        return mDelayed;
    }

    public void setDelayed(boolean mDelayed) {
        this.mDelayed = mDelayed;
    }

    public String getDelayedTime() {
        return mDelayedTime;
    }

    public void setDelayedTime(String mDelayedTime) {
        this.mDelayedTime = mDelayedTime;
    }

    /**
     * Every dispatch test in toAppliance reads this key, so it decides which Appliance subclass is
     * built.
     */
    public String getDataMOdelKey() {
        return dataMOdelKey;
    }

    public void setDataMOdelKey(String dataMOdelKey) {
        this.dataMOdelKey = dataMOdelKey;
    }

    public String getrEPLENISHMENTDEVICEMODEL() {
        return rEPLENISHMENTDEVICEMODEL;
    }

    public void setrEPLENISHMENTDEVICEMODEL(String rEPLENISHMENTDEVICEMODEL) {
        this.rEPLENISHMENTDEVICEMODEL = rEPLENISHMENTDEVICEMODEL;
    }

    public DeviceShadow getDeviceShadow() {
        return deviceShadow;
    }

    public void setDeviceShadow(DeviceShadow deviceShadow) {
        this.deviceShadow = deviceShadow;
    }

    public String getCATEGORYNAME() {
        return cATEGORYNAME;
    }

    public void setCATEGORYNAME(String cATEGORYNAME) {
        this.cATEGORYNAME = cATEGORYNAME;
    }

    public String getMODELNO() {
        return mODELNO;
    }

    public void setMODELNO(String mODELNO) {
        this.mODELNO = mODELNO;
    }

    public Integer getAPPLIANCEID() {
        return aPPLIANCEID;
    }

    public void setAPPLIANCEID(Integer aPPLIANCEID) {
        this.aPPLIANCEID = aPPLIANCEID;
    }

    public Integer getAPPLIANCEMASTERID() {
        return aPPLIANCEMASTERID;
    }

    public void setAPPLIANCEMASTERID(Integer aPPLIANCEMASTERID) {
        this.aPPLIANCEMASTERID = aPPLIANCEMASTERID;
    }

    public Object getMODELSKUID() {
        return mODELSKUID;
    }

    public void setMODELSKUID(Object mODELSKUID) {
        this.mODELSKUID = mODELSKUID;
    }

    /**
     * Declared to return Object although the field is a String; getCreatedDate is the parsed form.
     */
    public Object getCREATEDAT() {
        return cREATEDAT;
    }

    public void setCREATEDAT(String cREATEDAT) {
        this.cREATEDAT = cREATEDAT;
    }

    public Object getUPDATEDAT() {
        return uPDATEDAT;
    }

    public void setUPDATEDAT(String uPDATEDAT) {
        this.uPDATEDAT = uPDATEDAT;
    }

    /**
     * Turns a null name into an empty string. Only the Dishwasher builder goes through this
     * getter; the other branches pass the raw field, which can be null.
     */
    public String getAPPLIANCENAME() {
        if (aPPLIANCENAME == null) return "";
        return aPPLIANCENAME;
    }

    public void setAPPLIANCENAME(String aPPLIANCENAME) {
        this.aPPLIANCENAME = aPPLIANCENAME;
    }

    public String getSAID() {
        return sAID;
    }

    public void setSAID(String sAID) {
        this.sAID = sAID;
    }

    public Integer getNESTAWAY() {
        return nESTAWAY;
    }

    public void setNESTAWAY(Integer nESTAWAY) {
        this.nESTAWAY = nESTAWAY;
    }

    public Integer getCYCLEHANDOFF() {
        return cYCLEHANDOFF;
    }

    public void setCYCLEHANDOFF(Integer cYCLEHANDOFF) {
        this.cYCLEHANDOFF = cYCLEHANDOFF;
    }

    public Integer getNESTTHERMOSTATID() {
        return nESTTHERMOSTATID;
    }

    public void setNESTTHERMOSTATID(Integer nESTTHERMOSTATID) {
        this.nESTTHERMOSTATID = nESTTHERMOSTATID;
    }

    public Integer getTHERMOSTATINFLUENCETHRESHOLD() {
        return tHERMOSTATINFLUENCETHRESHOLD;
    }

    public void setTHERMOSTATINFLUENCETHRESHOLD(Integer tHERMOSTATINFLUENCETHRESHOLD) {
        this.tHERMOSTATINFLUENCETHRESHOLD = tHERMOSTATINFLUENCETHRESHOLD;
    }

    public Integer getTHERMOSTATDESIREDOFFSET() {
        return tHERMOSTATDESIREDOFFSET;
    }

    public void setTHERMOSTATDESIREDOFFSET(Integer tHERMOSTATDESIREDOFFSET) {
        this.tHERMOSTATDESIREDOFFSET = tHERMOSTATDESIREDOFFSET;
    }

    public Integer getTHERMOSTATOFFSETNEEDED() {
        return tHERMOSTATOFFSETNEEDED;
    }

    public void setTHERMOSTATOFFSETNEEDED(Integer tHERMOSTATOFFSETNEEDED) {
        this.tHERMOSTATOFFSETNEEDED = tHERMOSTATOFFSETNEEDED;
    }

    public Integer getDELETEFLAG() {
        return dELETEFLAG;
    }

    public void setDELETEFLAG(Integer dELETEFLAG) {
        this.dELETEFLAG = dELETEFLAG;
    }

    public Object getDISPLAYPOSITION() {
        return dISPLAYPOSITION;
    }

    public void setDISPLAYPOSITION(Object dISPLAYPOSITION) {
        this.dISPLAYPOSITION = dISPLAYPOSITION;
    }

    public Integer getLOCATIONID() {
        return lOCATIONID;
    }

    public void setLOCATIONID(Integer lOCATIONID) {
        this.lOCATIONID = lOCATIONID;
    }

    public Object getMACHINEID() {
        return mACHINEID;
    }

    public void setMACHINEID(Object mACHINEID) {
        this.mACHINEID = mACHINEID;
    }

    public Integer getMACHINEPOSITION() {
        return mACHINEPOSITION;
    }

    public void setMACHINEPOSITION(Integer mACHINEPOSITION) {
        this.mACHINEPOSITION = mACHINEPOSITION;
    }

    public Integer getISVOICEDEFAULT() {
        return iSVOICEDEFAULT;
    }

    public void setISVOICEDEFAULT(Integer iSVOICEDEFAULT) {
        this.iSVOICEDEFAULT = iSVOICEDEFAULT;
    }

    public String getDEVICEID() {
        return dEVICEID;
    }

    public void setDEVICEID(String dEVICEID) {
        this.dEVICEID = dEVICEID;
    }

    public Object getISENROLLED() {
        return iSENROLLED;
    }

    public void setISENROLLED(Object iSENROLLED) {
        this.iSENROLLED = iSENROLLED;
    }


    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public Object getAPPLIANCETYPEID() {
        return aPPLIANCETYPEID;
    }

    public void setAPPLIANCETYPEID(Object aPPLIANCETYPEID) {
        this.aPPLIANCETYPEID = aPPLIANCETYPEID;
    }

    /**
     * Reads the same field as isControlLockStatus.
     */
    public boolean isControlLocked() {
        return mControlLockStatus;
    }

    /**
     * Reads the same field as isSmartGridCompliance.
     */
    public boolean isSmartGridCompliant() {
        return mSmartGridCompliance;
    }

    /**
     * Parses the raw CREATED_AT text through DateUtils.dateFromString on every call; nothing is
     * cached.
     */
    public DateTime getCreatedDate() {
        return DateUtils.dateFromString(cREATEDAT);
    }

    public DateTime getUpdatedDate() {
        return DateUtils.dateFromString(uPDATEDAT);
    }

    /**
     * Prefers the Compartment CycleDisplayName attribute and falls back to mCycleDisplayName when
     * it is null or there is no data object. setState uses the result to decide whether a
     * smart-grid dishwasher is idle.
     */
    public String getCycleDisplayName() {
        String displayNameInDataObject = null;

        if (getApplianceDataObject() != null) {
            displayNameInDataObject = (String) getApplianceDataObject().getAttribute("Compartment",
                    "CycleDisplayName");
        }


        return displayNameInDataObject == null ? mCycleDisplayName : displayNameInDataObject;
    }

    /**
     * Returns the upper oven cavity's OpStatusState attribute, or null when there is no data
     * object; there is no field fallback.
     */
    public String getOvenCycleDisplayName() {
        String displayName = null;
        if (getApplianceDataObject() != null) {
            displayName = (String) getApplianceDataObject().getAttribute("OvenUpperCavity", "OpStatusState");
        }
        return displayName;
    }

    /**
     * With a data object, returns the Compartment CycleId attribute even when it is null.
     * mCycleNameCode is used only without a data object.
     */
    public String getCycleNameCode() {

        if (getApplianceDataObject() != null) {
            return (String) getApplianceDataObject().getAttribute("Compartment",
                    "CycleId");
        } else {
            return mCycleNameCode;
        }

    }


    /**
     * These canGet* methods read the same fields as the isGet* accessors above.
     */
    public boolean canGetAffreshStatus() {
        return mGetAffreshStatus;
    }

    public boolean canGetCommModuleInfo() {
        return mGetCommModuleInfo;
    }

    public boolean canGetControlLockStatus() {
        return mGetControlLockStatus;
    }

    public boolean canGetCycleEnergyConsumption() {
        return mGetCycleEnergyConsumption;
    }

    public boolean canGetDeviceInfo() {
        return mGetDeviceInfo;
    }

    public boolean canGetRealTimePowerReading() {
        return mGetRealTimePowerReading;
    }

    /**
     * Same field as getGetRealTimePowerSequence.
     */
    public String getRealTimePowerSequence() {
        return mGetRealTimePowerSequence;
    }

    public boolean canGetSubscribeListVersion() {
        return mGetSubscribeListVersion;
    }

    public boolean canGetVacationModeStatus() {
        return mGetVacationModeStatus;
    }

    /**
     * Refreshes mMHCOvenLightStatus from the Mwo Hood_OperationSetSurfaceLight attribute, so later
     * reads of the field see this value. A cast failure is printed and the earlier field value is
     * returned; a null attribute also becomes the field's new value.
     */
    public MicrowaveHoodLightAppliance.HoodLightStatus getMHCOvenLightStatus() {
        try {
            if (getApplianceDataObject() != null) {
                mMHCOvenLightStatus = (MicrowaveHoodLightAppliance.HoodLightStatus) getApplianceDataObject().getAttribute("Mwo", "Hood_OperationSetSurfaceLight");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMHCOvenLightStatus;
    }


    /**
     * Refreshes mMHCOvenFanStatus from the Mwo Hood_OperationSetExhaustFanSpeed attribute.
     * Exceptions are printed and the earlier value is kept.
     */
    public MicrowaveHoodFanAppliance.HoodFanStatus getMHCOvenHoodFanStatus() {
        try {
            if (getApplianceDataObject() != null) {
                mMHCOvenFanStatus = (MicrowaveHoodFanAppliance.HoodFanStatus) getApplianceDataObject().getAttribute("Mwo", "Hood_OperationSetExhaustFanSpeed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMHCOvenFanStatus;
    }

    /**
     * Casting a null attribute to boolean throws when it is unboxed. The catch then leaves
     * mMHCCavityLightStatus at its earlier value, which is what is returned.
     */
    public boolean getMHCCavityLightStatus() {
        try {
            if (getApplianceDataObject() != null) {
                mMHCCavityLightStatus = (boolean) getApplianceDataObject().getAttribute("Mwo", "Mwo_DisplaySetLightOn");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMHCCavityLightStatus;
    }


    /**
     * Checks the attribute for null before the boolean cast, so a missing attribute keeps
     * mOvenLightStatus rather than throwing. The oven builders in toAppliance call this method,
     * and they build the data object on first use.
     */
    public boolean getOvenLightStatus() {
        try {
            if (getApplianceDataObject() != null) {
                if (getApplianceDataObject().getAttribute("OvenUpperCavity", "Mwo_DisplaySetLightOn") != null) {
                    mOvenLightStatus = (boolean) getApplianceDataObject().getAttribute("OvenUpperCavity", "Mwo_DisplaySetLightOn");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mOvenLightStatus;
    }

    /**
     * Reads Sys_AlertStatusFilterStatus from the "Sys" entity and falls back to
     * mAlertStatusFilterStatus, which defaults to an empty string, when that is null.
     */
    public String getComposterStatusAlertStatusValue() {

        String alertStatus = null;
        if (getApplianceDataObject() != null) {
            alertStatus = (String) getApplianceDataObject().getAttribute("Sys", "Sys_AlertStatusFilterStatus");
        }
        return alertStatus == null ? mAlertStatusFilterStatus : alertStatus;
    }

    /**
     * Starts from false. On success, mLidAlertStatus is synced to the attribute. A missing or
     * non-boolean attribute throws inside the try, and the method returns false while leaving
     * mLidAlertStatus unchanged.
     */
    public boolean getComposterDoorOpenStatusValue() {
        boolean status = false;
        if ((getApplianceDataObject() != null)) {
            try {
                status = (boolean) getApplianceDataObject().getAttribute("Cavity", "Cavity_AlertStatusDoorOpen");
                mLidAlertStatus = status;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return status;
    }


    /**
     * Like the lid check, but a failed read also resets mWaterAlertStatus to false, so the field
     * and the return value agree in every path.
     */
    public boolean getComposterWaterHighLevelValue() {
        boolean status = false;
        if (getApplianceDataObject() != null) {
            try {
                status = (boolean) getApplianceDataObject().getAttribute("Cavity", "Cavity_AlertStatusWaterReservoirLevelHigh");
                mWaterAlertStatus = status;
            } catch (Exception e) {
                mWaterAlertStatus = false;

            }
        }

        return status;
    }


    /**
     * Branches are tested in order and the first match wins, so the order of the else-if chain
     * decides the subclass. The category-gated cooking checks (Minerva, CTO, Loki, VSI2) come
     * first, then substring checks on the data-model key, then an exact air-conditioner key.
     * Anything left over becomes UnknownAppliance. The category name and the data-model key are
     * dereferenced without null checks, so both must be present.
     */
    public Appliance toAppliance() {
        String categoryName = getCATEGORYNAME();
        String dataModelKey = getDataMOdelKey();
        StringBuilder builder = new StringBuilder();
        builder.append("categoryName: ")
                .append(categoryName)
                .append(" #Key: ")
                .append(dataModelKey);

        Appliance appliance;

        // Example: category "Cooking" with key "DDM_COOKING_MINERVA_DOUBLE_BIO9" makes
        // isMinervaOven true, and the Oven builder runs. The same key under another category falls
        // through to later branches.
        if (categoryName.equals("Cooking") && isMinervaOven(getDataMOdelKey())) {

            appliance = new Oven.Builder(aPPLIANCENAME, lOCATIONID,
                    sAID,
                    aPPLIANCEID,
                    mODELNO,
                    rEPLENISHMENTDEVICEMODEL,
                    dataMOdelKey)
                    .temperatureCurrentOven(mTemperatureCurrentOven)
                    .temperatureMaxRefrigerator(mTemperatureMaxRefrigerator)
                    .temperatureMinRefrigerator(mTemperatureMinRefrigerator)
                    .doorAjarStatus(DoorAjarAppliance.DoorAjarStatus.serverValueToDoorAjarStatus(mDoorAjar))
                    .ovenLightStatus(OvenLightAppliance.OvenLightStatus.serverValueToOvenLightStatus(getOvenLightStatus()))
                    .cookTimeCompleteAction(getCookTimeCompleteAction())
                    .vacationAssistStatus(VacationAssistAppliance.VacationAssistStatus.from(mVacationAssistStatus))
                    .modelNumber(mODELNO)
                    .serialNumber(mSerialNumber)
                    .brand(WHIRLPOOL_BRAND)
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .realTimePowerReading(mRealTimePowerReading)
                    .nestActive(mNestActivity)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .temperatureUnits(TemperatureAndTimeAppliance.TemperatureUnit.enumFromInt(mTemperatureUnits))
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();
            ((Oven) appliance).setCreatedDateMills(this.cREATEDAT);
            appliance.setDataModelKey(dataModelKey);
        } else if (((categoryName.equals("Cooking")) ||
                categoryName.equals("Oven")) &&
                isCTOOven(getDataMOdelKey())) {
            // CTO Oven
            appliance = new CTOOven.Builder(aPPLIANCENAME, lOCATIONID,
                    sAID,
                    aPPLIANCEID,
                    mODELNO,
                    rEPLENISHMENTDEVICEMODEL,
                    dataMOdelKey)
                    .temperatureCurrentOven(mTemperatureCurrentOven)
                    .temperatureMaxRefrigerator(mTemperatureMaxRefrigerator)
                    .temperatureMinRefrigerator(mTemperatureMinRefrigerator)
                    .doorAjarStatus(DoorAjarAppliance.DoorAjarStatus.serverValueToDoorAjarStatus(mDoorAjar))
                    .ovenLightStatus(OvenLightAppliance.OvenLightStatus.serverValueToOvenLightStatus(getOvenLightStatus()))
                    .cookTimeCompleteAction(getCookTimeCompleteAction())
                    .vacationAssistStatus(VacationAssistAppliance.VacationAssistStatus.from(mVacationAssistStatus))
                    .modelNumber(mODELNO)
                    .serialNumber(mSerialNumber)
                    .brand(WHIRLPOOL_BRAND)
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .realTimePowerReading(mRealTimePowerReading)
                    .nestActive(mNestActivity)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .temperatureUnits(TemperatureAndTimeAppliance.TemperatureUnit.enumFromInt(mTemperatureUnits))
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();
            ((CTOOven) appliance).setCreatedDateMills(this.cREATEDAT);
            appliance.setDataModelKey(dataModelKey);
        } else if (categoryName.equals("Cooking") &&
                isLoki(getDataMOdelKey())) {
            // Only an exact key match reaches this branch, and only under category "Cooking". The
            // Loki builder receives control-lock state but no oven temperature, light or cook-time
            // values.
            appliance = new Loki.Builder(aPPLIANCENAME, lOCATIONID,
                    sAID,
                    aPPLIANCEID,
                    mODELNO,
                    rEPLENISHMENTDEVICEMODEL,
                    dataMOdelKey)
                    .controlLockStatus(ControlLockAppliance.ControlLockStatus
                            .from(mControlLockStatus))
                    .modelNumber(mODELNO)
                    .serialNumber(mSerialNumber)
                    .brand(WHIRLPOOL_BRAND)
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .realTimePowerReading(mRealTimePowerReading)
                    .nestActive(mNestActivity)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();
            ((Loki) appliance).setCreatedDateMills(this.cREATEDAT);
            appliance.setDataModelKey(dataModelKey);

        } else if (categoryName.equals("Cooking") &&
                isVSI2Oven(this.dataMOdelKey)) {

            // Reached only under "Cooking". isVSI2Oven uses two-way containment, so the key
            // "DDM_COOKING_VSI_V2" matches by containing the entry, and the shorter key
            // "DDM_COOKING" matches because the entry contains it.
            appliance = new Oven.Builder(aPPLIANCENAME, lOCATIONID,
                    sAID,
                    aPPLIANCEID,
                    mODELNO,
                    rEPLENISHMENTDEVICEMODEL,
                    dataMOdelKey)
                    .temperatureCurrentOven(mTemperatureCurrentOven)
                    .temperatureMaxRefrigerator(mTemperatureMaxRefrigerator)
                    .temperatureMinRefrigerator(mTemperatureMinRefrigerator)
                    .doorAjarStatus(DoorAjarAppliance.DoorAjarStatus.serverValueToDoorAjarStatus(mDoorAjar))
                    .ovenLightStatus(OvenLightAppliance.OvenLightStatus.serverValueToOvenLightStatus(getOvenLightStatus()))
                    .cookTimeCompleteAction(getCookTimeCompleteAction())
                    .vacationAssistStatus(VacationAssistAppliance.VacationAssistStatus.from(mVacationAssistStatus))
                    .modelNumber(mODELNO)
                    .serialNumber(mSerialNumber)
                    .brand(WHIRLPOOL_BRAND)
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .realTimePowerReading(mRealTimePowerReading)
                    .nestActive(mNestActivity)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .temperatureUnits(TemperatureAndTimeAppliance.TemperatureUnit.enumFromInt(mTemperatureUnits))
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();

            ((Oven) appliance).setCreatedDateMills(this.cREATEDAT);
            appliance.setDataModelKey(dataModelKey);


        } else if (dataModelKey.contains("DDM_Dishwasher_CleanConnect") ||
                isFIDDishwasher(dataModelKey) ||
                dataModelKey.contains("DDM_Dishwasher_SmartGrid")) {

            // Any category is accepted here. The key only needs to contain one of the two
            // dishwasher names or pass isFIDDishwasher. Cycle name and cycle state come from the
            // flat fields, and setState refines them later.
            appliance = new Dishwasher.Builder(getAPPLIANCENAME(), lOCATIONID, sAID,
                    aPPLIANCEID, mODELNO, rEPLENISHMENTDEVICEMODEL, dataMOdelKey)
                    .cycle(mCycleDisplayName)
                    .cycleState(mCycleState)
                    .brand(WHIRLPOOL_BRAND)
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .modelNumber(mODELNO)
                    .controlLockStatus(ControlLockAppliance.ControlLockStatus
                            .from(mControlLockStatus))
                    .serialNumber(mSerialNumber)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .timeRemainingOnCycle(mTimeRemainingOnCycle)
                    .odometer(mOdometer)
                    .realTimePowerReading(mRealTimePowerReading)
                    .nestActive(mNestActivity)
                    .delayed(mDelayed)
                    .delayedTime(mDelayedTime)
                    .m2mDeviceId(mM2MDeviceId)
                    .m2mArrayentDeviceId(mM2MArrayentDeviceId)
                    .m2mIBMDeviceId(mM2MIBMDeviceId)

                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();
            appliance.setCreatedDateMills(this.cREATEDAT);
            appliance.setDataModelKey(dataModelKey);
        } else if (dataModelKey.contains("DDM_FOODRECYCLER_ZERA")) {
            // The Composter builder reads the filter, water and lid alerts through the getters
            // above, which consult the data object first. The water and lid getters also sync
            // mWaterAlertStatus and mLidAlertStatus as a side effect.
            appliance = new Composter.Builder(aPPLIANCENAME, lOCATIONID, sAID,
                    aPPLIANCEID, rEPLENISHMENTDEVICEMODEL, dataMOdelKey)
                    .cycle(mCycleDisplayName)
                    .cycleState(mCycleState)
                    .brand(WHIRLPOOL_BRAND)
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .modelNumber(mODELNO)
                    .controlLockStatus(ControlLockAppliance.ControlLockStatus
                            .from(mControlLockStatus))
                    .serialNumber(mSerialNumber)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .timeRemainingOnCycle(mTimeRemainingOnCycle)
                    .odometer(mOdometer)
                    .realTimePowerReading(mRealTimePowerReading)
                    .nestActive(mNestActivity)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .filterStatus(getComposterStatusAlertStatusValue())
                    .filterStatus(ComposterAlertFilterStatusAppliance
                            .ComposterAlertFilterStatus
                            .serverValueToAffreshStatus(getComposterStatusAlertStatusValue()))

                    .setAlertStatusWaterReservoirLevelHigh(ComposterAlertStatusWaterReservoirLevelHigh.
                            AlertStatusWaterReservoirLevelHigh.from(getComposterWaterHighLevelValue()))
                    .setLidAlertStatus(ComposterLidAlertAppliances.ComposterLidAlertStatus.
                            from(getComposterDoorOpenStatusValue()))
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();

            appliance.setDataModelKey(dataModelKey);
            appliance.setCreatedDateMills(this.cREATEDAT);

        } else if (dataModelKey.contains("DDM_Washer_SmartGrid")
                || dataModelKey.contains("DDM_Washer_V10K")
                || dataModelKey.contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
                || dataModelKey.contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            // washer
            appliance = new Washer.Builder(aPPLIANCENAME, lOCATIONID, sAID, aPPLIANCEID,
                    mODELNO, rEPLENISHMENTDEVICEMODEL, dataMOdelKey)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .nestActive(mNestActivity)
                    .modelNumber(mODELNO)
                    .serialNumber(mSerialNumber)
                    .brand(WHIRLPOOL_BRAND)
                    .delayed(mDelayed)
                    .delayedTime(mDelayedTime)
                    .m2mDeviceId(mM2MDeviceId)
                    .m2mArrayentDeviceId(mM2MArrayentDeviceId)
                    .m2mIBMDeviceId(mM2MIBMDeviceId)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();
            // Washer keys are matched by case-sensitive substring, so any key containing
            // "DDM_Washer_V10K" ends up here regardless of category.
            appliance.setCreatedDateMills(this.cREATEDAT);
            appliance.setDataModelKey(dataModelKey);
        } else if (dataModelKey.contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")
                || dataModelKey.contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
            // Combo keys are tested after washer keys, so a key that also contains a washer name
            // is built as a Washer.
            appliance = new Combo.Builder(aPPLIANCENAME, lOCATIONID, sAID, aPPLIANCEID,
                    mODELNO, rEPLENISHMENTDEVICEMODEL, dataMOdelKey)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .nestActive(mNestActivity)
                    .modelNumber(mODELNO)
                    .brand(WHIRLPOOL_BRAND)
                    .delayed(mDelayed)
                    .delayedTime(mDelayedTime)
                    .m2mDeviceId(mM2MDeviceId)
                    .m2mArrayentDeviceId(mM2MArrayentDeviceId)
                    .m2mIBMDeviceId(mM2MIBMDeviceId)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();
            appliance.setDataModelKey(dataModelKey);
        } else if (dataModelKey.contains("DDM_Dryer_SmartGrid") ||
                dataModelKey.contains("DDM_Dryer_V10K") ||
                dataModelKey.contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") ||
                dataModelKey.contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            // Dryer keys use the same case-sensitive substring matching as washer keys.
            appliance = new Dryer.Builder(aPPLIANCENAME, lOCATIONID, sAID, aPPLIANCEID,
                    mODELNO, rEPLENISHMENTDEVICEMODEL, dataMOdelKey)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .nestActive(mNestActivity)
                    .modelNumber(mODELNO)
                    .serialNumber(mSerialNumber)
                    .brand(WHIRLPOOL_BRAND)
                    .delayed(mDelayed)
                    .delayedTime(mDelayedTime)
                    .m2mDeviceId(mM2MDeviceId)
                    .m2mArrayentDeviceId(mM2MArrayentDeviceId)
                    .m2mIBMDeviceId(mM2MIBMDeviceId)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();
            appliance.setCreatedDateMills(this.cREATEDAT);
            appliance.setDataModelKey(dataModelKey);
        } else if (dataModelKey.contains("DDM_REFRIGERATOR_OBERON_FREEZER") ||
                dataModelKey.contains("DDM_REFRIGERATOR_OBERON_FRIDGE") ||
                dataModelKey.contains("DDM_Refrigerator_SmartGrid") ||
                dataModelKey.contains("DDM_REFRIGERATOR_GEBL_BELLA2") ||
                dataModelKey.contains("DDM_Refrigerator_WHR_3X")

                ) {
            // refrigerator
            String brand = WHIRLPOOL_BRAND;

            // The "DDM_REFRIGERATOR_GEBL_BELLA2" text tested here is the same text held in
            // WP_BELLA_REFRIGERATOR_MODELS.
            appliance = new Refrigerator.Builder(aPPLIANCENAME, lOCATIONID, sAID,
                    aPPLIANCEID,
                    mODELNO,
                    rEPLENISHMENTDEVICEMODEL,
                    dataMOdelKey)
                    .modelNumber(mODELNO)
                    .serialNumber(mSerialNumber)
                    .brand(brand)
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .realTimePowerReading(mRealTimePowerReading)
                    .nestActive(mNestActivity)
                    .delayed(mDelayed)
                    .delayedTime(mDelayedTime)
                    .m2mDeviceId(mM2MDeviceId)
                    .m2mArrayentDeviceId(mM2MArrayentDeviceId)
                    .m2mIBMDeviceId(mM2MIBMDeviceId)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .description(mDescription)
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();
            appliance.setDataModelKey(dataModelKey);
            appliance.setCreatedDateMills(this.cREATEDAT);
        } else if (dataModelKey.contains("DDM_COOKING_MHC96") || isMHC(dataModelKey)) {
            // microwave
            appliance = new Microwave.Builder(aPPLIANCENAME, lOCATIONID, sAID,
                    aPPLIANCEID,
                    mODELNO,
                    rEPLENISHMENTDEVICEMODEL,
                    dataMOdelKey)
                    .temperatureCurrentOven(mTemperatureCurrentOven)
                    .temperatureMaxRefrigerator(mTemperatureMaxRefrigerator)
                    .temperatureMinRefrigerator(mTemperatureMinRefrigerator)
                    .doorAjarStatus(DoorAjarAppliance.DoorAjarStatus.serverValueToDoorAjarStatus(mDoorAjar))
                    .vacationAssistStatus(VacationAssistAppliance.VacationAssistStatus.from(mVacationAssistStatus))
                    .modelNumber(mODELNO)
                    .serialNumber(mSerialNumber)
                    .brand(WHIRLPOOL_BRAND)
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .realTimePowerReading(mRealTimePowerReading)
                    .nestActive(mNestActivity)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .temperatureUnits(TemperatureAndTimeAppliance.TemperatureUnit.enumFromInt(mTemperatureUnits))
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();

            // The microwave branch is tested before the generic oven branch, and its builder
            // receives neither an oven light status nor a cook-time action.
            appliance.setDataModelKey(dataModelKey);
            appliance.setCreatedDateMills(this.cREATEDAT);
        } else if (dataModelKey.contains("DDM_COOKING_VESTA") || dataModelKey.contains("DDM_COOKING_VSI") || dataModelKey.contains("DDM_COOKING_CTO")) {
            // oven
            appliance = new Oven.Builder(aPPLIANCENAME, lOCATIONID,
                    sAID,
                    aPPLIANCEID,
                    mODELNO,
                    rEPLENISHMENTDEVICEMODEL,
                    dataMOdelKey)
                    .temperatureCurrentOven(mTemperatureCurrentOven)
                    .temperatureMaxRefrigerator(mTemperatureMaxRefrigerator)
                    .temperatureMinRefrigerator(mTemperatureMinRefrigerator)
                    .doorAjarStatus(DoorAjarAppliance.DoorAjarStatus.serverValueToDoorAjarStatus(mDoorAjar))
                    .ovenLightStatus(OvenLightAppliance.OvenLightStatus.serverValueToOvenLightStatus(getOvenLightStatus()))
                    .cookTimeCompleteAction(getCookTimeCompleteAction())
                    .vacationAssistStatus(VacationAssistAppliance.VacationAssistStatus.from(mVacationAssistStatus))
                    .modelNumber(mODELNO)
                    .serialNumber(mSerialNumber)
                    .brand(WHIRLPOOL_BRAND)
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .realTimePowerReading(mRealTimePowerReading)
                    .nestActive(mNestActivity)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .temperatureUnits(TemperatureAndTimeAppliance.TemperatureUnit.enumFromInt(mTemperatureUnits))
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();
            // Catches cooking keys that missed the category-gated branches. Example: key
            // "DDM_COOKING_VSI" with category "Oven" skips the VSI2 branch, which needs "Cooking",
            // and lands here. "DDM_COOKING_CTO_V2" under "Cooking" is not in CTO_OVEN_MODEL_ARRAY,
            // so it also lands here as a plain Oven.
            appliance.setDataModelKey(dataModelKey);
            appliance.setCreatedDateMills(this.cREATEDAT);
        } else if (dataModelKey.equalsIgnoreCase("DDM_MX_AIRCONDITIONER_AIRCONNECT_V1")) {

            // Requires the whole key to match, ignoring case, unlike the substring checks above.
            appliance = new AirConditioner.Builder(aPPLIANCENAME, lOCATIONID,
                    sAID,
                    aPPLIANCEID,
                    mODELNO,
                    rEPLENISHMENTDEVICEMODEL,
                    dataMOdelKey)
                    .modelNumber(mODELNO)
                    .serialNumber(mSerialNumber)
                    .brand(WHIRLPOOL_BRAND)
                    .cxcPhone(mCxcPhone)
                    .cxcEmail(mCxcEmail)
                    .cxcHours(mCxcHours)
                    .linkedApplianceId(mLinkedApplianceId)
                    .linkedApplianceParentId(mLinkedApplianceParentId)
                    .cycleHandoff(mCycleHandoff)
                    .updatedDate(getUpdatedDate())
                    .createdDate(getCreatedDate())
                    .realTimePowerReading(mRealTimePowerReading)
                    .nestActive(mNestActivity)
                    .delayed(mDelayed)
                    .delayedTime(mDelayedTime)
                    .m2mDeviceId(mM2MDeviceId)
                    .m2mArrayentDeviceId(mM2MArrayentDeviceId)
                    .m2mIBMDeviceId(mM2MIBMDeviceId)
                    .applianceDataObject(getApplianceDataObject())
                    .applianceDataModel(mApplianceDataModel)
                    .description(mDescription)
                    .category(categoryName)
                    .replenishmentModelNumber(rEPLENISHMENTDEVICEMODEL)
                    .dataModelKey(dataMOdelKey)
                    .build();
            appliance.setDataModelKey(dataModelKey);
            appliance.setCreatedDateMills(this.cREATEDAT);
        } else {
            // Built with a constructor rather than a builder. It takes the id from the lower-case
            // "id" key and receives no data model, data object, brand or contact details.
            appliance = new UnknownAppliance(aPPLIANCENAME,
                    lOCATIONID,
                    sAID,
                    mApplianceId,
                    mODELNO,
                    rEPLENISHMENTDEVICEMODEL,
                    dataMOdelKey);
            appliance.setDataModelKey(dataModelKey);
            appliance.setCreatedDateMills(this.cREATEDAT);
        }

        // Hand translations and rulesets on to the data model
        if (appliance.getApplianceDataModel() != null) {
            // All three are set on the same data model that was passed to the builder. A null
            // model skips the hand-over entirely.
            appliance.getApplianceDataModel().setApplianceTranslations(mApplianceTranslations);
            appliance.getApplianceDataModel().setRulesets(mRulesets);


            appliance.getApplianceDataModel().setRulesetTranslations(mRulesetsTranslations);
        }

        // setState reads the built appliance's category, so it must run after the branch above has
        // produced the object.
        return setState(appliance);
    }

    /**
     * Starts from UNSET, which is returned when there is no data object or when getCategory or
     * getAttribute throws. When the category equals MICROWAVE, the Mwo attribute is read;
     * otherwise the upper oven cavity attribute is read. String.valueOf turns a missing attribute
     * into the text "null" rather than UNSET.
     */
    private String getCookTimeCompleteAction() {
        String cookTimeCompleteAction = CookTimeCompleteActionAppliance.CookTimeCompleteActionType.UNSET.getName();
        try {
            if (getApplianceDataObject() != null) {
                cookTimeCompleteAction = getCategory().equals(Appliance.ApplianceCategory.MICROWAVE) ? (String.valueOf(getApplianceDataObject().getAttribute("Mwo", "Mwo_OperationSetCookTimeCompleteAction"))) : (String.valueOf(getApplianceDataObject().getAttribute("OvenUpperCavity", "OpSetCookTimeCompleteAction")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookTimeCompleteAction;
    }

    /**
     * Returns a boxed Boolean. Empty and null keys give false; otherwise any list entry contained
     * in the key gives true.
     */
    public Boolean isMHC(String modelKey) {
        if (!TextUtils.isEmpty(modelKey)) {
            for (int i = 0; i < WP_MHC_MODELS.size(); i++) {
                if (modelKey.contains(WP_MHC_MODELS.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Empty and null keys give false. Any Minerva list entry contained in the key gives true.
     */
    public boolean isMinervaOven(String dataModelKey) {
        if (!TextUtils.isEmpty(dataModelKey)) {
            for (int i = 0; i < WP_MINERVA_BIO_MODELS.size(); i++) {
                if (dataModelKey.contains(WP_MINERVA_BIO_MODELS.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as isMinervaOven, applied to CTO_OVEN_MODEL_ARRAY.
     */
    public boolean isCTOOven(String dataModelKey) {
        if (!TextUtils.isEmpty(dataModelKey)) {
            for (int i = 0; i < CTO_OVEN_MODEL_ARRAY.size(); i++) {
                if (dataModelKey.contains(CTO_OVEN_MODEL_ARRAY.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For each entry, when the entry is longer than the key the key must occur inside the entry,
     * otherwise the entry must occur inside the key. Example: "DDM_DISHWASHER_GEBL_DISH17_FID" is
     * shorter than "DDM_DISHWASHER_GEBL_DISH17_FID_A75" and occurs inside it, so it matches.
     * Unlike isMHC there is no empty check, so the key must not be null.
     */
    public boolean isFIDDishwasher(String dataModelKey) {
        for (int index = 0; index < FID_DISHWASHER_MODELS_ARRAY.size(); index++) {
            if (FID_DISHWASHER_MODELS_ARRAY.get(index).length() > dataModelKey.length()) {
                if (FID_DISHWASHER_MODELS_ARRAY.get(index).contains(dataModelKey)) {
                    return true;
                }
            } else if (dataModelKey.contains(FID_DISHWASHER_MODELS_ARRAY.get(index))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads this response's own data-model key instead of taking a parameter. A key containing the
     * Bella entry gives true.
     */
    public boolean isBellaRefrigerator() {
        if (!TextUtils.isEmpty(getDataMOdelKey())) {
            for (int i = 0; i < WP_BELLA_REFRIGERATOR_MODELS.size(); i++) {
                if (getDataMOdelKey().contains(WP_BELLA_REFRIGERATOR_MODELS.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same two-way containment as isFIDDishwasher, against WP_VSI2_MODELS, also without a null
     * check.
     */
    public boolean isVSI2Oven(String dataModelKey) {
        for (int index = 0; index < WP_VSI2_MODELS.size(); index++) {
            if (WP_VSI2_MODELS.get(index).length() > dataModelKey.length()) {
                if (WP_VSI2_MODELS.get(index).contains(dataModelKey)) {
                    return true;
                }
            } else if (dataModelKey.contains(WP_VSI2_MODELS.get(index))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty keys give false; otherwise the key must equal a list entry exactly.
     */
    public boolean isLoki(String dataModelKey) {
        if (!TextUtils.isEmpty(dataModelKey)) {
            return LOKI_MODELS.contains(dataModelKey);
        }
        return false;
    }

    /**
     * Same field as isNestActivity.
     */
    public boolean hasNestActivity() {
        return mNestActivity;
    }

    /**
     * Sets the run state on the given appliance according to its category and returns the same
     * instance. Categories without a case are marked offline.
     */
    public Appliance setState(Appliance appliance) {
        TimeAppliance timeAppliance;


        switch (appliance.getCategory()) {
            case DISHWASHER:
                timeAppliance = (TimeAppliance) appliance;
                // Smart-grid dishwashers use this response's flat cycle_state_code and cycle name.
                // Other dishwashers use the machine state stored in the appliance's entities.
                if (timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())) {
                    // Example: cycle_state_code 5 means idle whatever the cycle name; code 3 with
                    // a non-null display name means running, with that name and mCycleState copied
                    // onto the appliance.
                    if ((mCycleStateCode == DISHWASHER_IDLE_CYCLE_STATE_CODE) || getCycleDisplayName() == null) {
                        appliance.setIdle();
                    } else {
                        appliance.setRunning();
                        appliance.setCycleState(mCycleState);
                        appliance.setCycleDisplayName(getCycleDisplayName());
                    }
                } else {
                    // The condition groups as (state is "Standby" or "Complete") or (no cycle
                    // state name), so a missing name forces idle even when the machine reports
                    // another state.
                    String applianceState = appliance.getEntityAttributeString("Cavity", "Cavity_OperationStatusMachineState", null);
                    if (!TextUtils.isEmpty(applianceState) && (applianceState.equals("Standby") || applianceState.equals("Complete")) || appliance.getDishWasherCycleStateName() == null) {
                        appliance.setIdle();
                    } else {
                        appliance.setRunning();
                        appliance.setCycleState(mDishWasherCycleState);
                        appliance.setCycleDisplayName(appliance.getDishWasherCycleStateName());
                    }
                }
                break;
            case COMPOSTER:
                // The machine state is read from the "Sys" entity. When it is null or empty, no
                // state is set and the appliance keeps whatever it was built with.
                String applianceState = appliance.getEntityAttributeString("Sys", "Cavity_OperationStatusMachineState", null);
                if (!TextUtils.isEmpty(applianceState)) {

                    // The raw machine state becomes the cycle state first; only the specific
                    // branches below add a run state.
                    appliance.setCycleState(applianceState);

                    if (!TextUtils.isEmpty(applianceState) && (applianceState.equals("LevelMixingState") || applianceState.equals("OutputReady"))) {
                        appliance.setComposetState(Appliance.State.LEVELMIXINGSTATE);
                    } else if (!TextUtils.isEmpty(applianceState) && (applianceState.equals("DigestCycleState") || applianceState.equals("TransferState")) || applianceState.equals("DigestCoolingDelay") || applianceState.equals("DigestCycleState")) {
                        // Any of "DigestCycleState", "TransferState" or "DigestCoolingDelay" marks
                        // a running composter.
                        appliance.setRunning();
                        appliance.setComposetState(Appliance.State.RUNNING);
                    } else if (!TextUtils.isEmpty(applianceState) && (applianceState.equals("PauseActive") || applianceState.equals("StandByActive"))) {
                        // "PauseActive" and "StandByActive" both map to paused.
                        appliance.setPaused();
                        appliance.setComposetState(Appliance.State.PAUSED);
                    } else if (!TextUtils.isEmpty(applianceState) && (applianceState.equals("CoolDownState"))) {
                        // "CoolDownState" is reported as cancelling.
                        appliance.setCancelling();
                        appliance.setComposetState(Appliance.State.CANCELING);
                    } else {
                        // Any machine state not listed above leaves the raw state as the cycle
                        // state and marks the composter idle.
                        appliance.setCycleState(applianceState);
                        appliance.setIdle();
                    }

                }
                break;

            // Both washer category values share one rule: the appliance's own idle check decides
            // between idle and running.
            case CLOTHES_WASHER:
            case WASHER:
                if (appliance.isApplianceIdle()) {
                    appliance.setIdle();
                } else {
                    appliance.setRunning();
                }
                break;
            case CLOTHES_DRYER:
            case DRYER:
                if (appliance.isApplianceIdle()) {
                    appliance.setIdle();
                } else {
                    appliance.setRunning();
                }
                break;
            // Refrigerators have no idle state here and are always marked running.
            case REFRIGERATOR:
                appliance.setRunning();
                break;
            case OVEN:
                setOvenState(appliance);
                break;
            case MICROWAVE:
                if (appliance.isApplianceIdleMicrowave()) {
                    appliance.setIdle();
                } else {
                    appliance.setRunning();
                }
                break;
            default:
                appliance.setOffline();
                break;
        }

        return appliance;
    }

    /**
     * The main cavity is always set. Minerva double ovens also get a lower-cavity state, and
     * Minerva combos also get a microwave-cavity state; both checks are independent, so an
     * appliance matching both gets both.
     */
    public void setOvenState(Appliance appliance) {
        if (appliance.isApplianceRunningOven()) {
            appliance.setRunning();
        } else {
            appliance.setIdle();
        }
        if (appliance.isMinervaDouble()) {
            if (appliance.isApplianceRunningOvenLowerCavity()) {
                appliance.setRunningLowerCavity();
            } else {
                appliance.setIdleLowerCavity();
            }
        }
        if (appliance.isMinervaCombo()) {
            if (appliance.isApplianceIdleMicrowave()) {
                appliance.setIdleMicrowaveCavity();
            } else {
                appliance.setRunningMicrowaveCavity();
            }
        }
    }

    /**
     * Builds the data object once and caches it; later calls return the cached object even after
     * the entity map is replaced. With no entity map and no cache it returns null, and every
     * caller then uses its flat-field fallback.
     */
    private ApplianceDataObject getApplianceDataObject() {
        if (mApplianceDataObject == null && mApplianceData != null) {
            // serializeNulls makes null fields appear as explicit JSON nulls in the intermediate
            // text instead of being left out.
            Gson gson = new GsonBuilder().serializeNulls().create();
            // The data object is produced by a round trip: this whole response is written to JSON
            // with its own field names and read back as an ApplianceDataObject. The transient
            // cache field is not part of that JSON.
            mApplianceDataObject = gson.fromJson(gson.toJson(this), ApplianceDataObject.class);
        }

        return mApplianceDataObject;
    }

}
