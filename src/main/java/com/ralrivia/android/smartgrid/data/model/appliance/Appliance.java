package com.ralrivia.android.smartgrid.data.model.appliance;
import android.text.TextUtils;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.DishwasherSelectedCycle;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.data.model.appliance.fault_codes.FaultCode;
import com.ralrivia.android.smartgrid.data.model.appliance.service_orders.ServiceOrder;
import com.ralrivia.android.smartgrid.data.webservice.response.DeviceShadow;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONObject;
import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import java.util.LinkedHashMap;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DespenserLightAppliance;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.ralrivia.android.smartgrid.controller.detail.CTODetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import org.joda.time.DateTimeUtils;
import com.google.gson.JsonElement;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertStatusWaterReservoirLevelHigh;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterLidAlertAppliances;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DishwasherAffreshAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.FilterAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WaterFilterAppliance;
import com.ralrivia.android.smartgrid.performance.AppDynamicsHelper;
import java.util.Iterator;
import org.json.JSONArray;
import java.util.LinkedList;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityCycles;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityModeTemperatues;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityModeTimes;
import com.ralrivia.android.smartgrid.data.webservice.response.model.AttributeVal;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SetOven;
import org.json.JSONException;
import timber.log.Timber;
import android.content.res.Resources;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartwp.R;
import java.util.Collections;
import java.util.Comparator;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycles;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.MachineCycle;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodFanAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodLightAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveIndigoHoodFanAppliance;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;

/**
 * Instances are Serializable. Static state such as the model lists, the timer limits and
 * sIsDAEnabled is not written with an instance and is not restored on deserialisation.
 */
public abstract class Appliance implements Serializable {

    /**
     * Checks if the dispenser drawer is opened by using the shadow value available
     * in the DDM.
     *
     * @return true if the drawer is opened
     */
    public boolean isDrawerDispenserOpen() {
        // TextUtils.equals accepts null, so a missing shadow value yields false rather than an
        // exception. Only the exact string "1" counts as open.
        return TextUtils.equals(getShadowValueFromDDM(
                this, "WashCavity_OpStatusDispenserDrawerOpen"), "1");
    }

    /**
     * These lists are public, static and mutable ArrayList copies. Adding or removing a key
     * changes the result for every appliance in the process.
     */
    public static List<String> DISHWASHER_MODELS = new ArrayList<>(Arrays.asList("DDM_Dishwasher_SmartGrid",
            "DDM_Dishwasher_CleanConnect",
            "DDM_DISHWASHER_GEBL_DISH17_FID_A75",
            "DDM_DISHWASHER_GEBL_DISH17_FID_A55"));
    /**
     * Same keys as DISHWASHER_MODELS minus "DDM_Dishwasher_SmartGrid". Keep the two lists in step
     * when adding a dishwasher key.
     */
    public static List<String> DISHWASHER_MODELS_AMAZON_TEASER = new ArrayList<>(Arrays.asList("DDM_Dishwasher_CleanConnect",
            "DDM_DISHWASHER_GEBL_DISH17_FID_A75",
            "DDM_DISHWASHER_GEBL_DISH17_FID_A55"));
    public static List<String> JANUS_COMBO_MODELS = new ArrayList<>(Arrays.asList("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL"));
    public static List<String> JANUS_WASHER_MODELS = new ArrayList<>(Arrays.asList("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL"));
    /**
     * Holds the same key as VMAX_WASHER_MODELS. A VMAX20 washer therefore belongs to both groups,
     * and a change to one list should be mirrored in the other.
     */
    public static List<String> JANUS_VMAX_WASHER_MODELS = new ArrayList<>(Arrays.asList("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"));
    public static List<String> JANUS_DRYER_MODELS = new ArrayList<>(Arrays.asList("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL"));
    /**
     * Holds the same key as VMAX_DRYER_MODELS. A VMAX20 dryer belongs to both groups, so keep the
     * two lists in step.
     */
    public static List<String> JANUS_VMAX_DRYER_MODELS = new ArrayList<>(Arrays.asList("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"));
    public static List<String> RADIANT_COMBO_MODELS = new ArrayList<>(Arrays.asList("DDM_LAUNDRY_RADIANT_NAR_COMBO"));
    public static List<String> V10K_WASHER_MODELS = new ArrayList<>(Arrays.asList("DDM_Washer_V10K"));
    public static List<String> V10K_DRYER_MODELS = new ArrayList<>(Arrays.asList("DDM_Dryer_V10K"));
    public static List<String> VMAX_WASHER_MODELS = new ArrayList<>(Arrays.asList("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"));
    public static List<String> VMAX_DRYER_MODELS = new ArrayList<>(Arrays.asList("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"));
    public static List<String> SMARTGRID_WASHER_MODELS = new ArrayList<>(Arrays.asList("DDM_Washer_SmartGrid"));
    public static List<String> SMARTGRID_DRYER_MODELS = new ArrayList<>(Arrays.asList("DDM_Dryer_SmartGrid"));
    public static List<String> MICROWAVE_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_MHC76",
            "DDM_COOKING_MHC96"));
    public static List<String> FID_DISHWASHER_MODELS_ARRAY = new ArrayList<>(Arrays.asList("DDM_DISHWASHER_GEBL_DISH17_FID_A75",
            "DDM_DISHWASHER_GEBL_DISH17_FID_A55"));
    public static List<String> CC_DISHWASHER_MODELS_ARRAY = new ArrayList<>(Arrays.asList("DDM_Dishwasher_CleanConnect"));
    /**
     * Repeats every key of WP_MINERVA_BIO_MODELS plus the VSI, CTO and VESTA keys. A new Minerva
     * key has to be added in both places.
     */
    public static List<String> ALL_OVEN_MODELS = new ArrayList<>(
            Arrays.asList("DDM_COOKING_VSI",
                    "DDM_COOKING_CTO",
                    "DDM_COOKING_VESTA",
                    "DDM_COOKING_MINERVA_COMBO_BIO",
                    "DDM_COOKING_MINERVA_COMBO_BIO5",
                    "DDM_COOKING_MINERVA_COMBO_BIO7",
                    "DDM_COOKING_MINERVA_COMBO_BIO9",
                    "DDM_COOKING_MINERVA_DOUBLE_BIO",
                    "DDM_COOKING_MINERVA_DOUBLE_BIO5",
                    "DDM_COOKING_MINERVA_DOUBLE_BIO7",
                    "DDM_COOKING_MINERVA_DOUBLE_BIO9",
                    "DDM_COOKING_MINERVA_SINGLE_BIO",
                    "DDM_COOKING_MINERVA_SINGLE_BIO5",
                    "DDM_COOKING_MINERVA_SINGLE_BIO7",
                    "DDM_COOKING_MINERVA_SINGLE_BIO9",
                    "DDM_COOKING_Minerva7Combo_V27"));
    public static List<String> ALL_LOKI_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_Loki_WPR_V1"));
    public static List<String> SMARTGRID_DISHWASHER_MODELS = new ArrayList<>(Arrays.asList("DDM_Dishwasher_SmartGrid"));
    public static Set<String> WP_3X_REFRIGERATOR_MODELS = new HashSet<>(Arrays.asList("DDM_Refrigerator_WHR_3X"));
    /**
     * Unlike the "DDM_" lists above, this list and the next three hold product model numbers
     * rather than data model keys.
     */
    public static List<String> VSI_2_MODELS_FOR_INTO_SCREEN = new ArrayList<>(Arrays.asList("WEE750H0H0",
            "YWEE750H0H0", "WEE950H0H0", "YWEE950H0H0", "WEEA50H0H0", "YWEEA50H0H0", "WEG750H0H0", "WEG950L0H0",
            "WEGA50H0H0", "WEGA25H0HZ0", "WEG750H0HV", "WEEA25H0HN0"));
    public static List<String> VESTA_MODELS_FOR_INTO_SCREEN = new ArrayList<>(Arrays.asList("WFE975H0H0",
            "YWFE975H0H0", "WFEA75H0H0", "YWFEA75H0H0", "WFG975L0H0", "WFGA75H0H0"));
    public static List<String> MHC76_MODELS_FOR_INTO_SCREEN = new ArrayList<>(Arrays.asList("WMH78019HW",
            "WMH78019HB", "WMH78019HZ", "WMH78019HV", "YWMH78019HW", "YWMH78019HB", "YWMH78019HZ", "YWMH78019HV",
            "WMH78019HW00", "WMH78019HB00", "WMH78019HZ00", "WMH78019HV00", "YWMH78019HW0", "YWMH78019HB0",
            "YWMH78019HZ0", "YWMH78019HV0"));
    public static List<String> MHC96_MODELS_FOR_INTO_SCREEN = new ArrayList<>(Arrays.asList("WMHA9019HZ",
            "WMHA9019HV", "WMHA9019HN", "YWMHA9019HZ", "YWMHA9019HV", "YWMHA9019HN", "WMHA9019HZ00", "WMHA9019HV00",
            "WMHA9019HN00", "YWMHA9019HZ0", "YWMHA9019HV0", "YWMHA9019HN0"));

    /**
     * These limits are static and start at 0 until something assigns them. The value is then
     * shared by every appliance, not per instance.
     */
    public static double MAXIMUM_KITCHEN_TIMER_SECONDS = 0;
    public static double MINIMUM_KITCHEN_TIMER_SECONDS = 0;
    public static double SET_KITCHEN_TIMER_SECONDS = 0;
    public static double MAXIMUM_COOK_TIMER_SECONDS = 0;

    private static List<String> WP_VSI_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_VSI"));
    /**
     * Mixes one data model key with two product model numbers, so entries here are not all of one
     * kind.
     */
    private static List<String> WP_CTO_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_CTO_V1", "WLSCOG1JOB", "WLCSV100JB0"));
    private static List<String> WP_VESTA_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_VESTA"));
    private static List<String> WP_MINERVA_BIO_MODELS = new ArrayList<>(
            Arrays.asList("DDM_COOKING_MINERVA_COMBO_BIO",
                    "DDM_COOKING_MINERVA_COMBO_BIO5",
                    "DDM_COOKING_MINERVA_COMBO_BIO7",
                    "DDM_COOKING_MINERVA_COMBO_BIO9",
                    "DDM_COOKING_MINERVA_DOUBLE_BIO",
                    "DDM_COOKING_MINERVA_DOUBLE_BIO5",
                    "DDM_COOKING_MINERVA_DOUBLE_BIO7",
                    "DDM_COOKING_MINERVA_DOUBLE_BIO9",
                    "DDM_COOKING_MINERVA_SINGLE_BIO",
                    "DDM_COOKING_MINERVA_SINGLE_BIO5",
                    "DDM_COOKING_MINERVA_SINGLE_BIO7",
                    "DDM_COOKING_MINERVA_SINGLE_BIO9",
                    "DDM_COOKING_Minerva7Combo_V27"));

    private static List<String> WP_MINERVA_BIO_SINGLE_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_MINERVA_SINGLE_BIO",
            "DDM_COOKING_MINERVA_SINGLE_BIO5",
            "DDM_COOKING_MINERVA_SINGLE_BIO7",
            "DDM_COOKING_MINERVA_SINGLE_BIO9"));

    /**
     * Matches by substring, not equality. For example, "DDM_COOKING_MINERVA_SINGLE_BIO7" already
     * contains the first entry, "DDM_COOKING_MINERVA_SINGLE_BIO". A null or empty key returns
     * false without scanning the list.
     */
    public boolean isMinervaSingle() {
        if (!TextUtils.isEmpty(getDateModelKey())) {
            for (int i = 0; i < WP_MINERVA_BIO_SINGLE_MODELS.size(); i++) {
                if (getDateModelKey().contains(WP_MINERVA_BIO_SINGLE_MODELS.get(i)))
                    return true;
            }
        }
        return false;
    }

    private static List<String> WP_MINERVA_BIO_DOUBLE_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_MINERVA_DOUBLE_BIO",
            "DDM_COOKING_MINERVA_DOUBLE_BIO5",
            "DDM_COOKING_MINERVA_DOUBLE_BIO7",
            "DDM_COOKING_MINERVA_DOUBLE_BIO9"));

    /**
     * Same substring rule as isMinervaSingle. Any key containing "DDM_COOKING_MINERVA_DOUBLE_BIO"
     * is a match, and a null or empty key returns false.
     */
    public boolean isMinervaDouble() {
        if (!TextUtils.isEmpty(getDateModelKey())) {
            for (int i = 0; i < WP_MINERVA_BIO_DOUBLE_MODELS.size(); i++) {
                if (getDateModelKey().contains(WP_MINERVA_BIO_DOUBLE_MODELS.get(i)))
                    return true;
            }
        }
        return false;
    }

    /**
     * "DDM_COOKING_Minerva7Combo_V27" needs its own entry. Its mixed-case spelling does not
     * contain "DDM_COOKING_MINERVA_COMBO_BIO", so a case-sensitive substring match on the other
     * entries would miss it.
     */
    private static List<String> WP_MINERVA_BIO_COMBO_MODELS = new ArrayList<>(
            Arrays.asList("DDM_COOKING_MINERVA_COMBO_BIO",
                    "DDM_COOKING_MINERVA_COMBO_BIO5",
                    "DDM_COOKING_MINERVA_COMBO_BIO7",
                    "DDM_COOKING_MINERVA_COMBO_BIO9",
                    "DDM_COOKING_Minerva7Combo_V27"));


    /**
     * Same single key as WP_VSI_MODELS, so a VSI key falls in both groups.
     */
    private static List<String> WP_VSI2_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_VSI"));
    private static List<String> WP_BELLA_REFRIGERATOR_MODELS = new ArrayList<>(Arrays.asList("DDM_REFRIGERATOR_GEBL_BELLA2"));
    private static List<String> MHC_76_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_MHC76"));
    private static List<String> MHC_96_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_MHC96"));

    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String SET_ATTRIBUTES = "setAttributes";
    private static final String RESULT_CODE = "1";
    private static final int MAXIMUM_DISHWASHER_DELAY_START_SECONDS = 1440;
    /**
     * 720 minutes is 12 hours, or 43200 seconds.
     */
    private static final int MAXIMUM_DELAY_START_MINUTES = 720;
 //in minutes
    /**
     * Starts at 0 and is a mutable static. It stays 0 for every appliance until assigned, and it
     * is not derived from MAXIMUM_DELAY_START_MINUTES here.
     */
    public static double MAXIMUM_DELAY_START_SECONDS = 0;
 //in seconds

    private static final long ANTI_BOUNCE_UPDATE_WINDOW = 5000;
    private List<ConfigList> config;

    // Holds the ruleset containing data defaults and other operational data
    protected ApplianceDataModel mApplianceDataModel;

    // Holds the complete data model for the appliance
    protected ApplianceDataObject mApplianceDataObject;

    @Inject
    protected MercuryStore mMercuryStore;

    JSONObject object;

    /**
     * Being a non-transient field of a Serializable class, its runtime value must itself be
     * serializable for an appliance to serialize.
     */
    private WCloudGetDDMResponse ddmResponse;
    private String dateTimeSet;

    private String defaultStructureId;


    private Integer dateTimeMode;

    /**
     * Built from the runtime class, so each subclass logs under its own simple name prefixed with
     * "WPSG:".
     */
    protected String TAG = "WPSG:" + this.getClass().getSimpleName();
    public enum State {
        OFFLINE,
        IDLE,
        RUNNING,
        DIAGNOSTICS,
        PAUSED,
        CANCELING,
        LEVELMIXINGSTATE,
        OUTPUTREADY
    }

    public enum InfoType {
        TEMPERATURE,
        TIME,
        TIMEANDTEMPERATURE
    }

    private boolean isChecked = false;
    private boolean isPowerChecked = false;

    private String mSelectedMode = "";
    private String mSelectedSleepMode = "";

    private List<HistoryMode> mHistoryCycles;
    private List<ReplenishmentDetails> mApplianceAmazonSlotDetailsList;

    private ReplenishmentDetails mApplianceAmazonDetails;

    private List<String> mLinkableApplianceModels;
    private boolean mIsEligibleForAmazondrs;
    /**
     * Static and false by default. One switch applies to all appliances at once.
     */
    private static boolean sIsDAEnabled;

    public static void setDAEnableOrDisable(boolean isDAEnable){
        sIsDAEnabled = isDAEnable;
    }


    public static boolean isDAEnable(){
        return sIsDAEnabled;
    }


    /**
     * Starts as an empty string rather than null, so callers reading it before setAccessToken get
     * "".
     */
    private String mAccessToken = "";
    private long mLastSendTime = 0;

    private ArrayList<UserNestPreferencesResponse.SaidPreference> mAllAppliancesSettingsList;


    private String mName;
    private int mLocationID;
    /**
     * mSaid and mId are final. They are fixed by the constructor and have no setters.
     */
    private final String mSaid;

    private final int mId;

    private String mModelNumber;

    private String mBrand;

    private String mReplenishmentDeviceModel;

    private List<SupplyItemLiteral> mSupplies;

    private String mDataModelKey;

    private ApplianceInfoEntity applinaceinfoentity;

    private int mAccountID;
    private int mIconResId;
    private int mIconLargeResId;
    private int mDashboardIcon;
    private InfoType mInfoType;
    /**
     * The serial number corresponding to this appliance.
     */
    private String mSerialNumber;

    private DateTime mCreatedDate;

    private long mCreatedDateMills;

    private DateTime mUpdatedDate;
    private DateTime mRealTimePowerDateTime;
    private DishwasherSelectedCycle mDishwasherSelectedCycle;

    private String mDateTime;
    private int mRealTimePowerReading = 0;

    private boolean mNestActive;

    private Integer mLinkedApplianceId;

    private int mLinkedApplianceParentId;

    private boolean mCycleHandoff;

    private String mCxcPhone;

    private String mCxcEmail;

    private String mCxcHours;

    private String mDelayedTime;

    private boolean mDelayed;
    private boolean mEndTimeUpdated;
    private String mM2mDeviceId;
    private String mM2mIBMDeviceId;
    private String mM2mArrayentDeviceId;

    private String mCycleDisplayName;

    private String mCategory;

    private String mCycleState;
    private List<ServiceOrder> mServiceOrders;

    private State mStateLowerCavity;
    private State mStateMicrowaveCavity;

    private State mState;
    private CMSModel mCMSModel;

    private List<DownloadAndGoCycle> mDownloadMyCycles;

    private List<NestRulesetSettings> mNestRulesetSettings;

    private List<NestThermostatTemperatureRuleset> mNestThermostatTemperatureRuleset;
    // Not a real cache: getGGSOptionList overwrites it on every call while a data model exists.
    private List<String> mGGSOptionsRulesetSettings;

    private String mSelectedFanMode;

    private DeviceShadow deviceShadow;
    // Filled lazily by getFaultCodes. A null or empty map triggers a fresh parse from the
    // "FaultCodes" ruleset.
    private Map<String, FaultCode> mFaultCodes;


    /**
     * setupIcons() runs while the object is still being built. Any subclass override therefore
     * runs before the subclass's own field initialisers. It also runs before
     * mReplenishmentDeviceModel is assigned on the next line, so it must not depend on either.
     */
    public Appliance(String name, int locationID, String said, int id, String
            modelNumber, String replenishmentDeviceModel, String dataModelKey) {
        this.mName = name;
        this.mLocationID = locationID;
        this.mSaid = said;
        this.mId = id;
        this.mModelNumber = modelNumber;
        // The supplies and Amazon slot lists start empty rather than null. setSupplies can still
        // replace the supplies list with whatever it is given, including null.
        this.mSupplies = new ArrayList<>();
        this.mDataModelKey = dataModelKey;
        this.mApplianceAmazonSlotDetailsList = new ArrayList<>();
        setupIcons();
        this.mReplenishmentDeviceModel = replenishmentDeviceModel;
    }

    public ApplianceDataModel getApplianceDataModel() {
        return mApplianceDataModel;
    }

    public void setApplianceDataModel(ApplianceDataModel mApplianceDataModel) {
        this.mApplianceDataModel = mApplianceDataModel;
    }

    public ApplianceDataObject getApplianceDataObject() {
        return mApplianceDataObject;
    }

    public void setApplianceDataObject(ApplianceDataObject mApplianceDataObject) {
        this.mApplianceDataObject = mApplianceDataObject;
    }


    public DishwasherSelectedCycle getDishwasherSelectedCycle() {
        return mDishwasherSelectedCycle;
    }

    public void setDishwasherSelectedCycle(DishwasherSelectedCycle dishwasherSelectedCycle) {
        this.mDishwasherSelectedCycle = dishwasherSelectedCycle;
    }

    public boolean isEndTimeUpdated() {
        return mEndTimeUpdated;
    }

    public void setEndTimeUpdated(boolean endTimeUpdated) {
        this.mEndTimeUpdated = endTimeUpdated;
    }

    public int getLocationID() {
        return mLocationID;
    }

    public void setLocationID(int locationID) {
        this.mLocationID = locationID;
    }

    public int getAccountID() {
        return mAccountID;
    }

    public void setAccountID(int accountID) {
        this.mAccountID = accountID;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public void setIconResId(int iconResId) {
        this.mIconResId = iconResId;
    }

    public int getIconLargeResId() {
        return mIconLargeResId;
    }

    public void setIconLargeResId(int iconLargeResId) {
        this.mIconLargeResId = iconLargeResId;
    }

    public int getDashboardIcon() {
        return mDashboardIcon;
    }

    public void setDashboardIcon(int dashboardIconResId) {
        this.mDashboardIcon = dashboardIconResId;
    }

    /**
     * @return Returns ApplianceInfo Type .ie TEMPERATURE, TIME and TIMEANDTEMPERATURE
     */
    public InfoType getInfoType() {
        return mInfoType;
    }

    public void setInfoType(InfoType infoType) {
        this.mInfoType = infoType;
    }

    public List<SupplyItemLiteral> getSupplies() {
        return mSupplies;
    }

    public void setSupplies(List<SupplyItemLiteral> supplies) {
        this.mSupplies = supplies;
    }

    public DateTime getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(DateTime createdDate) {
        this.mCreatedDate = createdDate;
    }

    public DateTime getUpdatedDate() {
        return mUpdatedDate;
    }

    public void setUpdatedDate(DateTime updatedDate) {
        this.mUpdatedDate = updatedDate;
    }

    public DateTime getRealTimePowerDateTime() {
        return mRealTimePowerDateTime;
    }

    public void setRealTimePowerDateTime(DateTime realTimePowerDateTime) {
        this.mRealTimePowerDateTime = realTimePowerDateTime;
    }

    public boolean isNestActive() {
        return mNestActive;
    }

    public void setNestActive(boolean nestActive) {
        this.mNestActive = nestActive;
    }

    /**
     * Takes an Integer, so null is accepted and stored as is.
     */
    public void setLinkedApplianceId(Integer linkedApplianceId) {
        this.mLinkedApplianceId = linkedApplianceId;
    }

    public int getLinkedApplianceParentId() {
        return mLinkedApplianceParentId;
    }

    public void setLinkedApplianceParentId(int linkedApplianceParentId) {
        this.mLinkedApplianceParentId = linkedApplianceParentId;
    }

    public boolean isCycleHandoff() {
        return mCycleHandoff;
    }

    public void setCycleHandoff(boolean cycleHandoff) {
        this.mCycleHandoff = cycleHandoff;
    }

    public String getCxcPhone() {
        return mCxcPhone;
    }

    public void setCxcPhone(String cxcPhone) {
        this.mCxcPhone = cxcPhone;
    }

    public String getCxcEmail() {
        return mCxcEmail;
    }

    public void setCxcEmail(String cxcEmail) {
        this.mCxcEmail = cxcEmail;
    }

    public String getCxcHours() {
        return mCxcHours;
    }

    public void setCxcHours(String cxcHours) {
        this.mCxcHours = cxcHours;
    }

    public void setDelayedTime(String delayedTime) {
        this.mDelayedTime = delayedTime;
    }

    public void setDelayed(boolean delayed) {
        this.mDelayed = delayed;
    }

    public void setM2mDeviceId(String m2mDeviceId) {
        this.mM2mDeviceId = m2mDeviceId;
    }

    public void setM2mIBMDeviceId(String m2mDeviceId) {
        this.mM2mIBMDeviceId = m2mDeviceId;
    }

    public void setM2mArrayentDeviceId(String m2mDeviceId){
        this.mM2mArrayentDeviceId = m2mDeviceId;
    }

    public List<ServiceOrder> getServiceOrders() {
        return mServiceOrders;
    }

    public void setServiceOrders(List<ServiceOrder> serviceOrders) {
        this.mServiceOrders = serviceOrders;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setFaultCodes(Map<String, FaultCode> faultCodes) {
        mFaultCodes = faultCodes;
    }


    public void setNestRulesetSettings(List<NestRulesetSettings> nestRulesetSettings) {
        mNestRulesetSettings = nestRulesetSettings;
    }

    public void setNestThermostatTemperatureRuleset(List<NestThermostatTemperatureRuleset> nestThermostatTemperatureRulesetList) {
        mNestThermostatTemperatureRuleset = nestThermostatTemperatureRulesetList;
    }

    public void setGGSOptionsRulesetSettings(List<String> nestRulesetSettings) {
        mGGSOptionsRulesetSettings = nestRulesetSettings;
    }

    public void setHistoryCycles(List<HistoryMode> historyCycles) {
        this.mHistoryCycles = historyCycles;
    }

    public long getLastSendTime() {
        return mLastSendTime;
    }

    public void setLastSendTime(long lastSendTime) {
        mLastSendTime = lastSendTime;
    }

    protected Appliance(Builder builder) {
        // The delegating constructor already receives the model number and data model key. The two
        // lines below assign them again from the same builder fields.
        this(builder.mName, builder.mLocationId, builder.mSaid, builder.mApplianceId, builder.mModelNumber, builder.mReplenishmentDeviceModel, builder.lDataModelKey);
        mModelNumber = builder.mModelNumber;
        mBrand = builder.mBrand;
        mCxcHours = builder.mCxcHours;
        mCxcEmail = builder.mCxcEmail;
        mCxcPhone = builder.mCxcPhone;
        mDataModelKey = builder.lDataModelKey;
        mLinkedApplianceId = builder.mLinkedApplianceId;
        mLinkedApplianceParentId = builder.mLinkedApplianceParentId;
        mCycleHandoff = builder.mCycleHandoff;
        mCycleDisplayName = builder.mCycleDisplayName;
        mCategory = builder.mCategory;
        mCycleState = builder.mCycleState;
        mState = builder.mState;
        mAccountID = builder.mAccountId;
        mSerialNumber = builder.mSerialNumber;
        mCreatedDate = builder.mCreatedDate;
        mCreatedDateMills = builder.mCreatedDateMills;
        mUpdatedDate = builder.mUpdatedDate;
        mRealTimePowerReading = builder.mRealTimePowerReading;
        mNestActive = builder.mNestActive;
        mDelayedTime = builder.mDelayedTime;
        mDelayed = builder.mDelayed;
        mApplianceDataObject = builder.mApplianceDataObject;
        mApplianceDataModel = builder.mApplianceDataModel;
        mM2mDeviceId = builder.mM2mDeviceId;
        mM2mIBMDeviceId = builder.mM2mIBMDeviceId;
        mM2mArrayentDeviceId = builder.mM2mArrayentDeviceId;
        mDateTime = builder.mDateTime;
        dateTimeMode = builder.mDateTimeMode;
        mReplenishmentDeviceModel = builder.mReplenishmentDeviceModel;
    }

    public String getSaid() {
        return mSaid;
    }

    public String getmReplenishmentDeviceModel() {
        return mReplenishmentDeviceModel;
    }

    public void setmReplenishmentDeviceModel(String mReplenishmentDeviceModel) {
        this.mReplenishmentDeviceModel = mReplenishmentDeviceModel;
    }

    public ApplianceInfoEntity getApplianceEntity() {
        if (applinaceinfoentity == null) {
            return null;
        } else {
            return applinaceinfoentity;
        }
    }

    public List<DownloadAndGoCycle> getmDownloadMyCycles() {
        return mDownloadMyCycles;
    }

    public void setIsChecked(boolean bIsChecked){
        isChecked = bIsChecked;
    }

    public boolean isChecked(){
        return isChecked;
    }

    public String getTAG() {
        return TAG;
    }

    public int getId() {
        return mId;
    }

    public String getCategoryName() {
        return mCategory;
    }

    public String getDateModelKey() {
        return mDataModelKey;
    }


    public long getCreatedDateMills() {
        return mCreatedDateMills;
    }



    /**
     * A null or empty input leaves the stored value unchanged. A purely numeric string is taken as
     * epoch milliseconds. Anything else is parsed with the date pattern, and if that also fails
     * the value becomes 0.
     */
    public void setCreatedDateMills(String createdDate) {

        if(!TextUtils.isEmpty(createdDate)) {
            try {
                mCreatedDateMills = Long.parseLong(createdDate);
            } catch (NumberFormatException e) {;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                try {
                    Date date = sdf.parse(createdDate);
                    mCreatedDateMills = date.getTime();
                } catch (Exception ex) {
                    mCreatedDateMills = 0L;
                }
            }
        }
    }

    public ApplianceCategory getCategory() {
        // The category is derived in a fixed order. Cooking ovens come first (Minerva, VSI,
        // VESTA), then CTO, then washers and dryers matched by data model key alone, then
        // AirConditioner by name. Only after that does it fall back to the server name, or to the
        // class when the name is null.
        if (getCategoryName() != null && getCategoryName().equalsIgnoreCase("Cooking") && isMinervaOven(getDateModelKey())) {
            return ApplianceCategory.OVEN;
        }else if (getCategoryName() != null && getCategoryName().equalsIgnoreCase("Cooking") && getDateModelKey() != null && (getDateModelKey().contains("DDM_COOKING_VSI") || ("DDM_COOKING_VSI").contains(getDateModelKey()))){
            return ApplianceCategory.OVEN;
        }else if(getCategoryName() != null && getCategoryName().equalsIgnoreCase("Cooking") && isVESTAOven(getDateModelKey())) {
            return ApplianceCategory.OVEN;
        }else if (getCategoryName() != null && getCategoryName().equalsIgnoreCase("Cooking") && isCTOOven(getDateModelKey()) || (getDateModelKey() != null && getDateModelKey().contains("DDM_COOKING_CTO"))) {
            return ApplianceCategory.CTO_OVEN;
        }else if (isSmartGridWasher(getDateModelKey()) || isV10kWasher(getDateModelKey()) || isJanusWasher(getDateModelKey()) || isJanusVmaxWasher(getDateModelKey())) {
            return  ApplianceCategory.CLOTHES_WASHER;
        }else if (isSmartgridDryer(getDateModelKey()) || isV10KDryer(getDateModelKey()) || isJanusDryer(getDateModelKey()) || isJanusVmaxDryer(getDateModelKey())) {
            return  ApplianceCategory.CLOTHES_DRYER;
        } else if (getCategoryName() != null && getCategoryName().equalsIgnoreCase("AirConditioner")) {
            return ApplianceCategory.AIRCONDITIONER;
        } else {
            if (getCategoryName() == null) {
                return ApplianceCategory.getCategoryFromClass(this);
            } else {
                return ApplianceCategory
                        .serverValueToApplianceCategory(getCategoryName());
            }
        }
    }

    public boolean isVSI2Oven() {
        String dateModelKey=getDateModelKey();
        // Containment is tested in whichever direction the lengths allow. For example,
        // "DDM_COOKING_VSI_2" contains "DDM_COOKING_VSI", and "DDM_COOK" is contained in it; both
        // return true.
        for (int i = 0; i < WP_VSI2_MODELS.size(); i++) {
            if (WP_VSI2_MODELS.get(i).length() > dateModelKey.length()) {
                if (WP_VSI2_MODELS.get(i).contains(dateModelKey))
                    return true;
            } else {
                if (dateModelKey.contains(WP_VSI2_MODELS.get(i)))
                    return true;
            }
        }
        return false;
    }
    public ApplianceCategory getOvenCategory() {
        // The default passed is "". Only a null result uses the class-based category; any other
        // string, including "", is mapped by name.
        String category = getEntityAttributeString("Appliances",
                "Category", "");
        if (category == null) {
            return ApplianceCategory.getCategoryFromClass(this);
        } else {
            return ApplianceCategory.serverValueToApplianceCategory(category);
        }
    }

    public String getOvenSetOperations() {
        // This reads the upper-cavity operations from the entity attributes with a null default.
        // getOvenUpperCavitySetOperations reads the same key from the DDM shadow instead.
        return getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_OpSetOperations", (String)null);
    }

    public String getOvenUpperCavitySetOperations() {
        return getShadowValueFromDDM(this, "OvenUpperCavity_OpSetOperations");
    }

    public String getOvenSetOperationsLowerCavity() {
        return getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_OpSetOperations", (String) null);
    }

    public String getMHCOvenSetOperations() {
        return getShadowValueFromDDM(this, "Mwo_OperationSetOperations");
    }

    public String getMHCOperationStatusState() {
        return getShadowValueFromDDM(this, "Mwo_OperationStatusState");
    }

    public Boolean getMHCOvenClockSyncEnableStatus() {
        return getEntityAttributeBoolean("Sys" , "Sys_DisplaySetClockOn", Boolean.valueOf(false));
    }

    public Boolean getMHCTurnTableEnableStatus(){
        return getEntityAttributeBoolean("Mwo" , "Mwo_CycleSetTurntable", Boolean.valueOf(false));
    }

    public String getMHCOvenQuietModeEnableStatus() {
        // "VolumeOff" is returned when the attribute is absent.
        return getEntityAttributeString("Sys" , "Sys_OperationSetGlobalToneVolume", "VolumeOff");
    }

    public boolean getMHC96OvenQuietModeEnableStatus() {
        return getEntityAttributeBoolean("Sys", "Sys_OperationSetQuietModeEnabled", Boolean.valueOf(false));
    }

    public String getMicrowaveTimeCookTimeOperation() {
        return getEntityAttributeString("Mwo", "Mwo_TimeSetCookTimeOperations", "");
    }

    public String getMicrowaveTimeCookTimeSet() {
        return getEntityAttributeString("Mwo", "Mwo_TimeSetCookTimeSet", "");
    }

    /**
     * mSupplies is replaced only when the CMS file, its mobile literals and the JSON all yield a
     * map. Otherwise the previous list stays. The resulting list follows HashMap iteration order,
     * not the order of the JSON.
     */
    public void setSuppliesNew(Context context){
        HashMap<String, SupplyItemLiteral> supplies = new HashMap<String, SupplyItemLiteral>();

        CMSModel cmsModel = WCloudUtils.readCMSFile(context, getDateModelKey());
        if( cmsModel != null){
            if(cmsModel.getMobileLiterals() != null){
                Gson gson = new Gson();
                Type type = new TypeToken<HashMap<String, SupplyItemLiteral>>(){}.getType();
                JsonElement strSupplyItems = cmsModel.getMobileLiterals().getSupplyItem();
                supplies = gson.fromJson(strSupplyItems, type);

                if (supplies!=null && supplies.containsKey("ExtendedWarranty")) {
                    // The ExtendedWarranty entry is dropped so it never appears among the
                    // supplies.
                    supplies.remove("ExtendedWarranty");
                }

                if (supplies != null) {
                    mSupplies = new ArrayList(supplies.values());
                }
            }
        }
    }
    /**
     * finds a supply with the specified supply type
     * @param supplyType the specified supply type
     * @return the supply or null
     */
    public SupplyItemLiteral getSupplyByType(SupplyItemLiteral.SupplyType supplyType){
        // setSuppliesNew must have filled mSupplies before this runs, or the loop has no list to
        // iterate. The first supply of the given type is returned.
        for(SupplyItemLiteral supplyItem : mSupplies){
            if(supplyItem.getSupplyType() == supplyType){
                return supplyItem;
            }
        }
        return null;
    }


    /*
     * Generic
     */

    public boolean hasRealTimePowerReading() {
        return containsAttribute("Generic", "RealTimePowerReading");
    }

    public int getRealTimePowerReading() {
        // The locally stored reading is passed as the default, so it is returned whenever the
        // entity attribute is absent.
        return getEntityAttributeInteger("Generic", "RealTimePowerReading", mRealTimePowerReading);
    }

    public void setRealTimePowerReading(final int reading) {
        mRealTimePowerReading = reading;
        // The local field and the entity attribute are both written, so the getter's fallback
        // matches the last value set.
        setEntityAttributeValue("Generic", "RealTimePowerReading",
                mRealTimePowerReading);
    }


    public Integer getApplianceSmartGridMode() {
        // The default passed is null, so callers must handle a missing smart-grid mode.
        return getEntityAttributeInteger("Generic", "ApplianceSmartGridMode",
                null);
    }

    public void setApplianceSmartGridMode(final int applianceSmartGridMode) {
        setEntityAttributeValue("Generic", "ApplianceSmartGridMode", applianceSmartGridMode);
    }

    public String getModelNumber() {
        // The value comes from the shadow, not from mModelNumber, so a call to setModelNumber is
        // not reflected here unless the shadow changes.
        String modelNumber = getModelNumberFromShadow();
        return modelNumber;
    }

    /**
     * mModelNumber must be non-null, because the dishwasher branch calls contains on it. The
     * attribute written depends on the category. WDT99 dishwashers, composters and ovens write the
     * XCat serial-number attribute, refrigerators write the XCat model attribute, and everything
     * else writes Generic ModelNumber.
     */
    public void setModelNumber(final String modelNumber) {
        mModelNumber = modelNumber;
        if ((getCategory() != null) && getCategory().equals(ApplianceCategory.DISHWASHER)) {
            if (mModelNumber.contains("WDT99")) {
                setEntityAttributeValue("XCat", "XCat_ApplianceInfoSetSerialNumber", modelNumber);
            } else {
                setEntityAttributeValue("Generic", "ModelNumber", modelNumber);
            }
        } else if ((getCategory() != null) && getCategory().equals(ApplianceCategory.COMPOSTER)) {
            setEntityAttributeValue("XCat", "XCat_ApplianceInfoSetSerialNumber", modelNumber);
        } else if ((getCategory() != null) && getCategory().equals(ApplianceCategory.OVEN)) {
            setEntityAttributeValue("XCat", "XCat_ApplianceInfoSetSerialNumber", modelNumber);
        } else if ((getCategory() != null) && getCategory().equals(ApplianceCategory.REFRIGERATOR)) {
            setEntityAttributeValue("XCat", "ApplianceInfoSetModelNumber", modelNumber);
        } else {
            setEntityAttributeValue("Generic", "ModelNumber", modelNumber);
        }
    }

    public String getDelayedTime() {
        return getShadowValueFromDDM(this, "Compartment_DelayMinutes");
    }

    public boolean getDelayed() {
        // getDelayed and getComboDelayed both report the same delay-minutes check; the stored
        // mDelayed flag is not consulted.
        return isDelayStartMinutesValid();
    }

    public boolean getComboDelayed() {
        return isDelayStartMinutesValid();
    }

    public String getM2mDeviceId() {
        // The value given by the builder is the fallback when the Generic attribute is absent. The
        // two getters below follow the same pattern.
        return getEntityAttributeString("Generic", "M2mDeviceId", mM2mDeviceId);
    }

    public String getM2mIBMDeviceId() {

        return getEntityAttributeString("Generic", "M2mIBMDeviceId", mM2mIBMDeviceId);
    }

    public String getM2mArrayentDeviceId() {

        return getEntityAttributeString("Generic", "M2mArrayentDeviceId", mM2mArrayentDeviceId);
    }

    public String getDateTimeSet() {
        if (dateTimeSet == null) {
            // When no value has been set, this fixed placeholder string is returned instead of
            // null.
            return "0000-00-00T99:99:99+00:00";
        } else {
            return dateTimeSet;
        }
    }

    public Integer getDateTimeMode() {
        if (dateTimeMode != null ) {
            return dateTimeMode;
        } else {
            // An unset mode reads as 0.
            return 0;
        }
    }

    public void setDateTimeMode(int mode) {
        dateTimeMode = mode;
    }

    public String getDateTimeZoneId() {
        return getEntityAttributeString("XCat", "TimeZoneId", "");
    }

    public String getTruncatedModelNumber() {
        String truncatedModelNumber = getModelNumber();

        if (truncatedModelNumber != null && truncatedModelNumber.length() > 0) {
            // The last character is dropped, so "ABC123X" becomes "ABC123". Null and empty values
            // are returned as they are.
            truncatedModelNumber = truncatedModelNumber.substring(0, truncatedModelNumber.length() - 1);
        }

        return truncatedModelNumber;
    }



    public Boolean isDishwasher(String str) {
        // A null or empty key returns false. Any key containing a listed name returns true.
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < DISHWASHER_MODELS.size(); i++) {
                if (str.contains(DISHWASHER_MODELS.get(i)))
                    return true;
            }
        }

        return false;
    }

    public Boolean isTeaserPageCompatibleDishwasher(String str) {
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < DISHWASHER_MODELS_AMAZON_TEASER.size(); i++) {
                if (str.contains(DISHWASHER_MODELS_AMAZON_TEASER.get(i)))
                    return true;
            }
        }

        return false;
    }

    public boolean isFIDDishwasher(String str) {
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < FID_DISHWASHER_MODELS_ARRAY.size(); i++) {
                if (str.contains(FID_DISHWASHER_MODELS_ARRAY.get(i)))
                    return true;
            }
        }

        return false;

    }

    public boolean isFIDDishwasher() {
        String dateModelKey = getDateModelKey();

        // Unlike the overload that takes a string, there is no empty check here, so the data model
        // key must be non-null.
        for (int i = 0; i < FID_DISHWASHER_MODELS_ARRAY.size(); i++) {
            if (dateModelKey.contains(FID_DISHWASHER_MODELS_ARRAY.get(i)))
                return true;
        }

        return false;
    }

    public boolean isCCDishwasher(String str) {
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < CC_DISHWASHER_MODELS_ARRAY.size(); i++) {
                if (str.contains(CC_DISHWASHER_MODELS_ARRAY.get(i)))
                    return true;
            }
        }

        return false;
    }
    /**
     * This is an exact set lookup, unlike the substring checks the other model tests use.
     */
    public boolean is3XRefrigerator() {return WP_3X_REFRIGERATOR_MODELS.contains(getDateModelKey());}

    public boolean isMinervaOven(String str) {
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < WP_MINERVA_BIO_MODELS.size(); i++) {
                if (str.contains(WP_MINERVA_BIO_MODELS.get(i)))
                    return true;
            }
        }

        return false;
    }

    public boolean isMinervaCombo() {
        if (!TextUtils.isEmpty(getDateModelKey())) {
            for (int i = 0; i < WP_MINERVA_BIO_COMBO_MODELS.size(); i++) {
                if (getDateModelKey().contains(WP_MINERVA_BIO_COMBO_MODELS.get(i)))
                    return true;
            }
        }

        return false;
    }

    public boolean isBellaRefrigerator() {
        if (!TextUtils.isEmpty(getDateModelKey())) {
            for (int i = 0; i < WP_BELLA_REFRIGERATOR_MODELS.size(); i++) {
                if (getDateModelKey().contains(WP_BELLA_REFRIGERATOR_MODELS.get(i)))
                    return true;
            }
        }

        return false;
    }

    public boolean isBellaRefrigerator(String modelNumber) {
        if (!TextUtils.isEmpty(modelNumber)) {
            for (int i = 0; i < WP_BELLA_REFRIGERATOR_MODELS.size(); i++) {
                if (modelNumber.contains(WP_BELLA_REFRIGERATOR_MODELS.get(i)))
                    return true;
            }
        }

        return false;
    }


    public boolean isMHC76() {
        if (!TextUtils.isEmpty(getDateModelKey())) {
            for (int i = 0; i < MHC_76_MODELS.size(); i++) {
                if (getDateModelKey().contains(MHC_76_MODELS.get(i)))
                    return true;
            }
        }

        return false;
    }
    public boolean isMHC96() {
        if (!TextUtils.isEmpty(getDateModelKey())) {
            for (int i = 0; i < MHC_96_MODELS.size(); i++) {
                if (getDateModelKey().contains(MHC_96_MODELS.get(i)))
                    return true;
            }
        }

        return false;
    }

    public int getRuleSetWattageAttribute(String cycle){
        int wattage =0;
        List<Capability> capabilityList;
        try{
            capabilityList = getDdmResponse().getPersonality().getCapability();

        if(capabilityList!=null && capabilityList.get(0).getCapabilityAdjustmentsData()!= null&&capabilityList.get(0).getCapabilityAdjustmentsData().getAsJsonObject().has(cycle))
        {
            // Only the first capability is consulted. The value is parsed from the JSON element's
            // text, so only a bare JSON number parses. A quoted string, an empty capability list
            // or any other failure leaves the result at 0.
            wattage=Integer.parseInt(capabilityList.get(0).getCapabilityAdjustmentsData().getAsJsonObject().get(cycle).toString());
        }}catch (Exception e){
            e.getMessage();
        }
        return wattage;
    }

    // Compatible when the DDM's ccURI version (e.g. "v40") is at least 40
    public boolean isYummlyCompatible(Appliance appliance){

            try {
                // Every "v" is stripped before parsing, so "v40" gives 40.0 (true) and "v39.5"
                // gives 39.5 (false). This reads the argument's DDM, not this instance's. Any
                // exception, including a missing DDM response, returns false.
                if(appliance.getDdmResponse().getdDM().getCcURIVersion()!=null && Double.parseDouble(appliance.getDdmResponse().getdDM().getCcURIVersion().replace("v",""))>=Integer.parseInt("40")){
                    return true;
                }
            }catch (Exception e){
               e.getMessage();
            }
        return false;
    }

    /**
     * A null or empty key returns false. Otherwise the key matches when it contains any entry of
     * the list, and the loop stops at the first hit.
     */
    public boolean isSmartgridDishwasher(String key) {
        boolean isSmartgridDishwasher = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0; count < SMARTGRID_DISHWASHER_MODELS.size(); count++) {
                if (key.contains(SMARTGRID_DISHWASHER_MODELS.get(count))) {
                    isSmartgridDishwasher = true;
                    break;
                }
            }
        }
        return isSmartgridDishwasher;
    }
    public Boolean isSmartGridWasher(String key){
        boolean isAthensV2 = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < SMARTGRID_WASHER_MODELS.size() ; count++){
                if (key.contains(SMARTGRID_WASHER_MODELS.get(count))){
                    isAthensV2 = true;
                    break;
                }
            }
        }
        return isAthensV2 ;
    }
    public Boolean isRadiantCombo(String key){
        boolean isRadiantCombo = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < RADIANT_COMBO_MODELS.size() ; count++){
                if (key.contains(RADIANT_COMBO_MODELS.get(count))){
                    isRadiantCombo = true;
                    break;
                }
            }
        }
        return isRadiantCombo ;
    }


    public Boolean isJanusCombo(String key){
        boolean isJanusCombo = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < JANUS_COMBO_MODELS.size() ; count++){
                if (key.contains(JANUS_COMBO_MODELS.get(count))){
                    isJanusCombo = true;
                    break;
                }
            }
        }
        return isJanusCombo ;
    }


    public Boolean isJanusWasher(String key){
        boolean isJanusWasher = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < JANUS_WASHER_MODELS.size() ; count++){
                if (key.contains(JANUS_WASHER_MODELS.get(count))){
                    isJanusWasher = true;
                    break;
                }
            }
        }
        return isJanusWasher ;
    }


    public Boolean isJanusVmaxWasher(String key){
        boolean isJanusVmaxWasher = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < JANUS_VMAX_WASHER_MODELS.size() ; count++){
                if (key.contains(JANUS_VMAX_WASHER_MODELS.get(count))){
                    isJanusVmaxWasher = true;
                    break;
                }
            }
        }
        return isJanusVmaxWasher ;
    }

    public Boolean isJanusDryer(String key){
        boolean isJanusDryer = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < JANUS_DRYER_MODELS.size() ; count++){
                if (key.contains(JANUS_DRYER_MODELS.get(count))){
                    isJanusDryer = true;
                    break;
                }
            }
        }
        return isJanusDryer ;
    }

    public Boolean isJanusVmaxDryer(String key){
        boolean isJanusVmaxDryer = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < JANUS_VMAX_DRYER_MODELS.size() ; count++){
                if (key.contains(JANUS_VMAX_DRYER_MODELS.get(count))){
                    isJanusVmaxDryer = true;
                    break;
                }
            }
        }
        return isJanusVmaxDryer ;
    }

    public Boolean isV10kWasher(String key){
        boolean isV10kWasher = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < V10K_WASHER_MODELS.size() ; count++){
                if (key.contains(V10K_WASHER_MODELS.get(count))){
                    isV10kWasher = true;
                    break;
                }
            }
        }
        return isV10kWasher ;
    }
    public Boolean isV10KDryer(String key){
        boolean isV10KDryer = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < V10K_DRYER_MODELS.size() ; count++){
                if (key.contains(V10K_DRYER_MODELS.get(count))){
                    isV10KDryer = true;
                    break;
                }
            }
        }
        return isV10KDryer ;
    }

    public Boolean isVMAXKDryer(String key){
        boolean isVMAXDryer = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < VMAX_DRYER_MODELS.size() ; count++){
                if (key.contains(VMAX_DRYER_MODELS.get(count))){
                    isVMAXDryer = true;
                    break;
                }
            }
        }
        return isVMAXDryer ;
    }
    public Boolean isVMAXWasher(String key){
        boolean isVMAXWasher = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < VMAX_WASHER_MODELS.size() ; count++){
                if (key.contains(VMAX_WASHER_MODELS.get(count))){
                    isVMAXWasher = true;
                    break;
                }
            }
        }
        return isVMAXWasher ;
    }
    public Boolean isSmartgridDryer(String key){
        boolean isSmartgridDryer = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < SMARTGRID_DRYER_MODELS.size() ; count++){
                if (key.contains(SMARTGRID_DRYER_MODELS.get(count))){
                    isSmartgridDryer = true;
                    break;
                }
            }
        }
        return isSmartgridDryer ;
    }

    public Boolean isOven(String key){
        boolean isOven = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0 ; count < ALL_OVEN_MODELS.size() ; count++){
                if (key.contains(ALL_OVEN_MODELS.get(count))){
                    isOven = true;
                    break;
                }
            }
        }
        return isOven ;
    }
    /**
     * Unlike the other model checks, this one needs an exact list match rather than a substring
     * match, so "DDM_COOKING_Loki_WPR_V1_A" returns false.
     */
    public Boolean isLoki(String key){
        return (!TextUtils.isEmpty(key)) ? ALL_LOKI_MODELS.contains(key) : false;
    }

    public Boolean isMicrowave(String key){
        boolean isMicrowave = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0 ; count < MICROWAVE_MODELS.size() ; count++){
                if (key.contains(MICROWAVE_MODELS.get(count))){
                    isMicrowave = true;
                    break;
                }
            }
        }
        return isMicrowave ;
    }

    public Boolean isWPVSIOven(String key){
        boolean isWPVSIOven = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0 ; count < WP_VSI_MODELS.size() ; count++){
                if (key.contains(WP_VSI_MODELS.get(count))){
                    isWPVSIOven = true;
                    break;
                }

            }
        }
        return isWPVSIOven ;
    }
    /**
     * The match works in both directions. When the entry is longer than the key, the key must lie
     * inside the entry; otherwise the entry must lie inside the key. For example, a key of "VSI"
     * matches "DDM_COOKING_VSI", and so does "DDM_COOKING_VSI_2".
     */
    public Boolean isWPVSI2Oven(String key){
        boolean isWPVSIOven = false;
          for (int i = 0 ; i < WP_VSI2_MODELS.size() ; i++){
             if(WP_VSI2_MODELS.get(i).length()>key.length()) {
                 if (WP_VSI2_MODELS.get(i).contains(key)) {
                     isWPVSIOven = true;
                     break;
                 }
             }
             else {
                 if (key.contains(WP_VSI2_MODELS.get(i))) {
                     isWPVSIOven = true;
                     break;
                 }
             }
          }
        return isWPVSIOven ;
    }

    public Boolean isVESTAOven(String key){
        boolean isWPVSIOven = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0 ; count < WP_VESTA_MODELS.size() ; count++){
                if (key.contains(WP_VESTA_MODELS.get(count))){
                    isWPVSIOven = true;
                    break;
                }
            }
        }
        return isWPVSIOven ;
    }
    public Boolean isCTOOven(String key){
        boolean isWPCTOOven = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0; count < WP_CTO_MODELS.size(); count++) {
                if (key.contains(WP_CTO_MODELS.get(count))) {
                    isWPCTOOven = true;
                    break;
                }
            }
        }
        return isWPCTOOven ;
    }

    public Boolean isMinervaBioOven(String key){
        boolean isMinervaBioOven = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0; count < WP_MINERVA_BIO_MODELS.size(); count++) {
                if (key.contains(WP_MINERVA_BIO_MODELS.get(count))) {
                    isMinervaBioOven = true;
                    break;
                }
            }
        }
        return isMinervaBioOven ;
    }

    public Boolean isMHC76(String key){
        boolean isMHC76 = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < MHC_76_MODELS.size() ; count++){
                if (key.contains(MHC_76_MODELS.get(count))){
                    isMHC76 = true;
                    break;
                }
            }
        }
        return isMHC76 ;
    }
    public Boolean isMHC96(String key){
        boolean isMHC96 = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < MHC_96_MODELS.size() ; count++){
                if (key.contains(MHC_96_MODELS.get(count))){
                    isMHC96 = true;
                    break;
                }
            }
        }
        return isMHC96 ;
    }

    public String getDateTime() {
        return mDateTime;
    }
    public void setDateTime(String dateTime) {
        this.dateTimeSet = dateTime;
    }

    public void setDataModelKey(String dateModelKey) {
        this.mDataModelKey = dateModelKey;
    }

    /**
     * Provides the serial number corresponding to this appliance.
     */

    public String getSerialNumber() {
        // The order of precedence is the stored field, then the shadow value "Serial" for air
        // conditioners only, then the shadow value "XCat_ApplianceInfoSetSerialNumber". Air
        // conditioners never fall back to the XCat key. The result is "" rather than null when
        // nothing is found.
        String serialNumber = "";

        if (mSerialNumber != null && !mSerialNumber.isEmpty()) {
            serialNumber = mSerialNumber;
        } else if (getCategory() != null && getCategory().equals(ApplianceCategory.AIRCONDITIONER)) {
            if (getShadowValueFromDDM(this, "Serial") != null && !getShadowValueFromDDM(this, "Serial").isEmpty()) {
                serialNumber = getShadowValueFromDDM(this, "Serial");
            }
        } else if (getShadowValueFromDDM(this, "XCat_ApplianceInfoSetSerialNumber") != null && !getShadowValueFromDDM(this, "XCat_ApplianceInfoSetSerialNumber").isEmpty()) {
            serialNumber = getShadowValueFromDDM(this, "XCat_ApplianceInfoSetSerialNumber");
        }
        return serialNumber;
    }

    /**
     * Sets the serial number corresponding to this appliance.
     */
    public void setSerialNumber(String serialNumber) {
        // The value is kept locally and also written to an entity attribute. Category is checked
        // first, so the 3X-refrigerator branch only runs for appliances outside the dishwasher,
        // oven and composter categories. Within those categories, only a smartgrid dishwasher key
        // writes the Generic namespace; every other key writes XCat.
        this.mSerialNumber = serialNumber;
        if (getCategory() != null && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) || getCategory().equals(ApplianceCategory.COMPOSTER))) {
            if (isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("Generic", "SerialNumber", serialNumber);
            }else {
                setEntityAttributeValue("XCat", "XCat_ApplianceInfoSetSerialNumber", serialNumber);
            }
        } else if (is3XRefrigerator()) {
            // For 3X refrigerators, a model number ending in "Z01" selects the XCat attribute, and
            // any other ending selects Generic.
            if (getModelNumber().endsWith("Z01")) {
                setEntityAttributeValue("XCat", "XCat_ApplianceInfoSetSerialNumber", serialNumber);
            } else {
                setEntityAttributeValue("Generic", "SerialNumber", serialNumber);
            }
        } else if (getCategory() != null && getCategory().equals(ApplianceCategory.REFRIGERATOR) && isBellaRefrigerator()) {
            setEntityAttributeValue("XCat", "XCat_ApplianceInfoSetSerialNumber", serialNumber);
        } else {
            setEntityAttributeValue("Generic", "SerialNumber", serialNumber);
        }
    }

    /**
     * Provides the model number corresponding to this appliance.
     */

    public String getModelNumberFromShadow() {

        // A non-empty stored field wins. After that, each shadow key is tried in turn, and only
        // null moves the lookup on, so a present but empty value ends the chain with "". The
        // result is "" when nothing is found.
        String modelNumber = "";
        if ((mModelNumber != null && !mModelNumber.isEmpty())) {
            modelNumber = mModelNumber;
        } else if (getShadowValueFromDDM(this, "XCat_ApplianceInfoSetModelNumber") != null) {
            modelNumber = getShadowValueFromDDM(this, "XCat_ApplianceInfoSetModelNumber");
        } else if (getShadowValueFromDDM(this, "ModelNumber") != null) {
            modelNumber = getShadowValueFromDDM(this, "ModelNumber");
        } else if (getShadowValueFromDDM(this, "Model") != null) {
            modelNumber = getShadowValueFromDDM(this, "Model");
        }
        return modelNumber;
    }

    /**
     * This returns the raw lookup result without the "" fallback or AIRCONDITIONER handling that
     * getSerialNumber applies.
     */
    public String getSerialNumberFromShadow() {
        return getShadowValueFromDDM(this, "XCat_ApplianceInfoSetSerialNumber");
    }

    /**
     * Any present value other than exactly "0" counts as online. A missing attribute counts as
     * offline.
     */
    public boolean  isApplianceOnline(){
        boolean isOnline = false;
        String online = getShadowAttribute(this, "Online");
        if (online != null && !online.equals("0")) {
            isOnline = true;
        }
        return isOnline;

    }



    /**
     * For the listed categories, the shadow attribute is read and "true" or "false" are recognised
     * in any case, alongside the "0" rule. All other categories read through
     * getShadowValueFromDDM, where "0", "false" (as setState writes it) and null mean offline.
     */
    public boolean isOnline() {

        boolean isOnline = false;
        if (getCategory() != null && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals( ApplianceCategory.COOKING) || getCategory().equals(ApplianceCategory.OVEN)
                ||getCategory().equals( ApplianceCategory.LOKI) || getCategory().equals(ApplianceCategory.MICROWAVE) ||getCategory().equals( ApplianceCategory.COMPOSTER) || getCategory().equals( ApplianceCategory.AIRCONDITIONER)|| getCategory().equals(ApplianceCategory.FABRIC_CARE) || getCategory().equals(ApplianceCategory.CTO_OVEN))) {
            String online = getShadowAttribute(this, "Online");

            if (TextUtils.isEmpty(online)){
                if (online != null && !online.equals("0")) {
                    isOnline = true;
                }
            }else if (online.equalsIgnoreCase("true")){
                isOnline =true;
            }
            else if (online.equalsIgnoreCase("false")){
                isOnline =false;
            }
            else if (!online.equals("0")) {
                isOnline = true;
            }
            return isOnline;
        } else {
            String online = getShadowValueFromDDM(this, "Online");
            if (online != null && !online.equals("0") && !online.equalsIgnoreCase("false")) {
                isOnline = true;
            }
            return isOnline;
        }
    }

    /**
     * isOnline is checked first, so isSpecialModeEnabled is never consulted for an offline
     * appliance.
     */
    public boolean isCycleDownloadPermitted() {
        return isOnline() && !isSpecialModeEnabled();
    }

    /***
     *
     * @return Remote start is enabled or not
     */
    public boolean isRemoteControlEnabled() {
        // The attribute name depends on the model family, and the first matching branch decides.
        // V10K is tested before the Radiant, CTO and Janus families. A missing attribute or "0"
        // means disabled.
        boolean isRemoteEnabled = false;
        String remoteEnabled;
        if (isV10kWasher(getDateModelKey()) || isV10KDryer(getDateModelKey())) {
            remoteEnabled = getShadowAttribute(this, "Appliance_RemoteControlEnabled");
        } else if (isRadiantCombo(getDateModelKey()) || isCTOOven(getDateModelKey())) {
            remoteEnabled = getShadowAttribute(this, "XCat_RemoteSetRemoteControlEnable");
        }  else if (isJanusCombo(getDateModelKey()) ||  isJanusDryer(getDateModelKey()) ||isJanusVmaxDryer(getDateModelKey()) ||  isJanusWasher(getDateModelKey()) ||  isJanusVmaxWasher(getDateModelKey())) {
            remoteEnabled = getShadowAttribute(this, "XCat_RemoteSetRemoteControlEnable");
        } else {
            remoteEnabled = getShadowAttribute(this, "RemoteControlStatus");
        }
        if (remoteEnabled != null && !remoteEnabled.equals("0")) {
            isRemoteEnabled = true;
        }
        return isRemoteEnabled;
    }

    /**
     * This returns true only when the DDM response, its data model and the named attribute are all
     * present.
     */
    public boolean hasDDMAttribute(String attributeName) {
        if (getDdmResponse() != null) {
            ApplianceDataModel dataModel = getDdmResponse().getDataModel();
            if (dataModel != null) {
                ApplianceDataModel.Attribute attribute = WCloudUtils.getAttributeDDM(attributeName, dataModel.getAttributes());
                return attribute != null ? true : false;
            }
        }
        return false;
    }

    /**
     * This returns null when the response, the data model or the attribute is absent, or when the
     * attribute has no range.
     */
    public ApplianceDataModel.RangeValues getRangeValuesOfEntity(String attributeName) {
        ApplianceDataModel.RangeValues rangeValue = null;
        if (getDdmResponse() != null) {

            ApplianceDataModel dataModel = getDdmResponse().getDataModel();
            ApplianceDataModel.Attribute attribute = null;
            if (dataModel != null) {
                attribute = WCloudUtils.getAttributeDDM(attributeName, dataModel.getAttributes());
            }

            if (attribute != null) {
                rangeValue = attribute.getRangeValues();
            }
        }
        return rangeValue;

    }
    /**
     * This is a reverse lookup from enum value to enum key. The comparison ignores case, and the
     * first match in the map's insertion order wins. A null anywhere along the chain throws inside
     * the try, and the caller receives null.
     */
    public String getEnumKeyFromDDM(String systemParam, String value) {
        try {
            LinkedHashMap<String, String> enumValues = WCloudUtils.getAttributeDDM(systemParam, getDdmResponse().getDataModel().getAttributes()).getEnumValues();
            if (enumValues != null) {
                for (Map.Entry<String, String> entry : enumValues.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(value)) {
                        return entry.getKey();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Gets the value corresponding to the given key from the enumValues list.
     *
     * @param systemParam attribute name.
     * @param value Enum key.
     * @return enum value.
     */
    public String getEnumValueFromDDMUsingKey(String systemParam, String value) {

        // Only the part before the first dot is kept, so "2.0" becomes "2" before the exact key
        // comparison. A null value throws here, before any DDM check.
        if(value.contains(".")){
            String[] splitvalue=value.split("\\.");
            String mainValue =  splitvalue[0];
            value = mainValue;
        }
        if (getDdmResponse() != null) {
            if (getDdmResponse().getDataModel() != null && getDdmResponse().getDataModel().getAttributes() != null) {
                ApplianceDataModel.Attribute attribute = WCloudUtils.getAttributeDDM(systemParam,getDdmResponse().getDataModel().getAttributes());
                if (attribute != null) {
                    LinkedHashMap<String, String> enumValues = attribute.getEnumValues();
                    if (enumValues != null) {
                        for (Map.Entry<String, String> entry : enumValues.entrySet()) {
                            if (entry.getKey().equals(value)) {
                                return entry.getValue();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
    /**
     * A missing response, data model or attribute throws inside the try, and the method returns
     * null.
     */
    public LinkedHashMap<String, String> getEnumValuesFromDDM(String systemParam) {
        try {
            LinkedHashMap<String, String> enumValues = WCloudUtils.getAttributeDDM(systemParam, getDdmResponse().getDataModel().getAttributes()).getEnumValues();
            return enumValues;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

        /**
         * This returns the attribute's map in its own insertion order; no sorting happens in this
         * method.
         */
        public LinkedHashMap<String, String> getEnumValuesFromDDMWithSorted(String systemParam) {
        try {
            LinkedHashMap<String, String> enumValues;
                enumValues = WCloudUtils.getAttributeDDM(systemParam, getDdmResponse().getDataModel().getAttributes()).getEnumValues();
                return enumValues;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Keys are compared exactly and case-sensitively. Unlike getEnumValueFromDDMUsingKey, the
     * decimal part is not stripped, so "2.0" does not match the key "2".
     */
    public String getEnumValueFromDDM(String systemParam, String value) {

        try {
            LinkedHashMap<String, String> enumValues = WCloudUtils.getAttributeDDM(systemParam, getDdmResponse().getDataModel().getAttributes()).getEnumValues();
            if (enumValues != null) {
                for (Map.Entry<String, String> entry : enumValues.entrySet()) {
                    if (entry.getKey().equals(value)) {
                        return entry.getValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * This reads from the appliance passed in, not from this one. It returns null when the
     * appliance, its shadow, the attributes or the key is absent. A stored entry that is not an
     * AttributeValues fails with ClassCastException.
     */
    public String getShadowAttribute(Appliance mAppliance, String key) {
        String str = null;
        if (mAppliance != null && mAppliance.getDeviceShadow() != null && mAppliance.getDeviceShadow().getAttributes() != null) {
            if (mAppliance.getDeviceShadow().getAttributes().get(key) != null) {
                str = mAppliance.getDeviceShadow().getAttributes().get(key).getValue();

            }
        }
        return str;
    }

    /**
     * This only looks up attributes whose data type is "enum", compared without case. The shadow
     * value is matched against enum values without case, and the matching key is converted with
     * WCloudUtils.getInteger.
     */
    public int getEnumKeyFromShadow(String dataModelKey, String shadowValue) {
        WCloudGetDDMResponse ddmResponse = getDdmResponse();
        if (ddmResponse != null) {
            if (ddmResponse.getDataModel() != null && ddmResponse.getDataModel().getAttributes() != null) {
                ApplianceDataModel.Attribute attributeDDM = WCloudUtils.getAttributeDDM
                        (dataModelKey, ddmResponse.getDataModel().getAttributes());
                if (attributeDDM != null) {
                    if (attributeDDM.getDataTypes() != null && attributeDDM.getDataTypes().equalsIgnoreCase("enum")) {
                        LinkedHashMap<String, String> enumValues = attributeDDM.getEnumValues();
                        for (Map.Entry<String, String> entry : enumValues.entrySet()) {
                            if (entry.getValue().equalsIgnoreCase(shadowValue)) {
                                return WCloudUtils.getInteger(entry.getKey());
                            }
                        }
                    }
                }
            }
        }
        // A result of 0 means no match or no usable attribute, so callers cannot tell this apart
        // from an enum whose key is "0".
        return 0;
    }

    // Enum attributes are translated to their display value through the DDM; other attributes
    // return the raw shadow value.
    public String getShadowValueFromDDM(Appliance appliance, String shadow) {
        // Any exception is printed and swallowed, and the caller sees null.
        try {
            WCloudGetDDMResponse mDDMResponse = appliance.getDdmResponse();
            if (mDDMResponse != null && mDDMResponse.getDataModel() != null && mDDMResponse.getDataModel().getAttributes() != null) {
                ApplianceDataModel.Attribute mDDMAttribute = WCloudUtils.getAttributeDDM(shadow, mDDMResponse.getDataModel().getAttributes());
                // When a data model is loaded but has no entry for this attribute, the result is
                // null even if the shadow holds a value; the raw value is only returned for
                // non-enum attributes or when no data model is loaded.
                if (mDDMAttribute != null) {
                    if (mDDMAttribute.getDataTypes() != null && mDDMAttribute.getDataTypes().equalsIgnoreCase("enum")) {
                        Map enumValues = mDDMAttribute.getEnumValues();

                        // This attribute is declared as an enum but is returned raw, skipping the
                        // enum-map translation.
                        if(shadow.equalsIgnoreCase("Cavity_CycleSetDownloadAndGo")) {
                            return appliance.getDeviceShadow().getAttributes().get(shadow).getValue();
                        }
                        if((appliance.getDeviceShadow() != null && appliance.getDeviceShadow().getAttributes().get(shadow) != null && enumValues != null)) {
                            // The raw shadow value is the key into the enum map, so a raw value
                            // with no entry yields null, not the raw value.
                            return (String) enumValues.get(appliance.getDeviceShadow().getAttributes().get(shadow).getValue());
                        }else {
                            // An empty string means the attribute is a known enum but has no
                            // shadow entry or no enum map; null means it is not in the data model,
                            // a non-enum attribute has no shadow entry, or a lookup threw.
                            return "";
                        }
                    } else {
                        if (appliance!=null && appliance.getDeviceShadow() != null && appliance.getDeviceShadow().getAttributes() != null && appliance.getDeviceShadow().getAttributes().get(shadow) != null) {
                            return appliance.getDeviceShadow().getAttributes().get(shadow).getValue();
                        }
                    }
                }
            } else {
                if (appliance!=null && appliance.getDeviceShadow() != null && appliance.getDeviceShadow().getAttributes() != null && appliance.getDeviceShadow().getAttributes().get(shadow) != null) {
                    return appliance.getDeviceShadow().getAttributes().get(shadow).getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same lookup rules as getShadowValueFromDDM but on the previous value, with no catch, so
     * exceptions reach the caller. An enum attribute whose shadow entry exists but whose enum map
     * is null yields null here.
     */
    public String getShadowPrevoiusValueFromDDM(Appliance appliance, String shadow) {
        WCloudGetDDMResponse mDDMResponse = appliance.getDdmResponse();
        if (mDDMResponse != null && mDDMResponse.getDataModel() != null && mDDMResponse.getDataModel().getAttributes() != null) {
            ApplianceDataModel.Attribute mDDMAttribute = WCloudUtils.getAttributeDDM(shadow, mDDMResponse.getDataModel().getAttributes());
            if (mDDMAttribute != null) {
                if (mDDMAttribute.getDataTypes() != null && mDDMAttribute.getDataTypes().equalsIgnoreCase("enum")) {
                    Map enumValues = mDDMAttribute.getEnumValues();
                    if(shadow.equalsIgnoreCase("Cavity_CycleSetDownloadAndGo")) {
                        return appliance.getDeviceShadow().getAttributes().get(shadow).getPreviousValue();
                    }
                    if (appliance.getDeviceShadow().getAttributes().get(shadow) != null) {
                        if (enumValues != null) {
                            return (String) enumValues.get(appliance.getDeviceShadow().getAttributes().get(shadow).getPreviousValue());
                        }
                    } else {
                        return "";
                    }

                } else {
                    if (appliance!=null && appliance.getDeviceShadow() != null && appliance.getDeviceShadow().getAttributes() != null && appliance.getDeviceShadow().getAttributes().get(shadow) != null) {
                        return appliance.getDeviceShadow().getAttributes().get(shadow).getPreviousValue();
                    }
                }
            } else {
                if (appliance!=null && appliance.getDeviceShadow() != null && appliance.getDeviceShadow().getAttributes() != null && appliance.getDeviceShadow().getAttributes().get(shadow) != null) {
                    return appliance.getDeviceShadow().getAttributes().get(shadow).getPreviousValue();
                }
            }
        }
        return null;
    }

    /**
     * Any non-null value other than exactly "0" counts as enabled.
     */
    public boolean isKosherFriendlyEnabled() {
        String kashr = getShadowAttribute(this, "Sys_OperationSetSabbathModeEnabled");
        if (kashr != null && !kashr.equals("0"))
            return true;
        else
            return false;
    }

    public boolean isProbeInserted(){
        String probe = getShadowAttribute(this, "OvenUpperCavity_AlertStatusMeatProbePluggedIn");
        if ("1".equals(probe)) {
            return true;
        }
        return false;
    }

    public boolean isMicrowaveSabbathModeActive() {
        return getEntityAttributeBoolean("Mwo", "Mwo_OperationSetSabbathModeActive", Boolean.FALSE);
    }

    public boolean isOvenSabbathModeEnabled() {
        // Ovens need both the system flag and the upper cavity's active flag; other categories
        // need only the system flag.
        if (getCategory() == ApplianceCategory.OVEN) {
            return getEntityAttributeBoolean("Sys", "Sys_OperationSetSabbathModeEnabled", Boolean.FALSE)
                    && getEntityAttributeBoolean("OvenUpperCavity", "OpSetSabbathModeActive", Boolean.FALSE);
        }else{
            return getEntityAttributeBoolean("Sys", "Sys_OperationSetSabbathModeEnabled", Boolean.FALSE);
        }
    }

    public boolean isApplianceIdle() {
        // The default passed is TRUE, unlike the FALSE defaults of the other flags here, so a
        // missing or empty value reads as idle.
        return getEntityAttributeBoolean("Appliance", "Idle", Boolean.TRUE);
    }

    public boolean isApplianceIdleOven() {
        String curState=getOvenCycleState();
        if(curState!=null&&curState.equalsIgnoreCase("Idle"))
            return true;
        else
            return false;
    }

    /**
     * Order matters: "off" and "Door" are not running, "Programming" is, and any other state
     * except "Idle" is; all matches ignore case. A null or empty state is not running.
     */
    public boolean isApplianceRunningMicrowave() {
        String curState=getMHCOperationStatusState();
        if(!TextUtils.isEmpty(curState)){
            if (curState.equalsIgnoreCase("off")) {
                return false;
            } else if (curState.equalsIgnoreCase("Door")) {
                return false;
            } else if (curState.equalsIgnoreCase("Programming")) {
                return true;
            } else if (!curState.equalsIgnoreCase("Idle")) {
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Substring matching with Programming checked first: "ProgrammingIdle" counts as running, and
     * any state not containing "Idle" is running.
     */
    public boolean isApplianceRunningOven() {
        String curState=getOvenUpperCavityCycleState();
        if(curState!=null){
            if(curState.contains("Programming"))
                return true;
            else if(!curState.contains("Idle"))
                return true;
            else
                return false;
        }
        else
            return false;
    }

    public boolean isAppliancePreheating() {
        String curState=getOvenUpperCavityCycleState();
        if(curState!=null){
            if(curState.contains("Preheating"))
                return true;
            else
                return false;
        }
        else
            return false;
    }

    public boolean isApplianceSetOnDisplay() {
        String curState=getOvenSetOperations();

        if(curState!=null&&curState.equalsIgnoreCase("SetOnDisplay"))
            return true;
        else
            return false;
    }

    public boolean isApplianceSetOnDisplayLowerCavity() {
        String curState=getOvenSetOperationsLowerCavity();
        if(curState!=null&&curState.equalsIgnoreCase("SetOnDisplay"))
            return true;
        else
            return false;
    }

    public boolean isApplianceSetOnDisplayMicrowaveCavity() {
        String curState=getMHCOvenSetOperations();
        if(curState!=null&&curState.equalsIgnoreCase("SetOnDisplay"))
            return true;
        else
            return false;
    }

    /**
     * Unlike the upper cavity, a state containing Programming counts as not running here.
     */
    public boolean isApplianceRunningOvenLowerCavity() {
        String curState=getOvenDoubleCycleStateLowerCavity();
        if(curState!=null){
            if(curState.contains("Programming"))
                return false;
            else if(!curState.contains("Idle"))
                return true;
            else
                return false;
        }
        else
            return false;
    }

    public boolean isApplianceIdleMicrowave() {
        return getMHCModeStatusIdle();
    }

    /**
     * Checked against the translated value, so an enum display value other than "0" counts as
     * enabled.
     */
    public boolean isSpecialModeEnabled() {
        String specialMode=getShadowValueFromDDM(this, "Appliance_SpecialModeEnabled");
        if(specialMode!=null&&!specialMode.equals("0"))
            return true;
        else
            return false;
    }

    public boolean isControlLockEnabled() {
        String controlLock;
        // The long attribute name is used when the data model declares it; otherwise the short
        // name is used.
        if(hasDDMAttribute("Sys_OperationSetControlLock")){
            controlLock=getShadowValueFromDDM(this, "Sys_OperationSetControlLock");
        }else{
            controlLock=getShadowValueFromDDM(this, "Sys_OpSetControlLock");
        }
        if(controlLock!=null&&!controlLock.equals("0"))
            return true;
        else
            return false;
    }

    public boolean isComboControlLockEnabled() {
        String controlLock=getShadowValueFromDDM(this, "Sys_OpSetControlLock");
        if(controlLock!=null&&!controlLock.equals("0"))
            return true;
        else
            return false;
    }

    public boolean isSmartGridControlLockEnabled() {
        String controlLock=getShadowValueFromDDM(this, "ControlLock");
        if(controlLock!=null&&!controlLock.equals("0"))
            return true;
        else
            return false;
    }

    /**
     * isApplianceIdleOven is false for a null state, so an online appliance with no oven state
     * counts as running.
     */
    public boolean isVSIRunning() {
        return isOnline() && !isApplianceIdleOven();
    }

    public boolean isSpecialModeEnabledOven() {
        return getEntityAttributeBoolean("XCat", "SpecialModeEnabled", Boolean.FALSE);
    }

    /**
     * Only the first rule set is consulted. The key of the first allowed-state entry containing
     * the current compartment state is returned, so with several matches the map's iteration order
     * decides. "None" when there is no rule set or no match.
     */
    public String getDelayStartAllowed() {
        if (getDdmResponse() != null &&
                getDdmResponse().getPersonality() != null &&
                getDdmResponse().getPersonality().getRuleSet() != null &&
                getDdmResponse().getPersonality().getRuleSet().size() > 0) {
            Map<String, RuleSet.CycleNames> delayStartHashmap = getDdmResponse().getPersonality().getRuleSet().get(0).getCompartmentDelayStartAllowed().getAllowedStates();
            for (Map.Entry<String, RuleSet.CycleNames> entry : delayStartHashmap.entrySet()) {
                String key = entry.getKey();
                RuleSet.CycleNames value = entry.getValue();

                if(value.getCompartmentState().contains(getCompartmentState()))
                    return key;
            }
        }
        return "None";
    }

    public void setDelayStartAllowed(String delayStartAllowed) {
        setEntityAttributeValue("Compartment", "Compartment_DelayMinutes", delayStartAllowed);
    }

    /**
     * Same lookup as getDelayStartAllowed, but keyed on the cycle delay rules and the machine
     * state.
     */
    public String getComboDelayStartAllowed() {
        if (getDdmResponse() != null &&
                getDdmResponse().getPersonality() != null &&
                getDdmResponse().getPersonality().getRuleSet() != null &&
                getDdmResponse().getPersonality().getRuleSet().size() > 0) {
            Map<String, RuleSet.CycleNames> delayStartHashmap =
                    getDdmResponse().getPersonality().getRuleSet().get(0).getCycleDelayStartAllowed().getAllowedStates();
            for (Map.Entry<String, RuleSet.CycleNames> entry : delayStartHashmap.entrySet()) {
                String key = entry.getKey();
                RuleSet.CycleNames value = entry.getValue();

                if(value.getMachineState().contains(getMachineState()))
                    return key;
            }
        }
        return "None";
    }

    public Integer getDelayStartMinutes() {
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "Compartment_DelayMinutes"));
    }

    /**
     * Only an existing shadow entry is updated, with the value stored as a decimal string; a
     * missing entry leaves the shadow unchanged.
     */
    public void setDelayStartMinutes(int mDelayStartMintues) {
        if (getDeviceShadow().getAttributes().get("Compartment_DelayMinutes") != null) {
            getDeviceShadow().getAttributes().get("Compartment_DelayMinutes").setValue(String.valueOf(mDelayStartMintues));
        }
    }

    public Integer getDelayComboStartMinutes() {
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "Cavity_TimeSetDelayTime"));
    }

    /**
     * Returns 0 when the data model lacks the attribute, without reading the shadow.
     */
    public Integer getDishwasherDelayStartSeconds() {
        if(hasDDMAttribute("Cavity_TimeSetDelayTime"))
            return WCloudUtils.getInteger(getShadowValueFromDDM(this, "Cavity_TimeSetDelayTime"));
        else
            return 0;
    }

    public void setDishwasherDelayStartSeconds(int mDelayStartSeconds) {
        setEntityAttributeValue("Cavity", "Cavity_TimeSetDelayTime", mDelayStartSeconds);
    }

    public String getName() {
        // Null and whitespace-only names become an empty string, and other names are trimmed, e.g.
        // "  Range " becomes "Range".
        if (mName != null && mName.trim() != null && !TextUtils.isEmpty(mName.trim())) {
            return mName.trim();
        }
        return "";
    }

    public Integer getOvenDelayStartMinutes() {
        return getEntityAttributeInteger("OvenUpperCavity", "OvenUpperCavity_TimeStatusDelayTimeRemaining",0);
    }

    public String getComboCycleDisplayName() {
        // Choice order: if both wash and dry selections differ from "0", the wash cycle name wins;
        // otherwise dry, then wash, whichever is not "0". For wash "0" and dry "5" the dry name is
        // used; for both "0" the result is null. A null dry selection counts as not "0". A wash
        // lookup that resolves to null also falls through to dry.
        if (getShadowAttribute(this, "WashCavity_CycleSetCycleSelect") != null) {
            String washCavityAttibute = getShadowAttribute(this, "WashCavity_CycleSetCycleSelect");
            String dryCavityAttibute = getShadowAttribute(this, "DryCavity_CycleSetCycleSelect");
            String cycleName = null;
            if (!(TextUtils.equals("0", washCavityAttibute) || TextUtils.equals("0", dryCavityAttibute))) {
                cycleName = getShadowValueFromDDM(this, "WashCavity_CycleSetCycleSelect");
            }
            if (cycleName == null) {
                if (!TextUtils.equals("0", dryCavityAttibute)) {
                    cycleName = getShadowValueFromDDM(this, "DryCavity_CycleSetCycleSelect");
                }
            }
            if (cycleName == null) {
                if (!TextUtils.equals("0", washCavityAttibute)) {
                    cycleName = getShadowValueFromDDM(this, "WashCavity_CycleSetCycleSelect");
                }
            }

            return cycleName;
        } else {
            // Without a wash-cavity selection, the single-cycle code attribute is used.
            return getShadowValueFromDDM(this, "CycleNameCode");
        }
    }

    public Integer getOvenUpperCavityDelayStartMinutes() {
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "OvenUpperCavity_TimeStatusDelayTimeRemaining"));
    }

    public Integer getOvenDelayStartMinutesLowerCavity() {
        return getEntityAttributeInteger("OvenLowerCavity", "OvenLowerCavity_TimeStatusDelayTimeRemaining", null);
    }

    public Integer getOvenTemperature() {
        return getEntityAttributeInteger("OvenUpperCavity", "OvenUpperCavity_DisplStatusDisplayTemp", 0);
    }

    public Integer getKitchenTimerMinutes() {
        return getEntityAttributeInteger("KitchenTimer01", "KitchenTimer01_SetTimeSet", 0);
    }

    public Integer getKitchenTimeRemaining() {
        // Returns 0 when the data model lacks the attribute, without reading the shadow.
        if(hasDDMAttribute("KitchenTimer01_StatusTimeRemaining"))
            return WCloudUtils.getInteger(getShadowValueFromDDM(this, "KitchenTimer01_StatusTimeRemaining"));
        else
            return 0;
    }

    public String getKitchenTimerStatus() {
        return getShadowValueFromDDM(this, "KitchenTimer01_StatusState");
    }

    public boolean isDelayStartMinutesValid() {
        Integer mDelayStartMintues = getDelayStartMinutes();
        // V10k washers and dryers are bounded by the Compartment_DelayMinutes range, combo and
        // Janus models by the Cavity_TimeSetDelayTime range, and all others by 720. A null delay
        // is valid; zero or negative is not; the bound is inclusive, so with a max of 720, 720
        // passes and 721 fails.
        if (isV10kWasher(getDateModelKey()) || isV10KDryer(getDateModelKey())) {
            return ((mDelayStartMintues == null) || ((mDelayStartMintues.intValue() <= getDishMaxDelayTime()) && mDelayStartMintues.intValue() > 0));
        } else if (isRadiantCombo(getDateModelKey()) || isJanusCombo(getDateModelKey()) || isJanusWasher(getDateModelKey()) || isJanusVmaxWasher(getDateModelKey())
                || isJanusDryer(getDateModelKey()) || isJanusVmaxDryer(getDateModelKey())) {
            return ((mDelayStartMintues == null) || ((mDelayStartMintues.intValue() <= getComboMaxDelayTime()) && mDelayStartMintues.intValue() > 0));
        } else {
            return ((mDelayStartMintues == null) || ((mDelayStartMintues.intValue() <= 720) && mDelayStartMintues.intValue() > 0));
        }
    }

    /**
     * The max comes from the data model range; it stays 720 when the range or its max is absent,
     * or when the max does not parse as an int, e.g. "12.5".
     */
    public int getDishMaxDelayTime() {
        ApplianceDataModel.RangeValues rangeValues = getRangeValuesOfEntity("Compartment_DelayMinutes");
        int maxValue = 720;
        if (rangeValues != null && rangeValues.getMax() != null) {
            try {
                maxValue = Integer.parseInt(rangeValues.getMax());
            } catch (Exception e) {
                return 720;
            }
        }
        return maxValue;
    }

    public int getComboMaxDelayTime() {
        ApplianceDataModel.RangeValues comboRangeValues = getRangeValuesOfEntity("Cavity_TimeSetDelayTime");
        int comboMaxValue = 720;
        if (comboRangeValues != null && comboRangeValues.getMax() != null) {
            try {
                comboMaxValue = Integer.parseInt(comboRangeValues.getMax());
            } catch (Exception e) {
                return 720;
            }
        }
        return comboMaxValue;
    }

    /**
     * This overload only distinguishes dishwashers; every other model uses the fixed 720 bound,
     * even combos with their own range.
     */
    public boolean isDelayStartMinutesValid(Integer mDelayStartMintues) {
        if (isDishwasher(getDateModelKey())) {
            return ((mDelayStartMintues == null) || ((mDelayStartMintues.intValue() <= getDishMaxDelayTime()) && mDelayStartMintues.intValue() > 0));
        }
        return ((mDelayStartMintues == null) || ((mDelayStartMintues.intValue() <= 720) && mDelayStartMintues.intValue() > 0));
    }

    public String getCycleName() {
        return getShadowValueFromDDM(this, "CycleName");
    }

    public String getCycleDisplayName() {
        // Compartment_CycleId is preferred whenever it resolves to non-null; getCycleNameKey must
        // pick the same attribute to stay consistent.
        if (getShadowValueFromDDM(this, "Compartment_CycleId") != null) {
            return getShadowValueFromDDM(this, "Compartment_CycleId");
        } else {
            return getShadowValueFromDDM(this, "CycleNameCode");
        }
    }

    /**
     * The field is set alongside the entity attribute, but getCycleDisplayName reads the shadow,
     * not this field.
     */
    public void setCycleDisplayName(String cycleDisplayName) {
        this.mCycleDisplayName = cycleDisplayName;
        setEntityAttributeValue("Compartment", "CycleDisplayName", cycleDisplayName);
    }

    public String getCycleNameKey() {
        if (getShadowValueFromDDM(this, "Compartment_CycleId") != null) {
            return "Compartment_CycleId";
        } else {
            return "CycleNameCode";
        }
    }

    /**
     * Fallback chain: set mode (dropped if it contains "Idle"), frozen-bake food, easy-convect
     * food, common mode, clean-oven mode. Each of the food and clean modes is dropped only on its
     * own exact idle name, ignoring case. The first non-empty value wins, and the common mode has
     * no idle filter.
     */
    public String getOvenUpperCavityRunningCycle(Context ctx) {
        String cycleName = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetMode", null);
        if (cycleName != null && cycleName.contains("Idle")) {
            cycleName = null;
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetFrozenBakeFood", null);
            if (cycleName != null && cycleName.equalsIgnoreCase("FrozenBakeFoodIdle")) {
                cycleName = null;
            }
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetEasyConvectFood", null);
            if (cycleName != null && cycleName.equalsIgnoreCase("EasyConvectFoodIdle")) {
                cycleName = null;
            }
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCommonMode", null);
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCleanOvenMode", null);
            if (cycleName != null && cycleName.equalsIgnoreCase("CleanOvenIdle")) {
                cycleName = null;
            }
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        return cycleName;
    }

    /**
     * Same chain as the upper cavity, without the clean-oven mode.
     */
    public String getOvenLowerCavityRunningCycle(Context ctx) {
        String cycleName = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetMode", null);
        if (cycleName != null && cycleName.contains("Idle")) {
            cycleName = null;
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetFrozenBakeFood", null);
            if (cycleName != null && cycleName.equalsIgnoreCase("FrozenBakeFoodIdle")) {
                cycleName = null;
            }
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetEasyConvectFood", null);
            if (cycleName != null && cycleName.equalsIgnoreCase("EasyConvectFoodIdle")) {
                cycleName = null;
            }
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetCommonMode", null);
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName != null && cycleName.contains("Idle")) {
            cycleName = null;
        }
        return cycleName;
    }

    /**
     * Walks the upper-cavity cycle attributes in a fixed order and returns the first one set to a
     * non-idle value. It uses the value's localized label when one is found. Earlier probes win,
     * so moving a block changes which cycle is shown when several attributes are set at once.
     * Returns "" only when there is no DDM response; otherwise the result is a label, a raw value,
     * or "None".
     */
    public String getOvenCycleDisplayName(Context context) {
        if (getDdmResponse() == null) return "";
        String currentModeCMSKey = "";
        {
            {
                {
                    /* FrozenBake model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetFrozenBakeFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("FrozenBakeFoodIdle"))
                        currentModeCMSKey = null;

                    // This probe looks the label up under getDateModelKey() and skips the lookup
                    // when that is null, in which case the raw value is returned as it stands. The
                    // probes from Dessert through CommonModeProbe look labels up under
                    // getDdmResponse().getId() instead, and so do not depend on getDateModelKey().
                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenUpperCavity_CycleSetFrozenBakeFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                // Reaching this point means the previous probe produced null or empty, so this
                // condition always holds. The same is true of each probe that follows.
                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Dessert model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetDessert", null);
                    // For Dessert, Fruit, Italian, Vegetable, Bread, Meat and Casserole the idle
                    // value is "None" rather than a "...Idle" name. A raw "None" from these
                    // attributes never reaches the label lookup.
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetDessert.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Fruit model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetFruit", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetFruit.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* ConvectBakeFood model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetConvectBakeFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("ConvectBakeFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetConvectBakeFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Italian model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetItalian", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetItalian.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* FrozenCustomFood model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetFrozenCustomFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("FrozenCustomFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetFrozenCustomFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Vegetable model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetVegetable", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetVegetable.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Bread model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetBread", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetBread.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* EasyProbe model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetEasyProbe", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("EasyProbeIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetEasyProbe.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Meat model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetMeat", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetMeat.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }
                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Slow CookFood model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetSlowCookingFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("SlowCookFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetSlowCookingFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Casserole model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCasserole", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetCasserole.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Bread Proof model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetBreadProof", null);
                    // Bread proof has its own idle value, "BreadProofNone", compared ignoring
                    // case.
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("BreadProofNone"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetBreadProof.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* CommonMode Probe model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCommonModeProbe", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("CommonModeProbeIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetCommonModeProbe.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Easy Convect model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetEasyConvectFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("EasyConvectFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenUpperCavity_CycleSetEasyConvectFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* CommonMode model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCommonMode", null);
                    // Unlike the probes above, which compare against one exact idle value ignoring
                    // case, this one discards any value that contains "Idle", and the match is
                    // case-sensitive.
                    if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenUpperCavity_CycleSetCommonMode.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }

                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Clean Oven model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCleanOvenMode", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("CleanOvenIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenUpperCavity_CycleSetCleanOvenMode.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                // Falls back to the general cycle mode once every specific cycle set attribute is
                // idle or absent. This assignment is unconditional and replaces whatever the last
                // probe left.
                currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetMode", null);
                if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle"))
                    currentModeCMSKey = null;

                // When getDateModelKey() is null no lookup happens. A non-idle raw value then
                // skips the return below and is returned unchanged at the end of the method.
                if (currentModeCMSKey != null && getDateModelKey() != null) {
                    currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context,
                                                                       getDateModelKey(),
                                                                       "OvenUpperCavity_CycleSetMode.EnumValues." + currentModeCMSKey + ".Label",
                                                                       currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                // Values containing "Idle" were already set to null above, so this only repeats
                // that rule for the value that reaches it.
                if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle")) {
                    currentModeCMSKey = null;
                }
                // An absent value, or a lookup that returned empty, is reported as "None". As a
                // result, a loaded appliance never yields null or empty from this method.
                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    currentModeCMSKey = "None";
                }
            }
        }
        // At this point the value is either a raw non-idle mode or "None".
        return currentModeCMSKey;
    }

    /**
     * Lower-cavity counterpart with only four specific probes: FrozenBakeFood, EasyConvectFood,
     * CommonMode and CleanOvenMode, in that order. There is no DDM response check. Every lookup
     * uses getDateModelKey(), so a null model key returns raw values. When nothing is set the
     * result is "None", never null or empty.
     */
    public String getOvenCycleDisplayNameLowerCavity(Context context) {
        String currentModeCMSKey = "";
        {
            {
                if (TextUtils.isEmpty(currentModeCMSKey)) {
                    /* FrozenBake model */
                    currentModeCMSKey = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetFrozenBakeFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("FrozenBakeFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenLowerCavity_CycleSetFrozenBakeFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (TextUtils.isEmpty(currentModeCMSKey)) {
                    /* Easy Convect model */
                    currentModeCMSKey = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetEasyConvectFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("EasyConvectFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenLowerCavity_CycleSetEasyConvectFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (TextUtils.isEmpty(currentModeCMSKey)) {
                    /* CommonMode model */
                    currentModeCMSKey = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetCommonMode", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenLowerCavity_CycleSetCommonMode.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }

                }

                if (TextUtils.isEmpty(currentModeCMSKey)) {
                    /* Clean Oven model */
                    currentModeCMSKey = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetCleanOvenMode", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("CleanOvenIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenLowerCavity_CycleSetCleanOvenMode.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                currentModeCMSKey = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetMode", null);
                if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle"))
                    currentModeCMSKey = null;

                if (currentModeCMSKey != null && getDateModelKey() != null) {
                    currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context,
                                                                       getDateModelKey(),
                                                                       "OvenLowerCavity_CycleSetMode.EnumValues." + currentModeCMSKey + ".Label",
                                                                       currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle")) {
                    currentModeCMSKey = null;
                }
                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    currentModeCMSKey = "None";
                }
            }
        }
        return currentModeCMSKey;
    }

    //MHC Methods

    public String getMhcCycleDisplayName() {
        String mhcCycleStatus = "";
        // The shadow value is read only if the DDM declares the attribute. When it is not
        // declared, or the value is null, the result is "".
        if (hasDDMAttribute("Mwo_OperationStatusCookTimeState")) {
            mhcCycleStatus = getShadowValueFromDDM(this, "Mwo_OperationStatusCookTimeState");

            if (mhcCycleStatus == null)
                mhcCycleStatus = "";
        }

        return mhcCycleStatus;
    }

    /**
     * Returns a display string for the microwave cycle, or "" when the chosen attribute is not
     * declared in the DDM or has a null value.
     */
    public String getMhcCycleData(Appliance appliance) {
        String cycleData = "";
        // The operation state is read from the appliance argument, while both display values below
        // are read from this instance. A null or non-numeric value makes Integer.parseInt throw
        // NumberFormatException to the caller.
        int cycleStatus = Integer.parseInt(getShadowAttribute(appliance, "Mwo_OperationStatusState"));

        // State 1 shows the operation status value; any other state shows the cook time state
        // value.
        if (cycleStatus == 1) {
            if (hasDDMAttribute("Mwo_OperationStatusState")) {
                cycleData = getShadowValueFromDDM(this, "Mwo_OperationStatusState");
            }
        } else {
            if (hasDDMAttribute("Mwo_OperationStatusCookTimeState")) {
                cycleData = getShadowValueFromDDM(this, "Mwo_OperationStatusCookTimeState");
            }
        }

        if (cycleData == null)
            cycleData = "";

        return cycleData;
    }

    /**
     * Gets the MHC Oven Mode status
     *
     * @return <code>true</code> if Oven Mode idle status = 1, Else <code>false</code>
     */
    public boolean getMHCModeStatusIdle() {
        // Starts at 0, so a missing attribute, an empty value or a non-numeric value all count as
        // not idle. Only a value parsing to exactly 1 gives true.
        int cycleStatus = 0;

        if (hasDDMAttribute("Mwo_ModeStatusIdle")) {
            String cycleStatusStr = getShadowValueFromDDM(this, "Mwo_ModeStatusIdle");

            //let's check this just in case...
            if (!TextUtils.isEmpty(cycleStatusStr)) {
                try {
                    cycleStatus = Integer.parseInt(cycleStatusStr);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return cycleStatus == 1;
    }

    /**
     * This getter and the next read through getShadowValueFromDDM and WCloudUtils.getInteger. The
     * temperature, power and portion getters after them use getEntityAttributeInteger with a
     * default of 0.
     */
    public Integer getOvenUpperCavityTargetTemperature() {
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "OvenUpperCavity_CycleSetTargetTemp"));
    }

    public Integer getOvenUpperCavityMeatProbeTargetTemperature() {
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "OvenUpperCavity_CycleSetMeatProbeTargetTemp"));
    }

    public Integer getOvenDisplayTemperatureSingleDouble() {
        return getEntityAttributeInteger("OvenUpperCavity", "OvenUpperCavity_DisplStatusDisplayTemp", 0);
    }

    public Integer getOvenTargetTemperatureLowerCavity() {
        return getEntityAttributeInteger("OvenLowerCavity", "OvenLowerCavity_CycleSetTargetTemp", 0);
    }

    public Integer getOvenDisplayTemperatureLowerCavitySingleDouble() {
        return getEntityAttributeInteger("OvenLowerCavity", "OvenLowerCavity_DisplStatusDisplayTemp", 0);
    }

    public Integer getMHCOvenTargetTemperature() {
        return getEntityAttributeInteger("Mwo", "Mwo_CycleSetTargetTemp", 0);
    }

    public Integer getMHCOvenTargetPowerLevel() {
        return getEntityAttributeInteger("Mwo", "Mwo_CycleSetCookPower", 0);
    }

    public int getDisplayTemperatureMicrowave() {
        return getEntityAttributeInteger("Mwo", "Mwo_DisplayStatusDisplayTemp", 0);
    }

    public Integer getMHCOvenTargetPortion() {
        return getEntityAttributeInteger("Mwo", "Mwo_CycleSetAmount", 0);
    }

    /**
     * A null value gives 0. Any other value must parse as an int, or NumberFormatException reaches
     * the caller. The lower-cavity and cook-time-remaining getters below behave the same way.
     */
    public Integer getOvenUpperCavityTargetTime() {
        String value = getShadowValueFromDDM(this, "OvenUpperCavity_TimeSetCookTimeSet");
        if (value == null) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public Integer getOvenLowerCavityTargetTime() {
        String value = getShadowValueFromDDM(this, "OvenLowerCavity_TimeSetCookTimeSet");
        if (value == null) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public Integer getOvenUpperCavityCookTimeRemaining() {
        String value = getShadowValueFromDDM(this, "OvenUpperCavity_TimeStatusCookTimeRemaining");
        if (value == null) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public Integer getOvenLowerCavityCookTimeRemaining() {
        String value = getShadowValueFromDDM(this, "OvenLowerCavity_TimeStatusCookTimeRemaining");
        if (value == null) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public Integer getMHCOvenTargetTime() {
        return getEntityAttributeInteger("Mwo", "TimeSetCookTimeSet", 0);
    }

    public String getCompartmentState() {
        String compartmentState = "";
        // Compartment_State takes priority. ApplianceStateCode is used only when Compartment_State
        // is null, and the result is "" when both are null. Each chosen key is read twice.
        if (getShadowValueFromDDM(this, "Compartment_State") != null) {
            compartmentState = getShadowValueFromDDM(this, "Compartment_State");
        } else if (getShadowValueFromDDM(this, "ApplianceStateCode") != null) {
            compartmentState = getShadowValueFromDDM(this, "ApplianceStateCode");
        }
        return compartmentState;
    }

    public String getMachineState() {
        String machineState = "";
        // Same priority for machine state: Cavity_CycleStatusMachineState first, then
        // ApplianceStateCode, then "".
        if (getShadowValueFromDDM(this, "Cavity_CycleStatusMachineState") != null) {
            machineState = getShadowValueFromDDM(this, "Cavity_CycleStatusMachineState");
        } else if (getShadowValueFromDDM(this, "ApplianceStateCode") != null) {
            machineState = getShadowValueFromDDM(this, "ApplianceStateCode");
        }
        return machineState;
    }

    public String getCycleSetCycleId() {
        String currentCycleSetCycleId = getShadowValueFromDDM(this, "Cavity_CycleSetCycleId");
        return currentCycleSetCycleId;
    }

    public String getOvenCycleState() {
        // Passes null as the default, unlike getOvenCycleStateLowerCavity and
        // getMHCOvenCycleState, which pass "".
        return getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_OpStatusState", null);
    }

    public String getOvenDoubleCycleStateLowerCavity() {
        return getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_OpStatusState", null);
    }

    public String getOvenUpperCavityCycleState() {
        return getShadowValueFromDDM(this, "OvenUpperCavity_OpStatusState");
    }

    public String getOvenCycleStateLowerCavity() {

        return getEntityAttributeString("OvenLowerCavity",
                                        "OpStatusState",
                                        "");

    }

    public String getMHCOvenCycleState() {

        return getEntityAttributeString("Mwo",
                                        "Mwo_OperationStatusState",
                                        "");

    }


    public boolean getSabbathModeStatus() {
        // Bella and 3X refrigerators report Sabbath mode under "Sys_OpSetSabbathModeEnabled".
        // Every other refrigerator, and every other category, uses
        // "Sys_OperationSetSabbathModeEnabled". Both paths pass false as the default.
        if (getCategory() == ApplianceCategory.REFRIGERATOR) {


            if (isBellaRefrigerator()) {

                return getEntityAttributeBoolean("Sys", "Sys_OpSetSabbathModeEnabled", false);

            } else if (is3XRefrigerator()) {

                return getEntityAttributeBoolean("Sys", "Sys_OpSetSabbathModeEnabled", false);

            } else {
                return getEntityAttributeBoolean("Sys", "Sys_OperationSetSabbathModeEnabled", false);
            }

        } else {
            return getEntityAttributeBoolean("Sys", "Sys_OperationSetSabbathModeEnabled", false);
        }

    }


    public DespenserLightAppliance.DespenserLightStatus getDispenserLight() {
        // The empty default is passed on to serverValueToDespenserLightStatus, which decides the
        // status for a missing value.
        String dispenserStatusServerValue = getEntityAttributeString("Sys",
                                                                     "DisplaySetNightLightBrightness",
                                                                     "");

        return DespenserLightAppliance.DespenserLightStatus.serverValueToDespenserLightStatus(
                dispenserStatusServerValue);
    }

    public boolean getNoFreezerBurn() {

        return getEntityAttributeBoolean("Sys",
                                         "OpStatusNoFreezerBurnActive",
                                         false);
    }

    public boolean getCoolingOnStatus() {

        return getEntityAttributeBoolean("Sys",
                                         "OpStatusCoolingOn",
                                         false);
    }

    public boolean getMicrowaveQuietModeStatus() {
        // Reads the same attribute and default as getQuiteModeStatusBoolean, so the two always
        // agree.
        return getEntityAttributeBoolean("Sys",
                                         "Sys_OperationSetQuietModeEnabled",
                                         false);
    }

    public boolean getControlLockStatusBoolean() {

        // Same key split as for Sabbath mode: Bella and 3X refrigerators read
        // "Sys_OpSetControlLock", and everything else reads "Sys_OperationSetControlLock".
        if (getCategory() == ApplianceCategory.REFRIGERATOR) {
            if (isBellaRefrigerator()) {

                return getEntityAttributeBoolean("Sys",
                                                 "Sys_OpSetControlLock",
                                                 false);

            } else if (is3XRefrigerator()) {
                return getEntityAttributeBoolean("Sys",
                                                 "Sys_OpSetControlLock",
                                                 false);
            } else {
                return getEntityAttributeBoolean("Sys",
                                                 "Sys_OperationSetControlLock",
                                                 false);
            }

        } else {
            return getEntityAttributeBoolean("Sys",
                                             "Sys_OperationSetControlLock",
                                             false);
        }
    }


    public boolean getQuiteModeStatusBoolean() {


        return getEntityAttributeBoolean("Sys",
                                         "Sys_OperationSetQuietModeEnabled",
                                         false);


    }

    // Looks up three attributes named by prefixing the namespace, e.g. "Upper" gives
    // "Upper_CycleSetCommonMode", "Upper_CycleSetEasyConvectFood" and
    // "Upper_CycleSetFrozenBakeFood". Any attribute not found is skipped; each enum entry of a
    // found attribute adds one entry, keyed by its name with its enum key as the M2M value, as
    // getOvenCycles reads them. The LinkedHashMap keeps them in lookup order.
    public LinkedHashMap<String, ApplianceDataModel.EnumValue> getCyclesList(String mNameSpace) {
        LinkedHashMap<String, ApplianceDataModel.EnumValue> cyclesValues = new LinkedHashMap<>();

        // ddmResponse and its data model are dereferenced directly here, so both must be non-null
        // before this is called.
        for (String suffix : new String[]{"_CycleSetCommonMode", "_CycleSetEasyConvectFood", "_CycleSetFrozenBakeFood"}) {
            ApplianceDataModel.Attribute attribute = WCloudUtils.getAttributeDDM(mNameSpace + suffix, ddmResponse.getDataModel().getAttributes());
            if (attribute == null) {
                continue;
            }
            Map values = attribute.getEnumValues();
            for (Object key : values.keySet()) {
                String m2mValue = (String) key;
                String mName = (String) values.get(m2mValue);
                ApplianceDataModel.EnumValue enumValueDisplay = new ApplianceDataModel.EnumValue();
                enumValueDisplay.setM2mValue(m2mValue);
                enumValueDisplay.setmEnumName(mName);
                cyclesValues.put(mName, enumValueDisplay);
            }
        }
        return cyclesValues;
       }

    public Map<String, ApplianceDataModel.Attribute> getMicrowaveCyclesList() {
        if (hasApplianceDataModel()) {
            return getApplianceDataModel().getEntity("Mwo").mAttributes;
        }
        return null;
    }

    public String getCycleState() {
        return getShadowValueFromDDM(this, "Compartment_CycleState");
    }

    public void setCycleState(String cycleState) {
        mCycleState = cycleState;

        if (getCategory() != null && getCategory().equals(ApplianceCategory.COMPOSTER))
            setEntityAttributeValue("Sys", "Cavity_OperationStatusMachineState", cycleState);
        else
            setEntityAttributeValue("Compartment", "CycleState", cycleState);
    }

    // Builds the status list for a combo washer/dryer. A cavity counts as active only when its
    // CycleSetCycleSelect attribute is present and not "0". The result holds at most one primary
    // status, plus optional AddGarment and Dispensing entries, so it has 0 to 3 items. It is empty
    // when neither cavity is active.
    public List<String> getComboCycleStatusList() {
        List<String> list = new ArrayList<>();

        // Both cavities active: one chain covers washer statuses first, then dryer statuses. A
        // washer status therefore always wins over a dryer status that is also "1".
        if ((getShadowAttribute(this, "WashCavity_CycleSetCycleSelect") != null && !getShadowAttribute(this, "WashCavity_CycleSetCycleSelect").equals("0")) &&
                (getShadowAttribute(this, "DryCavity_CycleSetCycleSelect") != null && !getShadowAttribute(this, "DryCavity_CycleSetCycleSelect").equals("0"))) {


            // This is an else-if chain, so only the first flag equal to "1" is added. Reordering
            // it changes which status is reported when several flags are set at once.
            if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDraining") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusDraining").equals("1"))
                list.add("WashCavity_CycleStatusDraining");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDrying") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusDrying").equals("1"))
                list.add("WashCavity_CycleStatusDrying");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusFilling") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusFilling").equals("1"))
                list.add("WashCavity_CycleStatusFilling");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusRinsing") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusRinsing").equals("1"))
                list.add("WashCavity_CycleStatusRinsing");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSensing") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusSensing").equals("1"))
                list.add("WashCavity_CycleStatusSensing");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSoaking") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusSoaking").equals("1"))
                list.add("WashCavity_CycleStatusSoaking");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSpinning") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusSpinning").equals("1"))
                list.add("WashCavity_CycleStatusSpinning");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusWashing") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusWashing").equals("1"))
                list.add("WashCavity_CycleStatusWashing");
            else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusCoolDown") != null &&
                    getShadowValueFromDDM(this, "DryCavity_CycleStatusCoolDown").equals("1"))
                list.add("DryCavity_CycleStatusCoolDown");
            else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusDrying") != null &&
                    getShadowValueFromDDM(this, "DryCavity_CycleStatusDrying").equals("1"))
                list.add("DryCavity_CycleStatusDrying");
            else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusSensing") != null &&
                    getShadowValueFromDDM(this, "DryCavity_CycleStatusSensing").equals("1"))
                list.add("DryCavity_CycleStatusSensing");
            else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusSteaming") != null &&
                    getShadowValueFromDDM(this, "DryCavity_CycleStatusSteaming").equals("1"))
                list.add("DryCavity_CycleStatusSteaming");
            else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusStaticReduce") != null &&
                    getShadowValueFromDDM(this, "DryCavity_CycleStatusStaticReduce").equals("1"))
                list.add("DryCavity_CycleStatusStaticReduce");


            // These are independent ifs, so they can be added next to the primary status. For
            // example, Washing and Dispensing both "1" gives a list of two.
            if (getShadowValueFromDDM(this, "WashCavity_CycleStatusAddGarment") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusAddGarment").equals("1"))
                list.add("WashCavity_CycleStatusAddGarment");
            if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing").equals("1"))
                list.add("WashCavity_CycleStatusDispensing");
        } else {
            // Only one cavity active. The washer is tested first, so the dryer branch runs only
            // when the washer is not selected.
            if (getShadowAttribute(this, "WashCavity_CycleSetCycleSelect") != null &&
                    !getShadowAttribute(this, "WashCavity_CycleSetCycleSelect").equals("0")) {

                if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDraining") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusDraining").equals("1"))
                    list.add("WashCavity_CycleStatusDraining");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDrying") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusDrying").equals("1"))
                    list.add("WashCavity_CycleStatusDrying");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusFilling") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusFilling").equals("1"))
                    list.add("WashCavity_CycleStatusFilling");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusRinsing") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusRinsing").equals("1"))
                    list.add("WashCavity_CycleStatusRinsing");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSensing") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusSensing").equals("1"))
                    list.add("WashCavity_CycleStatusSensing");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSoaking") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusSoaking").equals("1"))
                    list.add("WashCavity_CycleStatusSoaking");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSpinning") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusSpinning").equals("1"))
                    list.add("WashCavity_CycleStatusSpinning");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusWashing") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusWashing").equals("1"))
                    list.add("WashCavity_CycleStatusWashing");


                if (getShadowValueFromDDM(this, "WashCavity_CycleStatusAddGarment") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusAddGarment").equals("1"))
                    list.add("WashCavity_CycleStatusAddGarment");
                if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing").equals("1"))
                    list.add("WashCavity_CycleStatusDispensing");
            } else if (getShadowAttribute(this, "DryCavity_CycleSetCycleSelect") != null &&
                    !getShadowAttribute(this, "DryCavity_CycleSetCycleSelect").equals("0")) {

                // In the dryer-only case no AddGarment or Dispensing entries are added.
                if (getShadowValueFromDDM(this, "DryCavity_CycleStatusCoolDown") != null &&
                        getShadowValueFromDDM(this, "DryCavity_CycleStatusCoolDown").equals("1"))
                    list.add("DryCavity_CycleStatusCoolDown");
                else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusDrying") != null &&
                        getShadowValueFromDDM(this, "DryCavity_CycleStatusDrying").equals("1"))
                    list.add("DryCavity_CycleStatusDrying");
                else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusSensing") != null &&
                        getShadowValueFromDDM(this, "DryCavity_CycleStatusSensing").equals("1"))
                    list.add("DryCavity_CycleStatusSensing");
                else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusSteaming") != null &&
                        getShadowValueFromDDM(this, "DryCavity_CycleStatusSteaming").equals("1"))
                    list.add("DryCavity_CycleStatusSteaming");
                else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusStaticReduce") != null &&
                        getShadowValueFromDDM(this, "DryCavity_CycleStatusStaticReduce").equals("1"))
                    list.add("DryCavity_CycleStatusStaticReduce");
            }
        }


        return list;
    }

    // True only for the exact string "1". A null, "0" or any other value gives false.
    private boolean checkShadowValueFromDDM(Appliance appliance, String key){
        String shadowValue = getShadowValueFromDDM(appliance, key);
        return shadowValue != null && TextUtils.equals(shadowValue, "1");
    }

    // Returns a single combo status, or null when no flag is "1". Its priority order differs from
    // getComboCycleStatusList: here Washing beats Draining and AddGarment beats Filling. It also
    // ignores the cavity select attributes.
    public String getComboCycleStatus() {
        if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusWashing"))
            return "WashCavity_CycleStatusWashing";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusDraining"))
            return "WashCavity_CycleStatusDraining";
        else if (checkShadowValueFromDDM(this, "DryCavity_CycleStatusDrying"))
            return "DryCavity_CycleStatusDrying";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusRinsing"))
            return "WashCavity_CycleStatusRinsing";
        else if (checkShadowValueFromDDM(this, "DryCavity_CycleStatusSensing"))
            return "DryCavity_CycleStatusSensing";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusSoaking"))
            return "WashCavity_CycleStatusSoaking";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusSpinning"))
            return "WashCavity_CycleStatusSpinning";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusAddGarment"))
            return "WashCavity_CycleStatusAddGarment";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusFilling"))
            return "WashCavity_CycleStatusFilling";
        else if (checkShadowValueFromDDM(this, "DryCavity_CycleStatusCoolDown"))
            return "DryCavity_CycleStatusCoolDown";
        else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing") != null &&
                getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing").equals("1")) {
            return "WashCavity_CycleStatusDispensing";
        } else
            return null;
    }

    public String getApplianceStateName() {
        return getShadowValueFromDDM(this, "ApplianceStateName");
    }

    public String getCycleStateName() {
        return getShadowValueFromDDM(this, "CycleStateName");
    }

    // Returns "" rather than null when there is nothing to show. The state is hidden when its enum
    // value maps to M2M value "0", or when it is "StateCycleNotActive".
    public String getDishWasherCycleState(boolean translate) {
        String result = null;
        Object cycleObj = getShadowValueFromDDM(this, "Cavity_CycleStatusCycleState");
        if (cycleObj != null && cycleObj instanceof String) {
            String cycleState = (String) cycleObj;
            String valueCycleState = getDishWasherCycleStateValues(cycleState);
            // An empty mapped value still lets the state through. That covers no data model, no
            // attribute, or no matching enum key.
            if (TextUtils.isEmpty(valueCycleState) || !valueCycleState.equals("0")) {
                if (TextUtils.isEmpty(cycleState) || !cycleState.equals("StateCycleNotActive")) {
                    if (translate) {
                        // The translation key is a fixed prefix plus the raw state. For example,
                        // state "StateRunning" becomes
                        // "...Cavity_CycleStatusCycleState.Values.StateRunning".
                        String key = "Appliance.FIDA751.Entities.Cavity.Attributes.Cavity_CycleStatusCycleState.Values." + cycleState;
                        result = getTranslation(key, cycleState);
                    } else
                        result = cycleState;
                }

            }

        }
        return result == null ? "" : result;
    }

    // Unlike getDishWasherCycleState, this does no enum lookup. It returns null, not "", when the
    // state is missing or "StateCycleNotActive". Both values of translate yield the raw state
    // string.
    public String getDishWasherCycleStateCleanConnect(boolean translate) {
        String result = null;
        Object cycleObj = getShadowValueFromDDM(this, "Cavity_CycleStatusCycleState");
        if (cycleObj != null && cycleObj instanceof String) {
            String cycleState = (String) cycleObj;
            if (TextUtils.isEmpty(cycleState) || !cycleState.equals("StateCycleNotActive")) {
                if (translate) {
                    return cycleState;
                } else
                    result = cycleState;
            }

        }
        return result;
    }

    // Matches the state against the enum keys case-insensitively and returns that entry's M2M
    // value. Returns "" when there is no data model, the state is empty, the attribute is absent
    // or no key matches. Null entries are skipped.
    private String getDishWasherCycleStateValues(String cycleState) {
        if (getApplianceDataModel() != null && !TextUtils.isEmpty(cycleState)) {
            ApplianceDataModel.Attribute attribute = getApplianceDataModel().getAttribute("Cavity", "Cavity_CycleStatusCycleState");
            if (attribute != null) {
                Map<String, ApplianceDataModel.EnumValue> values = attribute.getmEnumValuesCooking();
                if (values != null && !values.isEmpty()) {
                    for (Map.Entry<String, ApplianceDataModel.EnumValue> element : values.entrySet()) {
                        if (element != null && element.getValue() != null) {
                            ApplianceDataModel.EnumValue enumValue = element.getValue();
                            if (element.getKey() != null && element.getKey().equalsIgnoreCase(cycleState)) {
                                return enumValue.getM2mValue();
                            }
                        }
                    }
                }

            }

        }
        return "";
    }

    public String getDiswasherMachineState() {
        return getShadowValueFromDDM(this, "Cavity_OperationStatusMachineState");
    }

    public void setDiswasherMachineState(String diswasherMachineState) {
        setEntityAttributeValue("Cavity", "Cavity_OperationStatusMachineState", diswasherMachineState);
    }

    public String getLokiState() {
        return getShadowValueFromDDM(this, "Cavity_OperationStatusMachineState");
    }

    public String getDishWasherCycleStateName() {
        return getShadowValueFromDDM(this, "Cavity_CycleSetCycleId");
    }

    public String getBrand() {
        return getEntityAttributeString("Generic", "Brand", mBrand);
    }

    public void setBrand(String brand) {
        mBrand = brand;
        setEntityAttributeValue("Generic", "Brand", brand);
    }

    // The attribute read depends on the category. A null category, or one not listed, falls
    // through to the "Appliance" entity. Defaults are 0, except the smartgrid dishwasher path,
    // which passes null and so may return null.
    public Integer getWifiRssi() {
        if (getCategory() != null) {
            if (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.COMPOSTER) || getCategory().equals(ApplianceCategory.REFRIGERATOR)) {
                // This is checked before the 3X refrigerator test, so a model matching both uses
                // this path.
                if (isSmartgridDishwasher(getDateModelKey())) {
                    return getEntityAttributeInteger("Appliance", "WifiStatusRssiDisplay", null);
                }

                // For 3X refrigerators, only model numbers ending in "Z01" read the XCat
                // attribute. All others read "WifiRssi" on the Appliance entity.
                if (is3XRefrigerator()) {
                    if (getModelNumber().endsWith("Z01"))
                        return getEntityAttributeInteger("XCat", "WifiStatusRssiDisplay", 0);
                    return getEntityAttributeInteger("Appliance", "WifiRssi", 0);
                }

                return getEntityAttributeInteger("XCat", "WifiStatusRssiDisplay", 0);
            } else if (getCategory().equals(ApplianceCategory.MICROWAVE) || getCategory().equals(ApplianceCategory.OVEN)) {
                return getEntityAttributeInteger("XCat", "WifiStatusRssiDisplay", 0);
            } else if (getCategory().equals(ApplianceCategory.FABRIC_CARE)) {
                // Fabric care reads the antenna diversity RSSI attribute instead of
                // WifiStatusRssiDisplay.
                return getEntityAttributeInteger("XCat", "XCat_WifiStatusRssiAntennaDiversity", 0);
            }
        }
        return getEntityAttributeInteger("Appliance", "WifiStatusRssiDisplay", 0);

    }

    // Parsed lazily and cached in mFaultCodes. Without a data model it returns whatever is cached,
    // possibly null.
    public Map<String, FaultCode> getFaultCodes() {
        if ((mFaultCodes == null || mFaultCodes.isEmpty()) && hasApplianceDataModel()) {
            Type ruleSetType = new TypeToken<Map<String, FaultCode>>() {
            }.getType();
            mFaultCodes = getApplianceDataModel().getRuleset("FaultCodes", ruleSetType);

            if (mFaultCodes != null) {
                for (Map.Entry<String, FaultCode> entry : mFaultCodes.entrySet()) {
                    // Copies each map key into its FaultCode so the code value travels with the
                    // object once taken out of the map.
                    entry.getValue().setKey(entry.getKey());
                }
            }
        }

        return mFaultCodes;
    }

    // The key names the ruleset, which is a map from mode to a map of string arrays. Returns null
    // when there is no data model, the ruleset is missing or the mode is absent.
    public Map<String, String[]> getKeepWarmHoldTempWithMode(String key, String mode) {
        Map<String, String[]> map = null;
        Map<String, Map<String, String[]>> holdTempKeepWarmMap;

        if (hasApplianceDataModel()) {
            Type type = new TypeToken<Map<String, Map<String, String[]>>>() {
            }.getType();
            holdTempKeepWarmMap = getApplianceDataModel().getRuleset(key, type);
            if (holdTempKeepWarmMap != null) {
                map = holdTempKeepWarmMap.get(mode);
            }
        }
        return map;
    }

    public Map<String, List<Map<String, String[]>>> getKeepWarmHoldTemp(String key) {
        Map<String, List<Map<String, String[]>>> map = null;

        if (hasApplianceDataModel()) {
            Type type = new TypeToken<Map<String, List<Map<String, String[]>>>>() {
            }.getType();
            map = getApplianceDataModel().getRuleset(key, type);
        }
        return map;
    }

    // Same lookup as getKeepWarmHoldTemp, but parsed with Object[] so that Gson keeps non-string
    // elements in their parsed types instead of strings.
    public Map<String, List<Map<String, Object[]>>> getKeepWarmHoldTempNewStructure(String key) {
        Map<String, List<Map<String, Object[]>>> map = null;

        if (hasApplianceDataModel()) {
            Type type = new TypeToken<Map<String, List<Map<String, Object[]>>>>() {
            }.getType();
            map = getApplianceDataModel().getRuleset(key, type);
        }
        return map;
    }

    // Cached. It is fetched again only while the cache is null or empty.
    public List<NestRulesetSettings> getNestSettings() {
        if ((mNestRulesetSettings == null || mNestRulesetSettings.isEmpty()) && hasApplianceDataModel()) {
            mNestRulesetSettings = getApplianceDataModel().getRulesetNestSettingAttribute("Settings");
        }
        return mNestRulesetSettings;
    }

    // Cached the same way as getNestSettings, from the "ThermostatControlTemperatureThresholds"
    // ruleset.
    public List<NestThermostatTemperatureRuleset> getNestThermostatControlTemperature() {
        if ((mNestThermostatTemperatureRuleset == null || mNestThermostatTemperatureRuleset.isEmpty()) && hasApplianceDataModel()) {
            mNestThermostatTemperatureRuleset = getApplianceDataModel().getRulesetNestThermostatControlTempAttribute("ThermostatControlTemperatureThresholds");
        }
        return mNestThermostatTemperatureRuleset;
    }

    // Parsed again on every call while a data model exists. Without one, it returns the value from
    // the last parse, or null.
    public List<String> getGGSOptionList() {
        if (hasApplianceDataModel()) {
            Type ruleSetType = new TypeToken<List<String>>() {
            }.getType();
            mGGSOptionsRulesetSettings = getApplianceDataModel().getRuleset("GlobalGoverningStates", ruleSetType);
        }
        return mGGSOptionsRulesetSettings;
    }

    // The empty default list is returned only when there is no data model. Otherwise the
    // getRuleset result is returned unchanged.
    public List<String> getExcludeCyclesList() {
        List<String> excludedCycleList = new ArrayList<>();
        if (hasApplianceDataModel()) {
            Type ruleSetType = new TypeToken<List<String>>() {
            }.getType();
            excludedCycleList = getApplianceDataModel().getRuleset("ExcludedCycles", ruleSetType);
        }
        return excludedCycleList;
    }

    // Reads "UntimedCycles" as a flat list. getUntimedCyclesListNew reads "CyclesWithoutTime" as a
    // list of maps.
    public List<String> getUnTimedCyclesList() {
        List<String> excludedCycleList = new ArrayList<>();
        if (hasApplianceDataModel()) {
            Type ruleSetType = new TypeToken<List<String>>() {
            }.getType();
            excludedCycleList = getApplianceDataModel().getRuleset("UntimedCycles", ruleSetType);
        }
        return excludedCycleList;
    }

    public CMSModel getApplianceCMSModel() {
        return mCMSModel;
    }

    public void setApplianceCMSModel(CMSModel CMSApplModel) {
        mCMSModel = CMSApplModel;
    }

    public List<Map<String, List<String>>> getUntimedCyclesListNew() {
        List<Map<String, List<String>>> untimedList = new ArrayList<>();
        if (hasApplianceDataModel()) {
            Type ruleSetType = new TypeToken<List<Map<String, List<String>>>>() {
            }.getType();
            untimedList = getApplianceDataModel().getRuleset("CyclesWithoutTime", ruleSetType);
        }
        return untimedList;
    }

    /**
     * Without a data model an empty list is returned. Otherwise the ruleset result is returned as
     * it comes.
     */
    public List<Map<String, List<String>>> getCyclesWithoutDelay() {
        List<Map<String, List<String>>> list = new ArrayList<>();
        if (hasApplianceDataModel()) {
            Type type = new TypeToken<List<Map<String, List<String>>>>() {
            }.getType();
            list = (List<Map<String, List<String>>>) getApplianceDataModel().getRuleset("CyclesWithoutDelay", type);
        }
        return list;
    }

    public List<Map<String, List<String>>> getCyclesWithoutTemperature() {
        List<Map<String, List<String>>> list = new ArrayList<>();
        if (hasApplianceDataModel()) {
            Type type = new TypeToken<List<Map<String, List<String>>>>() {
            }.getType();
            list = (List<Map<String, List<String>>>) getApplianceDataModel().getRuleset("CyclesWithoutTemp", type);
        }
        return list;
    }

    /**
     * Top cavity options come from cycle-support adjustment entry 0 and bottom cavity options from
     * entry 1. Any exception is printed and swallowed, so a bottom lookup with only one entry
     * yields an empty list. Entries added before an exception stay in the result, and a null
     * cavity yields an empty list.
     */
    public List<String> getCookTimeCompleteActionValues(OvenDetailFragment.SelectedOvenCavity selectedOvenCavity)
    {
        List<String> list = new ArrayList<>();
        try {
            if(getDdmResponse().getPersonality().getCapability()!=null
                    && getDdmResponse().getPersonality().getCapability().size()>0) {
                if(getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments()!=null
                        && getDdmResponse().getPersonality().getCapability().get(0)
                        .getCycleSupportAdjustments().getAsJsonArray().size()>0) {
                    if (selectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                        if (getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(0).getAsJsonObject().has("OvenUpperCavity_OpSetCookTimeCompleteAction")) {
                            JsonArray arr = getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(0).getAsJsonObject().get("OvenUpperCavity_OpSetCookTimeCompleteAction").getAsJsonArray();
                            if (arr != null && arr.size() > 0) {
                                for (int aa = 0; aa < arr.size(); aa++) {
                                    list.add(arr.get(aa).getAsString());
                                }
                            }
                        }

                    } else if (selectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                        if (getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(1).getAsJsonObject().has("OvenLowerCavity_OpSetCookTimeCompleteAction")) {
                            JsonArray arr = getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(1).getAsJsonObject().get("OvenLowerCavity_OpSetCookTimeCompleteAction").getAsJsonArray();
                            if (arr != null && arr.size() > 0) {
                                for (int aa = 0; aa < arr.size(); aa++) {
                                    list.add(arr.get(aa).getAsString());
                                }
                            }
                        }

                    }
                }
            }

        } catch(Exception e){
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Same lookup as the oven variant, keyed by the CTO fragment's cavity enum.
     */
    public List<String> getCookTimeCompleteActionValuesCTO(CTODetailFragment.SelectedOvenCavity selectedOvenCavity)
    {
        List<String> list = new ArrayList<>();
        try {
            if(getDdmResponse().getPersonality().getCapability()!=null
                    && getDdmResponse().getPersonality().getCapability().size()>0) {
                if(getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments()!=null
                        && getDdmResponse().getPersonality().getCapability().get(0)
                        .getCycleSupportAdjustments().getAsJsonArray().size()>0) {
                    if (selectedOvenCavity == CTODetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                        if (getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(0).getAsJsonObject().has("OvenUpperCavity_OpSetCookTimeCompleteAction")) {
                            JsonArray arr = getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(0).getAsJsonObject().get("OvenUpperCavity_OpSetCookTimeCompleteAction").getAsJsonArray();
                            if (arr != null && arr.size() > 0) {
                                for (int aa = 0; aa < arr.size(); aa++) {
                                    list.add(arr.get(aa).getAsString());
                                }
                            }
                        }

                    } else if (selectedOvenCavity == CTODetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                        if (getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(1).getAsJsonObject().has("OvenLowerCavity_OpSetCookTimeCompleteAction")) {
                            JsonArray arr = getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(1).getAsJsonObject().get("OvenLowerCavity_OpSetCookTimeCompleteAction").getAsJsonArray();
                            if (arr != null && arr.size() > 0) {
                                for (int aa = 0; aa < arr.size(); aa++) {
                                    list.add(arr.get(aa).getAsString());
                                }
                            }
                        }

                    }
                }
            }

        } catch(Exception e){
            e.printStackTrace();
        }

        return list;
    }

    public List<String> getLinkableApplianceModels() {
        // An empty cached list does not count as cached, so the ruleset is read again on every
        // call until a model has entries. The field is shared with the Wcloud variant, and
        // whichever fills it first is what both return.
        if (mLinkableApplianceModels == null || mLinkableApplianceModels.isEmpty()) {
            if(hasApplianceDataModel()) {
                Type type = new TypeToken<Map<String, List<String>>>(){}.getType();
                Map<String, List<String>> linkableAppliance = (Map<String, List<String>>) getApplianceDataModel().getRuleset("LinkableAppliances", type);
                if (linkableAppliance != null) {
                    mLinkableApplianceModels = linkableAppliance.get(getModelNumber());
                }
            }
        }

        if(mLinkableApplianceModels == null){
            mLinkableApplianceModels = new ArrayList<>();
        }
        // The cached list itself is returned, so a caller that changes it also changes the cache.
        return mLinkableApplianceModels;
    }

    public List<String> getLinkableApplianceModelsWcloud(Context context) {
        if (mLinkableApplianceModels == null || mLinkableApplianceModels.isEmpty()) {
            mLinkableApplianceModels = new ArrayList<>();
            // The DDM file is read by data model key. If the model number is not a key in
            // LinkableAppliances, the result stays empty.
            WCloudGetDDMResponse wCloudGetDDMResponse = WCloudUtils.readDDMFile(context, getDateModelKey());
            if (wCloudGetDDMResponse != null && wCloudGetDDMResponse.getPersonality() != null
                    && wCloudGetDDMResponse.getPersonality().getCapability() != null && !wCloudGetDDMResponse.getPersonality().getCapability().isEmpty()) {
                if (wCloudGetDDMResponse.getPersonality().getCapability().get(0).getLinkableAppliances() != null) {
                    JsonObject jsonObject = wCloudGetDDMResponse.getPersonality().getCapability().get(0).getLinkableAppliances().getAsJsonObject();
                    if (jsonObject.has(getModelNumber())) {
                        JsonArray jsonArray = jsonObject.getAsJsonArray(getModelNumber());
                        for (int a = 0; a < jsonArray.size(); a++) {
                            mLinkableApplianceModels.add(jsonArray.get(a).getAsString());
                        }
                    }
                }
            }
        }

        if(mLinkableApplianceModels == null){
            mLinkableApplianceModels = new ArrayList<>();
        }
        return mLinkableApplianceModels;
    }

    public boolean hasApplianceDataObject()
    {
        return (mApplianceDataObject != null);
    }

    public boolean hasApplianceDataModel()
    {
        return (mApplianceDataModel != null);
    }

    public boolean hasEntity(String name)
    {
        return (hasApplianceDataObject()) && (getApplianceDataObject().getEntity(name) != null);
    }

    public boolean hasAttribute(String entity, String attribute)
    {
        return (hasEntity(entity)) && (getApplianceDataObject().getEntity(entity).getAttribute(attribute) != null);
    }

    public boolean containsAttribute(String entity, String attribute)
    {
        return (hasEntity(entity)) && (getApplianceDataObject().getEntity(entity).containsAttribute(attribute));
    }

    public boolean updateRealTimePower(DateTime datetime, int power)
    {
        DateTime mRealTimePowerDateTime = getRealTimePowerDateTime();

        // Only a strictly newer reading replaces the stored one. A reading with the same timestamp
        // is rejected, and the return value tells whether anything was stored.
        if ((mRealTimePowerDateTime == null) || (mRealTimePowerDateTime.isBefore(datetime)))
        {
            setRealTimePowerDateTime(datetime);
            mRealTimePowerReading = power;
            return true;
        }

        return false;
    }

    /**
     * An unset state reads as OFFLINE here, but isOffline compares the field directly and returns
     * false while it is unset.
     */
    public State getState()
    {
        if (mState == null)
        {
            return State.OFFLINE;
        }
        return mState;
    }

    /**
     * Online is true for every state except OFFLINE. Dishwashers, ovens, microwaves and Bella
     * refrigerators write it under "XCat" and all other categories under "System". Unlike setIdle
     * and setOffline, this does not clear cycle fields.
     */
    public void setState(State mState) {
        this.mState = mState;
        if ( getCategory()  != null && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) ||
                getCategory().equals(ApplianceCategory.MICROWAVE) || isBellaRefrigerator())) {
            // Smartgrid dishwashers leave the online attribute untouched here
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", this.mState != State.OFFLINE);
            }
        } else {
            setEntityAttributeValue("System", "Online", this.mState != State.OFFLINE);

        }

    }

    public State getStateLowerCavity()
    {
        if (mStateLowerCavity == null)
        {
            return State.OFFLINE;
        }
        return mStateLowerCavity;
    }

    public State getStateMicrowaveCavity()
    {
        if (mStateMicrowaveCavity == null)
        {
            return State.OFFLINE;
        }
        return mStateMicrowaveCavity;
    }

    public void setDiagnostics()
    {
        mState = State.DIAGNOSTICS;
        // Here only dishwashers and composters take the "XCat" branch, a narrower set than in
        // setState. Ovens and microwaves fall through to "System".
        if(( getCategory() != null) && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.COMPOSTER))) {
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", true);
            } else{
                setEntityAttributeValue("System", "Online", true);
            }
        } else {
            setEntityAttributeValue("System", "Online", true);
        }

        clearCycleFields();
    }

    /**
     * The composter status attribute is written from mCycleState, not from the state passed in.
     */
    public void setComposetState(State e) {
        mState = e;
        if (  ( getCategory() != null) && getCategory().equals(ApplianceCategory.COMPOSTER)) {
            setEntityAttributeValue("Sys", "Cavity_OperationStatusMachineState", mCycleState);
        }
    }
    public void setOvenDiagnostics()
    {
        mState = State.DIAGNOSTICS;
        setEntityAttributeValue("XCat", "Online", true);
        clearCycleFields();
    }

    public String getOvenDisplaySetTempUnits()
    {
        String mOvenDisplaySetTempUnits= getShadowAttribute(this, "Sys_DisplaySetTempUnits");
        // A missing setting defaults to Fahrenheit. Only "1" means Fahrenheit, and any other
        // value, including "0", means Celsius.
        if(mOvenDisplaySetTempUnits == null) {
            mOvenDisplaySetTempUnits = "DegreesF";
        } else {
            if ("1".equalsIgnoreCase(mOvenDisplaySetTempUnits)) {
                mOvenDisplaySetTempUnits = "DegreesF";
            } else {
                mOvenDisplaySetTempUnits = "DegreesC";
            }
        }

     return mOvenDisplaySetTempUnits;
    }


    public String getMinervaComboDisplaySetTempUnits()
    {
        return getShadowAttribute(this, "Sys_DisplaySetTempUnits");
    }

    public String getOvenDoubleDisplaySetTempUnits()
    {
        return getShadowAttribute(this, "Sys_DisplaySetTempUnits");
    }

    public String getOvenUpperCavityDisplaySetTempUnits()
    {
        return getShadowValueFromDDM(this, "Sys_DisplaySetTempUnits");
    }

    /**
     * Applies the same rule as getOvenDisplaySetTempUnits, but to the appliance passed in rather
     * than this one.
     */
    public String getNestSetTempUnits(Appliance appliance)
    {
        String mOvenDisplaySetTempUnits = appliance.getShadowAttribute(appliance, "Sys_DisplaySetTempUnits");

        if(mOvenDisplaySetTempUnits == null) {
            mOvenDisplaySetTempUnits = "DegreesF";
        } else {
            if ("1".equalsIgnoreCase(mOvenDisplaySetTempUnits)) {
                mOvenDisplaySetTempUnits = "DegreesF";
            } else {
                mOvenDisplaySetTempUnits = "DegreesC";
            }
        }

        return mOvenDisplaySetTempUnits;
    }

    public void setIdle()
    {
        mState = State.IDLE;
        if ( ( getCategory()  != null) && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) ||
                getCategory().equals(ApplianceCategory.MICROWAVE) || isBellaRefrigerator() || getCategory().equals(ApplianceCategory.COMPOSTER))) {
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", true);
            } else{
                setEntityAttributeValue("System", "Online", true);
            }
        } else {
            setEntityAttributeValue("System", "Online", true);
        }

        clearCycleFields();
    }

    public void setIdleLowerCavity()
    {
        mStateLowerCavity = State.IDLE;
        if (  (getCategory() != null) && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) ||
                getCategory().equals(ApplianceCategory.MICROWAVE) || isBellaRefrigerator())) {
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", true);
            } else{
                setEntityAttributeValue("System", "Online", true);
            }
        } else {
            setEntityAttributeValue("System", "Online", true);
        }
        clearCycleFields();
    }

    public void setIdleMicrowaveCavity()
    {
        // The microwave cavity state changes without touching Online or clearing cycle fields.
        mStateMicrowaveCavity = State.IDLE;
    }

    public void setOffline()
    {
        mState = State.OFFLINE;
        if ( (getCategory() != null) && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) ||
                getCategory().equals(ApplianceCategory.MICROWAVE) || isBellaRefrigerator() || getCategory().equals(ApplianceCategory.COMPOSTER))) {
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", false);
            } else{
                setEntityAttributeValue("System", "Online", false);
            }

        } else {
            setEntityAttributeValue("System", "Online", false);
        }
        clearCycleFields();
    }

    public void setRunning()
    {
        mState = State.RUNNING;
        if ( ( getCategory() != null) && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) ||
                getCategory().equals(ApplianceCategory.MICROWAVE) || isBellaRefrigerator() || getCategory().equals(ApplianceCategory.COMPOSTER))) {
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", true);
            } else{
                setEntityAttributeValue("System", "Online", true);
            }
        } else {
            setEntityAttributeValue("System", "Online", true);
        }

    }

    public void setRunningLowerCavity()
    {
        mStateLowerCavity = State.RUNNING;
    }

    public void setRunningMicrowaveCavity()
    {
        mStateMicrowaveCavity = State.RUNNING;
    }

    public void setPaused()
    {
        mState = State.PAUSED;
        // The Online flag is touched only for composters; other categories change just the
        // in-memory state.
        if ( getCategory() != null && getCategory().equals(ApplianceCategory.COMPOSTER)) {
            setEntityAttributeValue("XCat", "Online", true);
        }
    }

    public void setCancelling()
    {
        mState = State.CANCELING;
        if ( getCategory() != null && getCategory().equals(ApplianceCategory.COMPOSTER)) {
            setEntityAttributeValue("XCat", "Online", true);
        }
    }

    public boolean isRunning()
    {
        return (mState == State.RUNNING);
    }

    public boolean isRunningLowerCavity()
    {
        return (mStateLowerCavity == State.RUNNING);
    }

    public boolean isOffline()
    {
        return (mState == State.OFFLINE);
    }

    public boolean isIdle()
    {
        return (mState == State.IDLE);
    }

    public boolean isIdleLowerCavity()
    {
        return (mStateLowerCavity == State.IDLE);
    }

    /**
     * Final so subclasses cannot change identity, which keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof Appliance))
        {
            return false;
        }

        Appliance am = (Appliance) obj;

        // Two appliances with non-null SAIDs must have equal SAIDs, a null SAID matches only
        // another null SAID, and in every case the ids must also match.
        if ((mSaid != null) && (am.mSaid != null))
        {
            if (!mSaid.equals(am.mSaid))
            {
                return false;
            }
        }
        else if ((mSaid != null) ^ (am.mSaid != null))
        {
            return false;
        }

        return (mId == am.mId);
    }

    @Override
    public final int hashCode()
    {
        int result = 17;
        // A null SAID hashes like "" so that two appliances with null SAIDs, which equals treats
        // as equal, get the same hash. For example, a null SAID with id 3 gives (17*31 + 0)*31 + 3
        // = 16340.
        String said = (mSaid == null ? "" : mSaid);
        result = (result * 31) + said.hashCode();
        result = (result * 31) + mId;
        return result;
    }

    public void touchLastSendTime()
    {
        // Joda's DateTimeUtils clock is used so that tests can fix the current time.
        setLastSendTime(DateTimeUtils.currentTimeMillis());
    }

    public void clearAntiBounceTimer()
    {
        setLastSendTime(0);
    }

    public boolean isLastSendWithinBounceWindow()
    {
        // The window is 5 * 1000 = 5000 ms. After clearAntiBounceTimer the last send time is 0, so
        // the difference is the whole current epoch time and this returns false.
        return ((DateTimeUtils.currentTimeMillis() - getLastSendTime()) < (5 * 1000));
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("name: ").append(mName).append("; ");
        sb.append("id: ").append(mId).append("; ");
        sb.append("SAID: ").append(mSaid).append("; ");

        sb.append("category: ").append(getCategory()).append("; ");
        sb.append("serial number: ").append(mSerialNumber).append(";");

        return sb.toString();
    }

    public String getEntityAttributeString(String entity, String name, String defaultValue) {
        return getEntityAttributeValue(entity, name, defaultValue);
    }

    /**
     * An absent attribute yields an empty LinkedTreeMap, not defaultValue, and the cast to T is
     * unchecked.
     */
    public <T> T getMachineAttributeString(String entity, String name, String defaultValue) {
        Object value = getEntityAttributeValue(entity, name, new LinkedTreeMap());
        return (T) value;
    }

    /**
     * Missing or empty reads as defaultValue. Any text that does not parse as an integer, such as
     * "true", reads as false. Any nonzero integer, such as "2" or "-1", reads as true.
     */
    public Boolean getEntityAttributeBoolean(String entity, String name, Boolean defaultValue) {
        String value = getEntityAttributeValue(entity, name, null);
        if(TextUtils.isEmpty(value)) {
            return defaultValue;
        }

        int mStartDelaySetEnable = 0;
        try {
            mStartDelaySetEnable = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mStartDelaySetEnable == 0) {
            return false;
        }
        return true;
    }

    /**
     * A missing attribute reads as 0. Text that is not an integer throws NumberFormatException,
     * and defaultValue is unused.
     */
    public int getEntityAttributeInteger1(String entity, String name, Boolean defaultValue) {
        String value = getEntityAttributeValue(entity, name, "0");
        return Integer.parseInt(value);

    }

    public Boolean getOvenUpperCavityDisplaySetLightOn()
    {
        String light = getShadowValueFromDDM(this, "OvenUpperCavity_DisplaySetLightOn");
        // Only "0" means off and any other text means on. If the lookup returns null, equals
        // throws NullPointerException.
        if(light.equals("0")){
            return false;
        }
        else{
            return true;
        }

    }

    public Boolean getOvenLowerCavityDisplaySetLightOn()
    {
        String light = getShadowValueFromDDM(this, "OvenLowerCavity_DisplaySetLightOn");
        if(light.equals("0")){
            return false;
        }
        else{
            return true;
        }

    }

    public Integer getEntityAttributeInteger(String entity, String name, Integer defaultValue)
    {

        // A null default is passed on as the text "null", which maps back to a null result, as
        // does an empty value. Non-numeric text still throws.
        String value = getEntityAttributeValue(entity, name, String.valueOf(defaultValue));
        Integer returnValue = null;
        if(!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
            returnValue = Integer.parseInt(value);
        }
        return returnValue;
    }

    public Integer getOvenUpperCavityCustomCycleSetId()
    {
        String customCycleSetId = getShadowValueFromDDM(this, "OvenUpperCavity_CustomCycleSetId");
        return WCloudUtils.getInteger(customCycleSetId);
    }

    public Integer getOvenLowerCavityCustomCycleSetId()
    {
        String customCycleSetId = getShadowValueFromDDM(this, "OvenLowerCavity_CustomCycleSetId");
        return WCloudUtils.getInteger(customCycleSetId);
    }

    protected Number getEntityAttributeNumber(String entity, String name,
                                              Number defaultValue) {
        return getEntityAttributeValue(entity, name, defaultValue);
    }

    /**
     * The entity argument is ignored and the value is read from the shadow by name. The cast is
     * unchecked, so a stored type that differs from T fails only where the caller uses the result.
     */
    protected <T> T getEntityAttributeValue(String entity, String name, T defaultValue) {
        Object value = getShadowValueFromDDM(this, name);
        if(value== null) {
            return defaultValue;
        } else {
            return (T)value;
        }
    }

    /**
     * The entity argument plays no part in the lookup: the attribute is found by name alone, so
     * "XCat" and "System" writes of "Online" reach the same shadow entry. Only attributes already
     * in the shadow are updated, a null value is ignored, and the value is stored as text, so true
     * becomes "true".
     */
    public void setEntityAttributeValue(String entity, String name, Object value) {
        if (getDeviceShadow() != null && getDeviceShadow().getAttributes() != null && getDeviceShadow().getAttributes().get(name) != null && value != null) {
            getDeviceShadow().getAttributes().get(name).setValue(value.toString());
        }
    }

    /**
     * Each request carries one attribute, sent as a setAttributes command addressed by this
     * appliance's SAID.
     */
    public ApplianceCommandRequest setCommandRequest(String commandName, Object value) {
        ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
        applianceCommandRequest.setHeaderAttribute("said", getSaid());
        applianceCommandRequest.setHeaderAttribute("command", "setAttributes");
        applianceCommandRequest.setBodyAttribute(commandName, value);
        return applianceCommandRequest;
    }
    /**
     * Cycle fields are cleared only when no data model is present. With a data model, they keep
     * their values across state changes.
     */
    protected void clearCycleFields()
    {
        if (!hasApplianceDataModel())
        {
            setCycleDisplayName(null);
            setCycleState(null);
        }
    }

    /**
     * The first object is stored as given, and later ones are merged into it.
     */
    public void mergeApplianceDataObject(ApplianceDataObject value)
    {
        if (hasApplianceDataObject())
        {
            getApplianceDataObject().merge(value);
        }
        else
        {
            setApplianceDataObject(value);
        }
    }

    public boolean isEligibleForAmazondrs() {
        return isV10kWasher(getDateModelKey()) || isV10KDryer(getDateModelKey());

    }

    public boolean isDateTimeEligible(Context context) {
        return isLocalizedAttributeAvailable(context);

    }

    /**
     * Reads the DDM file from storage on every call. The loop does not stop at a match, so the
     * last "localizeDateTime" entry decides. Returns false when the file, third-party section or
     * entry is missing.
     */
    public boolean isLocalizedAttributeAvailable(Context context) {
        boolean isLocalizationEnabled = false;
        WCloudGetDDMResponse ddmResponse = WCloudUtils.readDDMFile(context, getDateModelKey());
        if (ddmResponse != null) {
            ThirdParty cutsomer = ddmResponse.getThirdParty();
            if (cutsomer != null && cutsomer.getThirdPartyServices() != null) {
                for (int i = 0; i < cutsomer.getThirdPartyServices().size(); i++) {
                    if ("localizeDateTime".equalsIgnoreCase(cutsomer.getThirdPartyServices().get(i).getName())) {
                        isLocalizationEnabled =  cutsomer.getThirdPartyServices().get(i).getEnabled();
                    }
                }
            }
        }
        return isLocalizationEnabled;

    }

    public boolean isLocalizedDateTimeSupported() {
        // True only when the advanced-feature list exists and contains "localized_time".
        if (getApplianceDataObject().getAdvancedFeatures() != null && getApplianceDataObject().getAdvancedFeatures().contains("localized_time")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Easily access a latest amazon slot list from appliance
     * @return
     */
    public List<ReplenishmentDetails> getApplianceAmazonSlotDetails() {
        return mApplianceAmazonSlotDetailsList;
    }

    /**
     * Easily persist a latest amazon slot list in this application
     * @param applianceSetSlotDetails
     */
    public void setSetApplianceAmazonSlotDetails(List<ReplenishmentDetails> applianceSetSlotDetails) {
        this.mApplianceAmazonSlotDetailsList = applianceSetSlotDetails;
    }
    /**
     * Easily access a latest amazon details from appliance
     * @return
     */
    public ReplenishmentDetails getApplianceAmazonDetails() {
        return mApplianceAmazonDetails;
    }

    /**
     * Easily persist a latest amazon details in this application
     * @param applianceAmazonDetails
     */
    public void setApplianceAmazonDetails(ReplenishmentDetails applianceAmazonDetails) {
        this.mApplianceAmazonDetails = applianceAmazonDetails;
    }

     /**
     * Checks if dishwasher remote control is enabled.
     */
    public boolean isDishwasherRemoteControlEnabled() {
        String remoteControlAttribute = "Appliance_RemoteControlEnabled";
        // The XCat attribute takes precedence whenever the DDM defines it; the older attribute is
        // consulted only otherwise.
        if (hasDDMAttribute("XCat_RemoteSetRemoteControlEnable")) {
            return getEntityAttributeBoolean("XCat", "XCat_RemoteSetRemoteControlEnable", false);
        }
        if(hasDDMAttribute(remoteControlAttribute)) {
            int isEnabled = 0;
            String remoteAttrValue = getShadowValueFromDDM(this, remoteControlAttribute);
            if(!TextUtils.isEmpty(remoteAttrValue)) {
                // Only the value 1 means enabled. A blank value counts as disabled, and a
                // non-numeric value throws NumberFormatException to the caller.
                isEnabled = Integer.parseInt(remoteAttrValue);
            }
            return (isEnabled == 1);
        }
        return false;
    }

    /**
     * Get MAC address for appliance.
     */
    public String getApplianceMacId() {
        String MAC_ADDRESS = "";
        String macAddress = "XCat_PersistentInfoMacAddress";
        MAC_ADDRESS = getShadowValueFromDDM(this, macAddress);
        return MAC_ADDRESS;
    }

    /**
     * Get MAC address for appliance.
     */
    public String getApplianceMacIdLegacy() {
        return getEntityAttributeString("Generic", "MAC_Address", "");
    }

    /**
     * Checks if current MHC oven remote control is enabled or not. Default to disabled state.
     */
    public boolean isMHCOvenRemoteControlEnabled() {
        String remoteControlAttribute = "XCat_RemoteSetRemoteControlEnable";
        // A missing attribute reads as disabled.
        return getEntityAttributeBoolean("XCat", remoteControlAttribute,  false);
    }

    /**
     * MHC cavity light status
     * @return status true on false off
     */
    public boolean getMHCCavityLightStatus() {
        return getEntityAttributeBoolean("Mwo", "Mwo_DisplaySetLightOn", false);
    }

    /**
     * Gets the cycle type.
     * @return Integer cycle type
     */
    public Integer getCycleType() {
        String cycleTypeAttribute = "Cavity_CycleSetDownloadAndGo";
        String val = getShadowValueFromDDM(this, cycleTypeAttribute);
        // Conversion of the raw shadow string, including an empty one, is left to
        // WCloudUtils.getInteger.
        return WCloudUtils.getInteger(val);
    }

    /**
     * A missing attribute reads as false, so the status stays GOOD.
     */
    public DishwasherAffreshAppliance.DishwasherAffreshStatus getDishWasherAffreshStatus() {
        DishwasherAffreshAppliance.DishwasherAffreshStatus status = DishwasherAffreshAppliance.DishwasherAffreshStatus.GOOD;
        boolean isAffreshNeeded = getEntityAttributeBoolean("Cavity", "Cavity_OperationSetAffreshCycleNeeded", false);
        if(isAffreshNeeded){
            status = DishwasherAffreshAppliance.DishwasherAffreshStatus.REPLACE;
        }
        return status;
    }

    /**
     * Defaults to OPEN: the lid counts as closed only when the lock-allowed attribute is present
     * and true.
     */
    public ComposterLidAlertAppliances.ComposterLidAlertStatus getLidOpenAlertStatus(){
        ComposterLidAlertAppliances.ComposterLidAlertStatus status = ComposterLidAlertAppliances.ComposterLidAlertStatus.OPEN;
        boolean isLidClosed = getEntityAttributeBoolean("Sys", "Sys_OperationStatusLidLockOperationAllowed", false);
        if(isLidClosed){
            status = ComposterLidAlertAppliances.ComposterLidAlertStatus.CLOSE;
        }
        return status;
    }

    public WaterFilterAppliance.WaterFilterStatus getWaterFilterStatus(){
        WaterFilterAppliance.WaterFilterStatus status = WaterFilterAppliance.WaterFilterStatus.GOOD;
        boolean isFilterOverdue = getEntityAttributeBoolean("Cavity", "Cavity_OperationSetAffreshCycleNeeded", false);
        if(isFilterOverdue){
            status = WaterFilterAppliance.WaterFilterStatus.OVERDUE;
        }
        return status;
    }
    /**
     * A missing attribute reads as false, so the status stays GOOD.
     */
    public ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh getAlertStatusWaterReservoirLevelHigh() {
        ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh status = ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh.GOOD;
        boolean isHigh = getEntityAttributeBoolean("Cavity", "Cavity_AlertStatusWaterReservoirLevelHigh", false);
        if (isHigh) {
            status = ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh.HIGH;
        }
        return status;
    }
    /**
     * Maps the filter cycle count to a status. Below 50 the status stays GOOD, 50–59 gives
     * ORDERED_DISH, and 60 or more gives NEED_CLEAN. For example, 55 gives ORDERED_DISH and 60
     * gives NEED_CLEAN.
     */
    public FilterAppliance.FilterStatus getDishWasherFilterStatus() {
        FilterAppliance.FilterStatus status = FilterAppliance.FilterStatus.GOOD;
        String ent = "Internal";
        String attr = "FilterCycleCount";
        int count = 0;
        // A missing attribute reads as 0, so the status is GOOD.
        count = getEntityAttributeInteger(ent, attr, 0);

        if (count < 0 && count > 50) {
            status = FilterAppliance.FilterStatus.GOOD;
        } else if (count >= 50 && count < 60) {
            status = FilterAppliance.FilterStatus.ORDERED_DISH;
        } else if (count >= 60) {
            status = FilterAppliance.FilterStatus.NEED_CLEAN;
        }
        return status;
    }

    /**
     * Falls back to defaultTranslation when the key is empty, the data model or translation map is
     * missing or empty, or the key maps to null.
     */
    public String getTranslation(String untranslated, String defaultTranslation) {
        if (!TextUtils.isEmpty(untranslated) && getApplianceDataModel() != null) {
            Map<String, String> data = getApplianceDataModel().getApplianceTranslations();
            if (data != null && !data.isEmpty()) {
                if (data.containsKey(untranslated) && data.get(untranslated) != null) {
                    defaultTranslation = data.get(untranslated);
                }
            }
        }
        return defaultTranslation;
    }
    public boolean isHeatDryChecked() {
        String isChecked = getEntityAttributeString("Cavity", "Cavity_CycleSetOptionSmartHeatedDry", "");

        // Both "Enabled" and "true" count as checked, ignoring case; any other value, including an
        // empty one, is unchecked.
        if (!TextUtils.isEmpty(isChecked) && ("Enabled".equalsIgnoreCase(isChecked) || "true".equalsIgnoreCase(isChecked))) {
            return true;
        }
        return false;
    }

    public String getComposterMachineState() {
        return getEntityAttributeString("Sys", "Sys_OperationStatusMachineState", "");
    }

    /**
     * Writes Cavity_CycleStatusState, the attribute read back by getComposterSystemMachineState,
     * not the one getComposterMachineState reads.
     */
    public void setComposterMachineState(String state) {
        setEntityAttributeValue("Cavity", "Cavity_CycleStatusState", state);
    }

    public String getComposterSystemMachineState() {
        return getEntityAttributeString("Cavity", "Cavity_CycleStatusState", "");
    }

    public DeviceShadow getDeviceShadow() {
        return deviceShadow;
    }

    public void setDeviceShadow(DeviceShadow deviceShadow) {
        this.deviceShadow = deviceShadow;
    }

    public WCloudGetDDMResponse getDdmResponse() {
        return ddmResponse;
    }

    /**
     * An invalid response is not stored. The previous response is kept and a custom event is
     * logged instead, so callers may still see null before a valid response arrives.
     */
    public void setDdmResponse(WCloudGetDDMResponse ddmResponse) {
        if (ddmResponse != null && ddmResponse.getPersonality() != null && ddmResponse.getPersonality().getCapability() != null) {
            this.ddmResponse = ddmResponse;
        } else {
            AppDynamicsHelper.getInstance().trackCustomEvent("Appliance->setDdmResponse", "ddmResponse set null object");
        }
    }

    public boolean isOTAUpdateAvailable() {
        return getEntityAttributeBoolean("Generic", "FirmwareUpdate", false);
    }

    /**
     * Returns the empty list when the attribute is absent. Returns null when EntityCapability
     * exists but has no DishCycleOptions entry. Cast failures are caught and also leave the empty
     * list.
     */
    public List<LinkedTreeMap<String, String>> getRelationalMachineCycles() {
        List<LinkedTreeMap<String, String>> modes = new ArrayList<>();
        try {
            if (getApplianceDataObject().getAttribute("Relational", "Relational_CapabilityDishCycleOptions") != null) {
                LinkedTreeMap capability = (LinkedTreeMap) getMachineAttributeString("Relational", "Relational_CapabilityDishCycleOptions", "");
                if (capability != null && !capability.isEmpty()) {
                    LinkedTreeMap entityCapability = (LinkedTreeMap) capability.get("EntityCapability");
                    if (entityCapability != null && !entityCapability.isEmpty()) {
                        modes = (List<LinkedTreeMap<String, String>>) entityCapability.get("DishCycleOptions");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modes;

    }

    /**
     * Writes the static timer limits shared by every Appliance, so the last appliance read here
     * wins for all of them. Limits absent from the DDM keep whatever an earlier call set, or 0.0
     * if none ever did.
     */
    public void getOvenTimerData() {
        List<Capability> capabilityList = null;

        if (getDdmResponse() != null && getDdmResponse().getPersonality() != null
                && getDdmResponse().getPersonality().getCapability() != null) {
            capabilityList = getDdmResponse().getPersonality().getCapability();
        }
        if (capabilityList == null || capabilityList.isEmpty()) {
            return;
        } else if (capabilityList != null && !capabilityList.isEmpty()) {
            Capability cap = capabilityList.get(0);
            if (cap.getmKitchenTimerTimeRangeCapabilityData() == null) {
                return;
            } else {
                // Only the first capability entry is read, and it must hold
                // EntityCapability.TimeDefaults as an array. Each array element may carry a
                // CookTime block, a KitchenTimer block, or both.
                JsonArray capabilityArray = capabilityList.get(0).getmKitchenTimerTimeRangeCapabilityData().getAsJsonObject().get("EntityCapability").getAsJsonObject().get("TimeDefaults").getAsJsonArray();
                for (int i = 0; i < capabilityArray.size(); i++) {
                    if (capabilityArray.get(i).getAsJsonObject().has("CookTime")) {
                        JsonArray cookArray = capabilityArray.get(i).getAsJsonObject().get("CookTime").getAsJsonArray();
                        if (cookArray != null) {
                            // Only the first element of the CookTime array supplies the
                            // delay-start maximum.
                            JsonObject jsonObject = cookArray.get(0).getAsJsonObject();
                            if (jsonObject.has("ConfigTime_SetDelayTimeMax")) {
                                MAXIMUM_DELAY_START_SECONDS = jsonObject.get("ConfigTime_SetDelayTimeMax").getAsDouble();
                            }
                        }
                    }
                    if (capabilityArray.get(i).getAsJsonObject().has("KitchenTimer")) {
                        JsonArray kitchenTimerArray = capabilityArray.get(i).getAsJsonObject().get("KitchenTimer").getAsJsonArray();
                        if (kitchenTimerArray != null) {
                            // Only the first element of the KitchenTimer array is used. Each limit
                            // is updated only when its own key is present, so a partial block
                            // leaves the other limits unchanged.
                            JsonObject jsonObject = kitchenTimerArray.get(0).getAsJsonObject();
                            if (jsonObject.has("ConfigKitchenTimer_SetKitchenTimerMax")) {
                                MAXIMUM_COOK_TIMER_SECONDS = jsonObject.get("ConfigKitchenTimer_SetKitchenTimerMax").getAsDouble();
                                MAXIMUM_KITCHEN_TIMER_SECONDS = jsonObject.get("ConfigKitchenTimer_SetKitchenTimerMax").getAsDouble();
                            }
                            if (jsonObject.has("ConfigKitchenTimer_SetKitchenTimerMin")) {
                                SET_KITCHEN_TIMER_SECONDS = jsonObject.get("ConfigKitchenTimer_SetKitchenTimerMin").getAsDouble();
                            }
                            if (jsonObject.has("ConfigKitchenTimer_SetKitchenTimerSelect")) {
                                MINIMUM_KITCHEN_TIMER_SECONDS = jsonObject.get("ConfigKitchenTimer_SetKitchenTimerSelect").getAsDouble();
                            }
                        } else {
                            MAXIMUM_KITCHEN_TIMER_SECONDS = 5999;
                            MINIMUM_KITCHEN_TIMER_SECONDS = 1;
                            SET_KITCHEN_TIMER_SECONDS = 1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the capability, EntityCapability or ModeTemperatures level is absent.
     * Returns an empty list when any cast or parse step throws.
     */
    public List<OvenCycles> getOvenRelationalModelCycles() {
        List<OvenCycles> modes = new ArrayList<>();
        try {
            LinkedTreeMap capability = (LinkedTreeMap) getMachineAttributeString("Relational", "CapabilityModeTemperatures", "");
            if (capability == null) {
                return null;
            }
            LinkedTreeMap entityCapability = (LinkedTreeMap) capability.get("EntityCapability");
            if (entityCapability == null) {
                return null;
            }
            List<LinkedTreeMap<String, String>> modeTemperatures = (List<LinkedTreeMap<String, String>>) entityCapability.get("ModeTemperatures");
            if (modeTemperatures == null) {
                return null;
            }
            // When the first ModeTemperatures entry wraps an OvenTemperatures list, that inner
            // list replaces the outer one. An empty ModeTemperatures list makes get(0) throw,
            // which the catch below turns into an empty result.
            if (modeTemperatures != null && modeTemperatures.get(0).containsKey("OvenTemperatures"))
                modeTemperatures = (List<LinkedTreeMap<String, String>>) ((LinkedTreeMap) ((List) ((LinkedTreeMap) ((LinkedTreeMap) getMachineAttributeString("Relational",
                        "CapabilityModeTemperatures", "")).get("EntityCapability")).get("ModeTemperatures")).get(0)).get("OvenTemperatures");

            Gson gson = new Gson();
            // Round-trips the generic maps through a JSON tree so Gson can bind them to typed
            // OvenCycles objects.
            JsonElement element = gson.toJsonTree(modeTemperatures);
            JsonArray je = element.getAsJsonArray();
            Type type = new TypeToken<List<OvenCycles>>() {
            }.getType();
            modes = gson.fromJson(je, type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return modes;
    }

    /**
     * Returns null when the capability, EntityCapability or Settings level is absent. Otherwise
     * returns the names collected so far, even after a parse failure.
     */
    public List<String> getOvenCycleNamesFromCapabilitySettings(String machineAttrValue) {
        List<String> modes = new ArrayList<>();
        try {
            LinkedTreeMap capability =
                    (LinkedTreeMap) getMachineAttributeString("Relational",
                            "CapabilitySettings", "");
            if (capability == null) {
                return null;
            }
            LinkedTreeMap entityCapability = (LinkedTreeMap) capability.get("EntityCapability");
            if (entityCapability == null) {
                return null;
            }
            List<LinkedTreeMap> settings = (List<LinkedTreeMap>)
                    entityCapability.get("Settings");
            if (settings == null) {
                return null;
            }
            // Names accumulate across all settings and enumerations in order: common modes, then
            // frozen bake, then easy convect. Duplicates are kept.
            for (LinkedTreeMap setting : settings) {
                if (setting.containsKey("Enumerations")) {
                    List<LinkedTreeMap> enumerations = (List<LinkedTreeMap>)
                            setting.get("Enumerations");
                    if (enumerations != null) {
                        for (LinkedTreeMap enumeration : enumerations) {
                            // The enumeration value is a JSON string, parsed with org.json;
                            // machineAttrValue selects the entity inside its Entities object.
                            if (enumeration.containsKey("XCat.ConfigSetApplianceCapability")) {
                                String string = (String) enumeration.get("XCat.ConfigSetApplianceCapability");

                                try {
                                    JSONObject epic = new JSONObject(string);
                                    JSONObject entity = epic.getJSONObject("Entities");
                                    JSONObject attribute = entity.getJSONObject(machineAttrValue);
                                    JSONObject atrObject = attribute.getJSONObject("Attributes");
                                    // getJSONArray throws when a key is missing. A missing
                                    // CycleSetCommonMode therefore skips the frozen-bake and
                                    // easy-convect arrays for this enumeration, while names
                                    // already added stay in the list.
                                    JSONArray setCommonMode = atrObject.getJSONArray("CycleSetCommonMode");
                                    if (setCommonMode != null) {
                                        for (int s = 0; s < setCommonMode.length(); s++) {
                                            modes.add(setCommonMode.getString(s));
                                        }
                                    }
                                    JSONArray setFrozenCycle = atrObject.getJSONArray("CycleSetFrozenBakeFood");
                                    if (setFrozenCycle != null) {
                                        for (int s = 0; s < setFrozenCycle.length(); s++) {
                                            modes.add(setFrozenCycle.getString(s));
                                        }
                                    }


                                    JSONArray easyConvectCycle = atrObject.getJSONArray("CycleSetEasyConvectFood");
                                    if (easyConvectCycle != null) {
                                        for (int s = 0; s < easyConvectCycle.length(); s++) {
                                            modes.add(easyConvectCycle.getString(s));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modes;
    }

    /**
     * Unlike the oven variants, every early exit here returns the empty list, never null.
     */
    public List<LinkedTreeMap<String, String>> getMicrowaveRelationalModelCycles() {
        List<LinkedTreeMap<String, String>> modes = new ArrayList<>();
        try {
            List<Capability> capabilityList = getDdmResponse().getPersonality().getCapability();
            if (capabilityList == null || capabilityList.size() <= 0) {
                return modes;
            }
            Capability cap = capabilityList.get(0);
            if (cap.getmModeTemperatureCapabilityData() == null)
                return modes;
            if (!cap.getmModeTemperatureCapabilityData().getAsJsonObject().has("EntityCapability"))
                return modes;
            JsonObject entityCapability = capabilityList.get(0).getmModeTemperatureCapabilityData().getAsJsonObject().get("EntityCapability").getAsJsonObject();
            if (entityCapability == null || entityCapability.get("ModeTemperatures").getAsJsonArray().size() <= 0)
                return modes;
            JsonArray je = entityCapability.getAsJsonObject().get("ModeTemperatures").getAsJsonArray();
            JsonArray jArray2 = null;
            // If several entries carry MwoTemperatures, the last one wins. If none does, jArray2
            // stays null, the loop below throws, and the outer catch returns the list as it
            // stands.
            for (int i = 0; i < je.size(); i++) {
                if (je.get(i).getAsJsonObject().has("MwoTemperatures")) {
                    jArray2 = je.get(i).getAsJsonObject().get("MwoTemperatures").getAsJsonArray();
                }
            }
            for (int j = 0; j < jArray2.size(); j++) {
                LinkedTreeMap<String, String> a = new LinkedTreeMap<>();
                String key = "";
                String value = jArray2.get(j).getAsJsonObject().toString();
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    Iterator<String> iterator = jsonObject.keys();
                    // key stays empty unless a mode set key is found
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (next.contains("Mwo_ModeSet")) {
                            key = next;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each result map holds exactly one entry, whose value is the full JSON text of
                // that temperature entry. Example: {"Mwo_ModeSetX":…,"Max":…} is stored under
                // "Mwo_ModeSetX".
                a.put(key, value);
                modes.add(a);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modes;
    }

    private JsonObject getEntityCapability(JsonElement toJsonTree) {
        JsonObject entityCapability = null;
        try {
            List<Capability> capabilityList = getDdmResponse().getPersonality().getCapability();
            if (capabilityList == null || capabilityList.size() <= 0) {
                return null;
            }
            Capability cap = capabilityList.get(0);
            if (cap.getmModeTemperatureCapabilityData() == null) {
                return null;
            }
            if (!cap.getmModeTemperatureCapabilityData().getAsJsonObject().has("EntityCapability")) {
                return null;
            }
            entityCapability = capabilityList.get(0).getmModeTemperatureCapabilityData().getAsJsonObject().get("EntityCapability").getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entityCapability;
    }

    /**
     * Returns null when a level of the capability is absent. Returns an empty list only when a
     * cast or lookup throws.
     */
    public List<LinkedTreeMap<String, String>> getMicrowaveRelationalPowerLevelModelCycles() {
        try {

            LinkedTreeMap capability = (LinkedTreeMap) getMachineAttributeString("Relational", "CapabilityModeTemperatures", "");
            if (capability == null) {
                return null;
            }
            LinkedTreeMap entityCapability = (LinkedTreeMap) capability.get("EntityCapability");
            if (entityCapability == null) {
                return null;

            }
            List<LinkedTreeMap<String, String>> modeTemperatures = (List<LinkedTreeMap<String, String>>) entityCapability.get("ModeTemperatures");
            if (modeTemperatures == null) {
                return null;
            }
            // Index 1 of ModeTemperatures is expected to hold the MeatProbeTemperatures list.
            // Without it, the outer ModeTemperatures list is returned unchanged.
            if (modeTemperatures != null && !modeTemperatures.isEmpty() && modeTemperatures.size() > 1 && modeTemperatures.get(1).containsKey("MeatProbeTemperatures"))
                modeTemperatures = (List<LinkedTreeMap<String, String>>) ((LinkedTreeMap) ((List) ((LinkedTreeMap) ((LinkedTreeMap) getMachineAttributeString("Relational",
                        "CapabilityModeTemperatures", "")).get("EntityCapability")).get("ModeTemperatures")).get(1)).get("MeatProbeTemperatures");

            return modeTemperatures;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Results are keyed by each attribute's M2M name, in the input map's iteration order. Two
     * attributes sharing an M2M name leave only the later one.
     */
    public Map<String, List<String>> getMicrowaveRelationalSetApplianceCycles(Map<String, ApplianceDataModel.Attribute> microwaveModeSet) {
        Map<String, List<String>> modes = new LinkedHashMap<>();
        try {
            for (int i = 0; i < microwaveModeSet.size(); i++) {
                String machineAttrValue = microwaveModeSet.get(microwaveModeSet.keySet().toArray()[i]).getM2MAttributeName();
                ApplianceDataModel.Attribute data = microwaveModeSet.get(microwaveModeSet.keySet().toArray()[i]);
                if (data != null && data.getEnumValues() != null) {
                    // The list holds the enum value keys in the enum map's own order. For example,
                    // keys {"Low","High"} become ["Low","High"].
                    modes.put(machineAttrValue, Arrays.asList(data.getEnumValues().keySet().toArray(new String[data
                            .getEnumValues().keySet().size()])));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modes;
    }

    /**
     * Collects the values of the Mwo attribute whose name matches setMode, ignoring case, and
     * skips "Idle". Path:
     * EntityCapability.Settings[1].Enumerations[0].XCat_ConfigSetApplianceCapability.Entities.Mwo.Attributes.
     */
    public LinkedList<String> getIncludeCyclesList(final String setMode) {
        final LinkedList<String> enumCycle = new LinkedList<>();
        try {
            List<Capability> caps = getDdmResponse().getPersonality().getCapability();
            if (caps == null || caps.size()<= 0) {
                return enumCycle;
            }
            // Any capabilities after the first are ignored.
            final Capability capability = caps.get(0);
            if (capability.getmSettingsCapabilityData() != null) {

                if (capability.getmSettingsCapabilityData().getAsJsonObject().has("EntityCapability")) {
                    JsonObject json = capability.getmSettingsCapabilityData()
                            .getAsJsonObject().get("EntityCapability").getAsJsonObject();
                    if (json != null && json.get("Settings").getAsJsonArray().size() > 0) {
                        // Enumerations are read from the second Settings entry (index 1), not the
                        // first.
                        if (json.getAsJsonObject().get("Settings").getAsJsonArray().get(1).getAsJsonObject().has("Enumerations")) {
                            JsonArray attributes = json.get("Settings").getAsJsonArray().get(1).
                                    getAsJsonObject().get("Enumerations").getAsJsonArray();
                            if (attributes != null && attributes.size() > 0) {
                                JsonObject json2 = attributes.get(0).getAsJsonObject().get("XCat_ConfigSetApplianceCapability")
                                        .getAsJsonObject();
                                if (json2 != null) {
                                    JsonObject entitiesJsonObject = json2.get("Entities").getAsJsonObject();
                                    if (entitiesJsonObject.has("Mwo")) {
                                        JsonObject upperCavityJsonObj = entitiesJsonObject.get("Mwo").getAsJsonObject().get("Attributes").getAsJsonObject();
                                        // Every attribute is scanned. Names that differ only in
                                        // case all match setMode, and their values are appended in
                                        // iteration order.
                                        for (final Object o : upperCavityJsonObj.entrySet()) {
                                            final Map.Entry pairs = (Map.Entry) o;
                                            final String key = (String) pairs.getKey();
                                            final JsonArray array = ((JsonElement) pairs.getValue()).getAsJsonArray();
                                            if (key.equalsIgnoreCase(setMode) && array != null) {
                                                // collect every mode of the matching attribute except Idle
                                                for (int setModeIndex = 0; setModeIndex < array.size(); setModeIndex++) {
                                                    if (!array.get(setModeIndex).getAsString().equalsIgnoreCase("Idle")) {
                                                        enumCycle.add(array.get(setModeIndex).getAsString());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception exp) {
            // A missing member or a wrong JSON type ends parsing here. Values already collected
            // are still returned.
            exp.printStackTrace();
        }

        return enumCycle;
    }

    /**
     * Turns each ModeQuantities entry into a one-entry map from its Mwo_ModeSet key to the entry's
     * JSON text. For example, {"Mwo_ModeSetCook":[..]} becomes {"Mwo_ModeSetCook" ->
     * "{\"Mwo_ModeSetCook\":[..]}"}.
     */
    public List<LinkedTreeMap<String, String>> getOvenRelationalModelPortionCycles() {
        List<LinkedTreeMap<String, String>> ovenPortionList = new ArrayList<>();
        try {
            List<Capability> caps = getDdmResponse().getPersonality().getCapability();
            if (caps == null || caps.size()<= 0) {
                return ovenPortionList;
            }
            final Capability capability = caps.get(0);
            if (capability.getmModeQuantityCapabilityData() != null) {

                if (capability.getmModeQuantityCapabilityData().getAsJsonObject().has("EntityCapability")) {
                    JsonObject json = capability.getmModeQuantityCapabilityData()
                            .getAsJsonObject().get("EntityCapability").getAsJsonObject();
                    if (json != null && json.getAsJsonObject().has("ModeQuantities") && json.get("ModeQuantities").getAsJsonArray().size() > 0) {

                        JsonArray modeQuantitiesArray = json.get("ModeQuantities").getAsJsonArray();

                        for (int i = 0; i < modeQuantitiesArray.size(); i++) {
                            LinkedTreeMap<String, String> portionList = new LinkedTreeMap<>();

                            // keyed by the first key that names a Mwo_ModeSet, or "" if none
                            String setModeName = "";
                            // Re-serialised so that org.json can walk the keys. The same text is
                            // stored as the map value.
                            String cycle = modeQuantitiesArray.get(i).getAsJsonObject().toString();
                            try {
                                JSONObject jsObject = new JSONObject(cycle);
                                Iterator<String> keys = jsObject.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // This is a substring test, so any key containing Mwo_ModeSet
                                    // qualifies, and the first one found wins.
                                    if (key.contains("Mwo_ModeSet")) {
                                        setModeName = key;
                                        break;
                                    }
                                }

                            } catch (Exception e) {
                                // A parse failure still adds the entry, keyed by "".
                                e.printStackTrace();
                            }
                            // Entries with no matching key are all keyed by "". The list keeps one
                            // map per entry, so those entries do not overwrite each other.
                            portionList.put(setModeName, cycle);

                            ovenPortionList.add(portionList);
                        }
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return ovenPortionList;
    }

    /**
     * Each ModeTimes entry's "Name" value names the key that holds its cycle list. Those lists are
     * concatenated in entry order.
     */
    public List<OvenCycles> getOvenRelationalModelTimeCycles() {
        List<OvenCycles> ovenCyclesList = new ArrayList<>();
        List<OvenCycles> cycle;
        try {
            LinkedTreeMap<String, Object> getEntityList = this.getMachineAttributeString("Relational", "CapabilityModeTimes", "");
            LinkedTreeMap<String,List<LinkedTreeMap<String,Object>>> modeTimes = (LinkedTreeMap<String, List<LinkedTreeMap<String, Object>>>) getEntityList.get("EntityCapability");
            // Returns null, not an empty list, when EntityCapability is absent. Callers must
            // handle both.
            if (modeTimes == null) {
                return null;
            }
            List<LinkedTreeMap<String, Object>> list = modeTimes.get("ModeTimes");

            if (list == null || list.isEmpty()) {
                return ovenCyclesList;
            }

            for (int i = 0; i < list.size(); i++) {
                String setModeName = (String) list.get(i).get("Name");
                if (list.get(i).containsKey(setModeName)) {
                    getEntityList = this.getMachineAttributeString("Relational", "CapabilityModeTimes", "");
                    modeTimes = (LinkedTreeMap<String, List<LinkedTreeMap<String, Object>>>) getEntityList.get("EntityCapability");
                    list = modeTimes.get("ModeTimes");
                    List<?> cycleSetModes = (List<?>) list.get(i).get(setModeName);
                    // A Gson round trip turns the generic maps into OvenCycles. The TypeToken
                    // supplies the element type that erasure drops.
                    JsonArray infoCycle = new Gson().toJsonTree(cycleSetModes).getAsJsonArray();
                    Type listType = new TypeToken<List<OvenCycles>>() {
                    }.getType();
                    cycle = new Gson().fromJson(infoCycle, listType);
                    ovenCyclesList.addAll(cycle);
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return ovenCyclesList;
    }

    /**
     * Same keying as getOvenRelationalModelPortionCycles, but reads the MicrowaveCavity array
     * inside ModeCookTime's ModeTimes.
     */
    public List<LinkedTreeMap<String, String>> getMicrowaveRelationalModelTimeCycles() {
        List<LinkedTreeMap<String, String>> microwavePortionList = new ArrayList<>();
        try {
            List<Capability> caps = getDdmResponse().getPersonality().getCapability();
            if (caps == null || caps.size()<= 0) {
                return microwavePortionList;
            }
            final Capability capability = caps.get(0);
            if (capability.getmModeCookTimeCapabilityData() != null) {

                if (capability.getmModeCookTimeCapabilityData().getAsJsonObject().has("EntityCapability")) {
                    JsonObject json = capability.getmModeCookTimeCapabilityData()
                            .getAsJsonObject().get("EntityCapability").getAsJsonObject();
                    if (json != null && json.get("ModeTimes").getAsJsonArray().size() > 0) {

                        JsonArray modeTimeArray = json.getAsJsonObject().get("ModeTimes").getAsJsonArray();
                        JsonArray modeQuantitiesArray = null;

                        // There is no break, so the last ModeTimes entry with a MicrowaveCavity
                        // supplies the array.
                        for (int j=0; j<modeTimeArray.size(); j++) {
                            if(modeTimeArray.get(j).getAsJsonObject().has("MicrowaveCavity")){
                                modeQuantitiesArray = modeTimeArray.get(j).getAsJsonObject().get("MicrowaveCavity").getAsJsonArray();
                            }
                        }


                        for (int i = 0; i < modeQuantitiesArray.size(); i++) {
                            LinkedTreeMap<String, String> portionList = new LinkedTreeMap<>();

                            String setModeName = "";
                            String cycle = modeQuantitiesArray.get(i).getAsJsonObject().toString();
                            try {
                                JSONObject jsObject = new JSONObject(cycle);
                                Iterator<String> keys = jsObject.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    if (key.contains("Mwo_ModeSet")) {
                                        setModeName = key;
                                        break;
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            portionList.put(setModeName, cycle);

                            microwavePortionList.add(portionList);
                        }
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return microwavePortionList;
    }

    /**
     * Only "OvenUpperCavity" uses the upper-cavity parser. Any other name uses the lower-cavity
     * one.
     */
    public List<OvenCycles> getOvenCycles(String cavityName) {
        List<OvenCycles> ovenCyclesList = new ArrayList<>();
        try {
            LinkedHashMap<String, ApplianceDataModel.EnumValue> cpdsCycles = getCyclesList(cavityName);
            if(cpdsCycles == null || cpdsCycles.isEmpty()){
               return ovenCyclesList;
            }
            List<OvenCycles> ovenCycles;
            if(cavityName.equalsIgnoreCase("OvenUpperCavity")) {
                ovenCycles = getOvenCycles(cpdsCycles);
            }else{
                ovenCycles = getOvenCyclesLowerCavity(cpdsCycles);
            }
            if(ovenCycles == null || ovenCycles.isEmpty()) {
                return ovenCyclesList;
            }
            // Capability setting names act as an allow-list. When there are none, every parsed
            // cycle is returned unfiltered.
            List<String> eccCycles = getOvenCycleNamesFromCapabilitySettings(cavityName);
            if(eccCycles == null || eccCycles.isEmpty()) {
                ovenCyclesList.addAll(ovenCycles);
                return ovenCyclesList;
            }
            // get Names from Cycles and compare

            for( OvenCycles ovenCycle :ovenCycles){

                // Filtering only recognises the upper and lower cavity names. For any other
                // cavityName with a non-empty allow-list, the result is empty.
                if(cavityName.equalsIgnoreCase("OvenUpperCavity")) {
                    // List.contains is a case-sensitive exact match, unlike the ignore-case match
                    // in getIncludeCyclesList.
                    if(eccCycles.contains(ovenCycle.getOvenUpperCavityCycleSetmode())) {
                        ovenCyclesList.add(ovenCycle);
                    }
                }else if(cavityName.equalsIgnoreCase("OvenLowerCavity")){
                    if(eccCycles.contains(ovenCycle.getOvenLowerCavityCycleSetmode())) {
                        ovenCyclesList.add(ovenCycle);
                    }
                }
            }
        }catch (Exception exp){
            // Cycles added before the exception are still returned.
            exp.printStackTrace();
        }
        return ovenCyclesList;
    }

    /**
     * Builds one OvenUpperCavityCycles per supported mode of the named cavity, taken from three
     * cycle sets (common mode, frozen bake, easy convect). Each cycle gets cook time limits and
     * temperature limits only where the capability data lists them for that mode. The result is
     * empty when the DDM response has no capability entry or when no listed mode name matches a
     * data model enum.
     */
    public List<OvenUpperCavityCycles> parseCapabililtyData(Context context,String cavityName) {
        // Each list stays null when its attribute is absent or empty; later steps treat null the
        // same as "no modes for this set".
        List<String> cycleSetCommonModes = null,cycleSetFrozenModes = null,cycleSetEasyConvectModes = null;
        // Only the first capability entry is read, here and in the limit parsing further down.
        if (this.ddmResponse.getPersonality().getCapability() != null && this.ddmResponse.getPersonality().getCapability().size() > 0) {
            JsonObject settingsCapabilityDataJsonObject = this.ddmResponse.getPersonality().getCapability().get(0).getmSettingsCapabilityData().getAsJsonObject();
            JsonObject entityCapabilityJsonObject = settingsCapabilityDataJsonObject.get("EntityCapability").getAsJsonObject();
            JsonArray settingsJsonArray = entityCapabilityJsonObject.get("Settings").getAsJsonArray();
            if (settingsJsonArray != null && settingsJsonArray.size() > 0) {
                // The enumerations are taken from the second Settings entry (index 1), and only
                // its first enumeration object is searched for the cavity entities.
                JsonArray enumerationsJsonArray = settingsJsonArray.get(1).getAsJsonObject().get("Enumerations").getAsJsonArray();
                if (enumerationsJsonArray != null && enumerationsJsonArray.size() > 0) {
                    JsonObject xCatElementJsonObject = enumerationsJsonArray.get(0).getAsJsonObject().get("XCat_ConfigSetApplianceCapability").getAsJsonObject();
                    if (xCatElementJsonObject != null) {
                        JsonObject entitiesJsonObject = xCatElementJsonObject.get("Entities").getAsJsonObject();
                        if (entitiesJsonObject.has(cavityName)) {
                            JsonObject ovenUpperCavityJsonObject = entitiesJsonObject.get(cavityName).getAsJsonObject();
                            JsonObject attributesJsonObject = ovenUpperCavityJsonObject.get("Attributes").getAsJsonObject();
                            if (attributesJsonObject.has("CycleSetCommonMode")) {
                                JsonArray cycleSetCommonModeArray =attributesJsonObject.get("CycleSetCommonMode").getAsJsonArray();

                                if(cycleSetCommonModeArray != null  && cycleSetCommonModeArray.size() > 0){
                                    cycleSetCommonModes = new ArrayList<>();
                                    for (int i = 0; i < cycleSetCommonModeArray.size(); i++) {
                                        // Idle is not an offered cycle, so it is dropped. Every
                                        // other name is kept in array order, duplicates included.
                                        if (!cycleSetCommonModeArray.get(i).getAsString().equals("CommonModeIdle")) {
                                            cycleSetCommonModes.add(cycleSetCommonModeArray.get(i).getAsString());
                                        }

                                    }
                                }
                            }
                            if (attributesJsonObject.has("CycleSetFrozenBakeFood")) {
                                JsonArray cycleSetFrozenModeArray =attributesJsonObject.get("CycleSetFrozenBakeFood").getAsJsonArray();
                                if(cycleSetFrozenModeArray != null  && cycleSetFrozenModeArray.size() > 0){
                                    cycleSetFrozenModes = new ArrayList<>();
                                    for (int i = 0; i < cycleSetFrozenModeArray.size(); i++) {
                                        if (!cycleSetFrozenModeArray.get(i).getAsString().equals("FrozenBakeFoodIdle")) {
                                            cycleSetFrozenModes.add(cycleSetFrozenModeArray.get(i).getAsString());
                                        }
                                    }
                                }
                            }
                            if (attributesJsonObject.has("CycleSetEasyConvectFood")) {
                                JsonArray cycleSetEasyConvectionModeArray =attributesJsonObject.get("CycleSetEasyConvectFood").getAsJsonArray();
                                if(cycleSetEasyConvectionModeArray != null  && cycleSetEasyConvectionModeArray.size() > 0){
                                    cycleSetEasyConvectModes = new ArrayList<>();
                                    for (int i = 0; i < cycleSetEasyConvectionModeArray.size(); i++) {
                                        if (!cycleSetEasyConvectionModeArray.get(i).getAsString().equals("EasyConvectFoodIdle")) {
                                            cycleSetEasyConvectModes.add(cycleSetEasyConvectionModeArray.get(i).getAsString());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Maps each numeric enum key (as text) to its mode name, only for names the capability
        // data lists. The data model enum looks like key to name, so names are matched against the
        // map values, not the keys.
        Map<String, String> cycleSetCommonEnums = new HashMap<String, String>();
        WCloudGetDDMResponse ddmResponse = getDdmResponse();
        // The data model attribute name is the cavity prefix plus the cycle set. For example,
        // "OvenUpperCavity" gives "OvenUpperCavity_CycleSetCommonMode".
        ApplianceDataModel.Attribute attributeCycleSetCommonEnum = (null != ddmResponse && null != ddmResponse.getDataModel() && null != ddmResponse.getDataModel().getAttributes()) ? WCloudUtils.getAttributeDDM(cavityName+"_CycleSetCommonMode", ddmResponse.getDataModel().getAttributes()) : null;
        Map<String, String> cycleSetCommonEnumValues = (null != attributeCycleSetCommonEnum && null != attributeCycleSetCommonEnum.getEnumValues() && attributeCycleSetCommonEnum.getEnumValues().size() > 0) ? attributeCycleSetCommonEnum.getEnumValues() : null;


        if (null != cycleSetCommonEnumValues && null != cycleSetCommonModes && cycleSetCommonModes.size() > 0) {
            for (int i= 0; i < cycleSetCommonModes.size();i++){
                for (Map.Entry<String, String> enumValues : cycleSetCommonEnumValues.entrySet()) {
                    if (cycleSetCommonModes.get(i).equals(enumValues.getValue())) {
                        //common mode enum key : enumvalue
                        cycleSetCommonEnums.put(enumValues.getKey(),enumValues.getValue());
                        // The first entry whose name matches wins. Since enum values come from a
                        // HashMap, if two keys carry the same name, which key is kept is not
                        // defined. A name listed twice in the capability data yields one entry,
                        // because the map key repeats.
                        break;
                    }
                }
            }
        }

        Map<String, String> cycleSetFrozenEnums = new HashMap<String, String>();

        ApplianceDataModel.Attribute attributeCycleSetFrozenEnum = (null != ddmResponse && null != ddmResponse.getDataModel() && null != ddmResponse.getDataModel().getAttributes()) ? WCloudUtils.getAttributeDDM(cavityName+"_CycleSetFrozenBakeFood", ddmResponse.getDataModel().getAttributes()) : null;
        Map<String, String> cycleSetFrozenEnumValues = (null != attributeCycleSetFrozenEnum && null != attributeCycleSetFrozenEnum.getEnumValues() && attributeCycleSetFrozenEnum.getEnumValues().size() > 0) ? attributeCycleSetFrozenEnum.getEnumValues() : null;

        if (null != cycleSetFrozenEnumValues && null != cycleSetFrozenModes && cycleSetFrozenModes.size() > 0) {
            for (int i= 0; i < cycleSetFrozenModes.size();i++){
                for (Map.Entry<String, String> enumValues : cycleSetFrozenEnumValues.entrySet()) {
                    if (cycleSetFrozenModes.get(i).equals(enumValues.getValue())) {
                        //frozen bake enum key : enumvalue
                        cycleSetFrozenEnums.put(enumValues.getKey(),enumValues.getValue());
                        break;
                    }
                }
            }
        }
        Map<String, String> cycleSetEasyConvectEnums = new HashMap<String, String>();

        ApplianceDataModel.Attribute attributeCycleSetEasyConvectEnum = (null != ddmResponse && null != ddmResponse.getDataModel() && null != ddmResponse.getDataModel().getAttributes()) ? WCloudUtils.getAttributeDDM(cavityName+"_CycleSetEasyConvectFood", ddmResponse.getDataModel().getAttributes()) : null;
        Map<String, String> cycleSetEasyConvectEnumValues = (null != attributeCycleSetEasyConvectEnum && null != attributeCycleSetEasyConvectEnum.getEnumValues() && attributeCycleSetEasyConvectEnum.getEnumValues().size() > 0) ? attributeCycleSetEasyConvectEnum.getEnumValues() : null;

        if (null != cycleSetEasyConvectEnumValues && null != cycleSetEasyConvectModes && cycleSetEasyConvectModes.size() > 0) {
            for (int i= 0; i < cycleSetEasyConvectModes.size();i++){
                for (Map.Entry<String, String> enumValues : cycleSetEasyConvectEnumValues.entrySet()) {
                    if (cycleSetEasyConvectModes.get(i).equals(enumValues.getValue())) {
                        //easy convect enum key : enumvalue
                        cycleSetEasyConvectEnums.put(enumValues.getKey(),enumValues.getValue());
                        break;
                    }
                }
            }
        }


        // Output order is common modes, then frozen bake, then easy convect. Within each set the
        // order follows HashMap iteration of the enum map, not the order in the capability array.
        List<OvenUpperCavityCycles> ovenUpperCavityCyclesArrayList = new ArrayList<OvenUpperCavityCycles>();
        if (ddmResponse.getPersonality().getCapability() != null && ddmResponse.getPersonality().getCapability().size() > 0) {
            JsonElement modeTemperatureCapData = ddmResponse.getPersonality().getCapability().get(0).getmModeTemperatureCapabilityData();
            List<OvenUpperCavityModeTemperatues> modeTemperatuesList = null;
            List<OvenUpperCavityModeTimes> modeTimesList = null;

            if (modeTemperatureCapData != null) {
                // Only the first ModeTemperatures entry is read for any cavity; the cavity is told
                // apart by the prefixed keys inside each OvenTemperatures element.
                JsonArray modeTemperatures = modeTemperatureCapData.getAsJsonObject().get("EntityCapability").getAsJsonObject().get("ModeTemperatures").getAsJsonArray();
                if (modeTemperatures != null && modeTemperatures.size() > 0) {


                    JsonArray ovenTemperatures = modeTemperatures.get(0).getAsJsonObject().get("OvenTemperatures").getAsJsonArray();

                    // Each element is sorted by the first cycle key it has, checked in the order
                    // common, frozen bake, easy convect. An element with none of the three keys is
                    // skipped. The other cycle fields stay at 0, which later steps read as "not
                    // this set".
                    modeTemperatuesList = new ArrayList<OvenUpperCavityModeTemperatues>();
                    for (int i = 0; i < ovenTemperatures.size(); i++) {
                        JsonObject ovenTemperatureJson = ovenTemperatures.get(i).getAsJsonObject();

                        OvenUpperCavityModeTemperatues ovenUpperCavityModeTemperatues = new OvenUpperCavityModeTemperatues();
                        if (ovenTemperatureJson.has(cavityName+"_CycleSetCommonMode")) {

                            ovenUpperCavityModeTemperatues.OvenUpperCavity_CycleSetCommonMode = ovenTemperatureJson.get(cavityName+"_CycleSetCommonMode").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempDefault = ovenTemperatureJson.get("ConfigCavity_SetTempDefault").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMax = ovenTemperatureJson.get("ConfigCavity_SetTempMax").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMin = ovenTemperatureJson.get("ConfigCavity_SetTempMin").getAsInt();
                            modeTemperatuesList.add(ovenUpperCavityModeTemperatues);

                        }
                        else if (ovenTemperatureJson.has(cavityName+"_CycleSetFrozenBakeFood")) {

                            ovenUpperCavityModeTemperatues.OvenUpperCavity_CycleSetFrozenBakeFood = ovenTemperatureJson.get(cavityName+"_CycleSetFrozenBakeFood").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempDefault = ovenTemperatureJson.get("ConfigCavity_SetTempDefault").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMax = ovenTemperatureJson.get("ConfigCavity_SetTempMax").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMin = ovenTemperatureJson.get("ConfigCavity_SetTempMin").getAsInt();
                            modeTemperatuesList.add(ovenUpperCavityModeTemperatues);

                        }else  if(ovenTemperatureJson.has(cavityName+"_CycleSetEasyConvectFood")){
                            ovenUpperCavityModeTemperatues.OvenUpperCavity_CycleSetEasyConvectFood = ovenTemperatureJson.get(cavityName+"_CycleSetEasyConvectFood").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempDefault = ovenTemperatureJson.get("ConfigCavity_SetTempDefault").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMax = ovenTemperatureJson.get("ConfigCavity_SetTempMax").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMin = ovenTemperatureJson.get("ConfigCavity_SetTempMin").getAsInt();
                            modeTemperatuesList.add(ovenUpperCavityModeTemperatues);
                        }
                    }

                }

            }
            JsonElement modeCookTimeCapData = ddmResponse.getPersonality().getCapability().get(0).getmModeCookTimeCapabilityData();

            if (modeCookTimeCapData != null) {
                JsonArray modeTimes = modeCookTimeCapData.getAsJsonObject().get("EntityCapability").getAsJsonObject().get("ModeTimes").getAsJsonArray();

                JsonArray ovenCavity = null;
                if (modeTimes != null && modeTimes.size() > 0) {
                    // The cook time array is looked up by fixed position: upper cavity at
                    // ModeTimes index 0, lower cavity at index 1. Only these two cavity names
                    // select an array.
                    if (cavityName.equals("OvenUpperCavity")) {
                        ovenCavity = modeTimes.get(0).getAsJsonObject().get("OvenUpperCavity").getAsJsonArray();
                    } else if (cavityName.equals("OvenLowerCavity")) {
                        ovenCavity = modeTimes.get(1).getAsJsonObject().get("OvenLowerCavity").getAsJsonArray();
                    }
                    modeTimesList = new ArrayList<OvenUpperCavityModeTimes>();
                    for (int i = 0; i < ovenCavity.size(); i++) {
                        JsonObject ovenUpperCavityModeTimesJson = ovenCavity.get(i).getAsJsonObject();

                        OvenUpperCavityModeTimes ovenUpperCavityModeTimes = new OvenUpperCavityModeTimes();
                        // Same classification as the temperature elements: the first prefixed
                        // cycle key present decides which field holds the mode value.
                        if (ovenUpperCavityModeTimesJson.has(cavityName+"_CycleSetCommonMode")) {

                            ovenUpperCavityModeTimes.OvenUpperCavity_CycleSetCommonMode = ovenUpperCavityModeTimesJson.get(cavityName+"_CycleSetCommonMode").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMax = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMax").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMin = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMin").getAsInt();
                            modeTimesList.add(ovenUpperCavityModeTimes);
                        } else if (ovenUpperCavityModeTimesJson.has(cavityName+"_CycleSetFrozenBakeFood")) {

                            ovenUpperCavityModeTimes.OvenUpperCavity_CycleSetFrozenBakeFood = ovenUpperCavityModeTimesJson.get(cavityName+"_CycleSetFrozenBakeFood").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMax = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMax").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMin = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMin").getAsInt();
                            modeTimesList.add(ovenUpperCavityModeTimes);
                        }else if (ovenUpperCavityModeTimesJson.has(cavityName+"_CycleSetEasyConvectFood")) {

                            ovenUpperCavityModeTimes.OvenUpperCavity_CycleSetEasyConvectFood = ovenUpperCavityModeTimesJson.get(cavityName+"_CycleSetEasyConvectFood").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMax = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMax").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMin = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMin").getAsInt();
                            modeTimesList.add(ovenUpperCavityModeTimes);
                        }
                    }

                }

            }
            // The enum key is the mode number that the capability elements use. It is parsed after
            // trimming, so a key with surrounding spaces still matches. A non-numeric key throws
            // NumberFormatException.
            if(cycleSetCommonEnums.size() > 0) {
                for (Map.Entry<String, String> cycleSetCommonEnum : cycleSetCommonEnums.entrySet()) {
                    OvenUpperCavityCycles ovenUpperCavityCycles = null;
                    //get mode value
                    int modeValue = Integer.parseInt(cycleSetCommonEnum.getKey().trim());

                    for (int i = 0; i < modeTimesList.size(); i++) {
                        // A value of 0 means the element belongs to another cycle set, so it is
                        // skipped. A mode numbered 0 can therefore never pick up limits.
                        if (modeTimesList.get(i).getOvenUpperCavity_CycleSetCommonMode() != 0) {

                            //match mode value with enum key
                            if (modeValue == modeTimesList.get(i).getOvenUpperCavity_CycleSetCommonMode()) {
                                // The time step creates the cycle. The temperature step below
                                // reuses the same object, so one cycle carries limits from two
                                // separate lists that are matched only by mode number.
                                ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                ovenUpperCavityCycles.setSetMode(modeValue);
                                ovenUpperCavityCycles.setCycleName(cycleSetCommonEnum.getValue());
                                // The label key has the form
                                // "<cavity>_CycleSetCommonMode.EnumValues.<name>.Label". For
                                // "OvenUpperCavity" and "Bake" that is
                                // "OvenUpperCavity_CycleSetCommonMode.EnumValues.Bake.Label". The
                                // raw mode name is passed as the last argument.
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetCommonEnum.getValue() + ".Label", cycleSetCommonEnum.getValue()));
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMax(modeTimesList.get(i).ConfigTime_SetCookTimeMax);
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMin(modeTimesList.get(i).ConfigTime_SetCookTimeMin);
                                // Only the first time element with this mode number is used.
                                break;
                            }
                        }
                    }
                    // j is declared outside the loop so its final value shows whether a
                    // temperature match broke out early.
                    int j = 0;
                    for (j = 0; j < modeTemperatuesList.size(); j++) {
                        if (modeTemperatuesList.get(j).getOvenUpperCavity_CycleSetCommonMode() != 0) {
                            //match mode value with enum key
                            if (modeValue == modeTemperatuesList.get(j).getOvenUpperCavity_CycleSetCommonMode()) {
                                // This is null when the time step found no element for this mode.
                                if (ovenUpperCavityCycles == null) {
                                    ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                }
                                ovenUpperCavityCycles.setSetMode(modeValue);
                                ovenUpperCavityCycles.setCycleName(cycleSetCommonEnum.getValue());
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetCommonEnum.getValue() + ".Label", cycleSetCommonEnum.getValue()));
                                ovenUpperCavityCycles.setConfigCavity_SetTempDefault(modeTemperatuesList.get(j).ConfigCavity_SetTempDefault);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMax(modeTemperatuesList.get(j).ConfigCavity_SetTempMax);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMin(modeTemperatuesList.get(j).ConfigCavity_SetTempMin);
                                break;
                            }
                        }

                    }
                    // j reaches the list size only when no temperature element matched. For
                    // example, with 3 elements and a match at index 1, j is 1 and this block is
                    // skipped; with no match, j is 3. The block then makes sure the cycle exists
                    // with mode, name and label, and keeps any time limits already set. An empty
                    // temperature list always lands here.
                    if (j == modeTemperatuesList.size()) {

                        if (ovenUpperCavityCycles == null) {
                            ovenUpperCavityCycles = new OvenUpperCavityCycles();
                        }
                        ovenUpperCavityCycles.setSetMode(modeValue);
                        ovenUpperCavityCycles.setCycleName(cycleSetCommonEnum.getValue());
                        ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetCommonEnum.getValue() + ".Label", cycleSetCommonEnum.getValue()));
                    }

                    // The cycle is never null at this point: either the temperature match or the
                    // block above has created it. So every mapped enum adds exactly one entry,
                    // even one with no limits.
                    ovenUpperCavityCyclesArrayList.add(ovenUpperCavityCycles);


                }
            }

            // Same steps as the common modes, matched on the frozen bake fields and labelled under
            // the frozen bake key prefix.
            if(cycleSetFrozenEnums.size() > 0) {
                for (Map.Entry<String, String> cycleSetFrozenEnum : cycleSetFrozenEnums.entrySet()) {
                    OvenUpperCavityCycles ovenUpperCavityCycles = null;
                    //get mode value
                    int modeValue = Integer.parseInt(cycleSetFrozenEnum.getKey().trim());
                    for (int i = 0; i < modeTimesList.size(); i++) {
                        if (modeTimesList.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood() != 0) {
                            // A match here also replaces any cycle built earlier in this
                            // iteration, so the first matching time element decides the time
                            // limits.
                            if (modeValue == modeTimesList.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood()) {
                                ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                ovenUpperCavityCycles.setSetMode(modeValue);
                                ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetFrozenBakeFood.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMax(modeTimesList.get(i).ConfigTime_SetCookTimeMax);
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMin(modeTimesList.get(i).ConfigTime_SetCookTimeMin);
                                break;
                            }
                        }
                    }
                    // k is kept outside the loop for the same no-match test as j above.
                    int k = 0;
                    for (k = 0; k < modeTemperatuesList.size(); k++) {
                        if (modeTemperatuesList.get(k).getOvenUpperCavity_CycleSetFrozenBakeFood() != 0) {
                            if (modeValue == modeTemperatuesList.get(k).getOvenUpperCavity_CycleSetFrozenBakeFood()) {
                                if (ovenUpperCavityCycles == null) {
                                    ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                }
                                // This branch sets name, label and temperatures. The mode number
                                // is set here only if the time step already set it, or by the
                                // fallback when nothing matched.
                                ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetFrozenBakeFood.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                                ovenUpperCavityCycles.setConfigCavity_SetTempDefault(modeTemperatuesList.get(k).ConfigCavity_SetTempDefault);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMax(modeTemperatuesList.get(k).ConfigCavity_SetTempMax);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMin(modeTemperatuesList.get(k).ConfigCavity_SetTempMin);
                                break;
                            }

                        }
                    }
                    // The fallback runs only when no temperature element matched, as in the common
                    // mode case.
                    if (k == modeTemperatuesList.size()) {
                        if (ovenUpperCavityCycles == null) {
                            ovenUpperCavityCycles = new OvenUpperCavityCycles();
                        }
                        ovenUpperCavityCycles.setSetMode(modeValue);
                        ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                        ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetFrozenBakeFood.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                    }

                    // Every frozen bake enum adds one cycle, so the list length equals the sum of
                    // the three enum map sizes.
                    ovenUpperCavityCyclesArrayList.add(ovenUpperCavityCycles);
                }
            }

            // Easy convect cycles follow the same steps on the easy convect fields. Their label
            // keys are built with the common mode prefix.
            if(cycleSetEasyConvectEnums.size() > 0) {
                for (Map.Entry<String, String> cycleSetFrozenEnum : cycleSetEasyConvectEnums.entrySet()) {
                    OvenUpperCavityCycles ovenUpperCavityCycles = null;
                    //get mode value
                    int modeValue = Integer.parseInt(cycleSetFrozenEnum.getKey().trim());
                    for (int i = 0; i < modeTimesList.size(); i++) {
                        if (modeTimesList.get(i).getOvenUpperCavity_CycleSetEasyConvectFood() != 0) {
                            if (modeValue == modeTimesList.get(i).getOvenUpperCavity_CycleSetEasyConvectFood()) {
                                ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                ovenUpperCavityCycles.setSetMode(modeValue);
                                ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMax(modeTimesList.get(i).ConfigTime_SetCookTimeMax);
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMin(modeTimesList.get(i).ConfigTime_SetCookTimeMin);
                                break;
                            }
                        }
                    }
                    // k ends at the list size only when no temperature element carried this easy
                    // convect mode number.
                    int k = 0;
                    for (k = 0; k < modeTemperatuesList.size(); k++) {
                        if (modeTemperatuesList.get(k).getOvenUpperCavity_CycleSetEasyConvectFood() != 0) {
                            if (modeValue == modeTemperatuesList.get(k).getOvenUpperCavity_CycleSetEasyConvectFood()) {
                                if (ovenUpperCavityCycles == null) {
                                    ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                }
                                ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                                ovenUpperCavityCycles.setConfigCavity_SetTempDefault(modeTemperatuesList.get(k).ConfigCavity_SetTempDefault);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMax(modeTemperatuesList.get(k).ConfigCavity_SetTempMax);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMin(modeTemperatuesList.get(k).ConfigCavity_SetTempMin);
                                break;
                            }

                        }
                    }
                    // As above, this fallback guarantees a non-null cycle before it is added.
                    if (k == modeTemperatuesList.size()) {
                        if (ovenUpperCavityCycles == null) {
                            ovenUpperCavityCycles = new OvenUpperCavityCycles();
                        }
                        ovenUpperCavityCycles.setSetMode(modeValue);
                        ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                        ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                    }

                    ovenUpperCavityCyclesArrayList.add(ovenUpperCavityCycles);
                }
            }

        }
        // The list is never null. It is empty when no enum maps matched or when there is no
        // capability entry.
        return ovenUpperCavityCyclesArrayList;
    }


    /**
     * Builds the cycle list for one cavity from the stored DDM response. ddmResponse and its
     * personality must be set before calling, since both are dereferenced without a null check. A
     * capability list that is null or empty yields an empty list.
     */
    public List<OvenUpperCavityCycles> parseCapabililtyDataCto(Context context, String cavity, String applianceModelKey) {



        Map<String, String> cycleMyPicksName = new HashMap<>();

        Map<String, String> cycleFrozenBakeFoodName = new HashMap<>();
        Map<String, String> cycleEasyConvectFoodName = new HashMap<>();

        ArrayList<String> amCycleNamesList = new ArrayList<>();
        ArrayList<String> amCleanlinessValuesList = new ArrayList<>();
        ArrayList<String> amRemainingCookTimeList = new ArrayList<>();
        ArrayList<String> amAccessMinPlacementsSensingList = new ArrayList<>();
        ArrayList<String> amAccessDuringCookPizzaCookingList = new ArrayList<>();

        ArrayList<String> amAccessDuringCookRackList = new ArrayList<>();

        ArrayList<String> amAccessMaxPlacementsSensingList = new ArrayList<>();

        ArrayList<String> amPizzaCookingList = new ArrayList<>();
        ArrayList<String> amRackSensingList = new ArrayList<>();
        ArrayList<String> amPlacementsSensingList = new ArrayList<>();
        ArrayList<String> amIgnoreProbeRequiredList = new ArrayList<>();


        if (ddmResponse.getPersonality().getCapability() != null && ddmResponse.getPersonality().getCapability().size() > 0) {


            // A failure anywhere in this pizza lookup, such as a missing cavity, map or key, is
            // logged and the rest of the parsing continues.
            try {
                SetOven oven = ddmResponse.getPersonality().getCapability().get(0).getOvenUpperCavity().getSetOven();


                LinkedHashMap<String, AttributeVal> cookingMethods = oven.getCookingMethods();


                LinkedHashMap<String, LinkedHashMap<String, AttributeVal>>  assistedCookingMap  = oven.getAssistedCooking();

                List<String> assistedCookingKeySet = new ArrayList<>(assistedCookingMap.keySet());

                LinkedHashMap<String,AttributeVal> cavitymap = assistedCookingMap.get("Pizza");

                List<String> mapKeySet = new ArrayList<>(cavitymap.keySet());

                String naam = cavitymap.get("OvenUpperCavity_CycleSetConvectBakeFoodConvectBakeFoodPizza").getName();

            } catch (Exception e) {
                Timber.e(TAG,e.getMessage());
            }




            //Cycle Names From Appliance

            JsonObject cycleNamesJsonObject = ddmResponse.getPersonality().getCapability().get(0).getmSettingsCapabilityData().getAsJsonObject();
            // This is outside the try above: a null settings element, or one lacking
            // EntityCapability or Settings, throws to the caller.
            JsonArray cycleNamesJsonArray = cycleNamesJsonObject.get("EntityCapability").getAsJsonObject().get("Settings").getAsJsonArray();
        }

        //Common modes
        Map<String, String> cycleMyPicksMap = new HashMap<>();
        //Frozen Bake Food modes
        Map<String, String> cycleFrozenBakeFoodMap = new HashMap<>();
        //Easy Convect Food modes
        Map<String, String> cycleEasyConvectFoodMap = new HashMap<>();

        //get the enum values of the common modes
        ApplianceDataModel.Attribute amPicksAttObj = null;
        // If the response, data model or attribute list is missing, the enum map keeps its empty
        // default and no common modes are matched.
        if (getDdmResponse() != null && getDdmResponse().getDataModel() != null && getDdmResponse().getDataModel().getAttributes() != null) {
            amPicksAttObj = WCloudUtils.getAttributeDDM(cavity + "_CycleSetCommonMode", getDdmResponse().getDataModel().getAttributes());
            // The default empty map is replaced only by a non-empty enum map, so cycleMyPicksName
            // stays non-null for the loop below.
            if (amPicksAttObj != null && amPicksAttObj.getEnumValues() != null && amPicksAttObj.getEnumValues().size() > 0) {
                cycleMyPicksName = amPicksAttObj.getEnumValues();
            }
        }

        // Each cycle name is matched by value against the enum map and stored under the enum key
        // of the first entry with that value. Repeated names collapse into one map entry. If two
        // enum keys share a value, HashMap iteration order decides which one wins.
        if (cycleMyPicksName != null && amCycleNamesList.size() > 0) {
            for (int i = 0; i < amCycleNamesList.size(); i++) {
                for (Map.Entry<String, String> entry : cycleMyPicksName.entrySet()) {
                    if (amCycleNamesList.get(i).equals(entry.getValue())) {
                        cycleMyPicksMap.put(entry.getKey(), entry.getValue());
                        break;
                    }
                }
            }
        }


        //get the enum values of the Frozen Bake Food modes
        ApplianceDataModel.Attribute amFrozenAttObj = null;
        if (getDdmResponse() != null && getDdmResponse().getDataModel() != null && getDdmResponse().getDataModel().getAttributes() != null) {
            amFrozenAttObj = WCloudUtils.getAttributeDDM(cavity + "_CycleSetFrozenBakeFood", getDdmResponse().getDataModel().getAttributes());
            if (amFrozenAttObj != null && amFrozenAttObj.getEnumValues() != null && amFrozenAttObj.getEnumValues().size() > 0) {
                cycleFrozenBakeFoodName = amFrozenAttObj.getEnumValues();
            }
        }


        //get the enum values of the Easy Convect Food modes
        ApplianceDataModel.Attribute amEasyConvectAttObj = null;
        if (getDdmResponse() != null && getDdmResponse().getDataModel() != null && getDdmResponse().getDataModel().getAttributes() != null) {
            amEasyConvectAttObj = WCloudUtils.getAttributeDDM(cavity + "_CycleSetEasyConvectFood", getDdmResponse().getDataModel().getAttributes());
            if (amEasyConvectAttObj != null && amEasyConvectAttObj.getEnumValues() != null && amEasyConvectAttObj.getEnumValues().size() > 0) {
                cycleEasyConvectFoodName = amEasyConvectAttObj.getEnumValues();
            }
        }


        // This list is returned empty when no capability or no matching mode is found.
        List<OvenUpperCavityCycles> listOvenUpperCavityCycles = new ArrayList<OvenUpperCavityCycles>();
        //read the ConnectivityValue of each capability object
        try {
            // This parses the upper cavity's toString output as JSON text with a top-level
            // "CapabilityObject". If it does not parse, the JSONException is logged and the method
            // carries on.
            JSONObject capsJsonObject = new JSONObject(getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().toString());
            JSONObject capabilityObject = capsJsonObject.getJSONObject("CapabilityObject");
            Iterator<String> keys = capabilityObject.keys();
            while(keys.hasNext()) {
                String key = keys.next();
                try {
                    JSONObject detailsJsonObject = capabilityObject.getJSONObject(key);
                    detailsJsonObject.get("ConnectivityValue");
                    Iterator<String> detailkeys = detailsJsonObject.keys();
                    while (detailkeys.hasNext()) {
                        String detailkey = detailkeys.next();

                    }
                }

                catch (JSONException e) {
                    // entries that are not objects or lack ConnectivityValue are skipped
                }
            }


        } catch (JSONException e) {
            Timber.e(TAG,e.getMessage());
        }

        if (getDdmResponse().getPersonality().getCapability() != null && getDdmResponse().getPersonality().getCapability().size() > 0) {


            JsonElement modeTemperatures = getDdmResponse().getPersonality().getCapability().get(0).getmModeTemperatureCapabilityData();
            List<OvenUpperCavityModeTemperatues> listModeTemp = null;
            if (modeTemperatures != null) {
                JsonObject modeTemperaturesObject = modeTemperatures.getAsJsonObject();
                // Only the first ModeTemperatures element's OvenTemperatures array is read. A
                // payload without EntityCapability or ModeTemperatures throws to the caller,
                // because this path is outside any try.
                JsonArray modeTempJsonArray = modeTemperaturesObject.get("EntityCapability").getAsJsonObject().get("ModeTemperatures").getAsJsonArray();
                if (modeTempJsonArray != null && modeTempJsonArray.size() > 0) {
                    JsonElement modeTempElement = modeTempJsonArray.get(0).getAsJsonObject().get("OvenTemperatures");
                    JsonArray modeTempArray = modeTempElement.getAsJsonArray();
                    listModeTemp = new ArrayList<OvenUpperCavityModeTemperatues>();
                    for (int i = 0; i < modeTempArray.size(); i++) {
                        JsonObject objArray = modeTempArray.get(i).getAsJsonObject();
                        OvenUpperCavityModeTemperatues m = new OvenUpperCavityModeTemperatues();


                        // Each temperature entry is sorted by which of the three cycle-set keys it
                        // carries, tested in this order. An entry carrying several keys is
                        // recorded only under the first, and an entry with none is dropped. With
                        // cavity "OvenUpperCavity", the key tested first is
                        // "OvenUpperCavity_CycleSetCommonMode". Whatever the cavity, the value
                        // lands in the OvenUpperCavity_ field.
                        if (objArray.has(cavity + "_CycleSetCommonMode")) {
                            m.OvenUpperCavity_CycleSetCommonMode = objArray.get(cavity + "_CycleSetCommonMode").getAsInt();
                            // All three ConfigCavity temperature keys must be present and numeric.
                            // A missing key makes get return null and throws, and nothing around
                            // this loop catches it.
                            m.ConfigCavity_SetTempDefault = objArray.get("ConfigCavity_SetTempDefault").getAsInt();
                            m.ConfigCavity_SetTempMax = objArray.get("ConfigCavity_SetTempMax").getAsInt();
                            m.ConfigCavity_SetTempMin = objArray.get("ConfigCavity_SetTempMin").getAsInt();
                            listModeTemp.add(m);
                        } else if (objArray.has(cavity + "_CycleSetFrozenBakeFood")) {
                            m.OvenUpperCavity_CycleSetFrozenBakeFood = objArray.get(cavity + "_CycleSetFrozenBakeFood").getAsInt();
                            m.ConfigCavity_SetTempDefault = objArray.get("ConfigCavity_SetTempDefault").getAsInt();
                            m.ConfigCavity_SetTempMax = objArray.get("ConfigCavity_SetTempMax").getAsInt();
                            m.ConfigCavity_SetTempMin = objArray.get("ConfigCavity_SetTempMin").getAsInt();
                            listModeTemp.add(m);
                        } else if (objArray.has(cavity + "_CycleSetEasyConvectFood")) {
                            m.OvenUpperCavity_CycleSetEasyConvectFood = objArray.get(cavity + "_CycleSetEasyConvectFood").getAsInt();
                            m.ConfigCavity_SetTempDefault = objArray.get("ConfigCavity_SetTempDefault").getAsInt();
                            m.ConfigCavity_SetTempMax = objArray.get("ConfigCavity_SetTempMax").getAsInt();
                            m.ConfigCavity_SetTempMin = objArray.get("ConfigCavity_SetTempMin").getAsInt();

                            listModeTemp.add(m);
                        }
                    }
                }
            }

            // cook time data is read but not parsed, so no mode times are available
            JsonElement modeTimes = getDdmResponse().getPersonality().getCapability().get(0).getmModeCookTimeCapabilityData();
            List<OvenUpperCavityModeTimes> listModeTimes = null;

            if (cycleMyPicksMap.size() > 0) {
                for (Map.Entry<String, String> entry : cycleMyPicksMap.entrySet()) {
                    // Enum keys are numeric strings and are trimmed before parsing, so " 3"
                    // becomes 3. A non-numeric key throws NumberFormatException out of this
                    // method.
                    int key = Integer.parseInt(entry.getKey().trim());
                    String cyclesName = entry.getValue();

                    int i;
                    OvenUpperCavityCycles oC = null;
                    for (i = 0; i < listModeTimes.size(); i++) {
                        // Because of the != 0 guard, an enum key of 0 can never match a time
                        // entry.
                        if (listModeTimes.get(i).getOvenUpperCavity_CycleSetCommonMode() != 0 && key == listModeTimes.get(i).getOvenUpperCavity_CycleSetCommonMode()) {
                            oC = new OvenUpperCavityCycles();
                            oC.setSetMode(key);
                            oC.setCycleName(cyclesName);
                            // The label key is built from the cavity and the cycle name. Cavity
                            // "OvenUpperCavity" with name "Bake" gives
                            // "OvenUpperCavity_CycleSetCommonMode.EnumValues.Bake.Label".
                            // cyclesName is also passed as the last argument.
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetCommonMode.EnumValues." + cyclesName + ".Label", cyclesName));
                            oC.setConfigTime_SetCookTimeMax(listModeTimes.get(i).ConfigTime_SetCookTimeMax);
                            oC.setConfigTime_SetCookTimeMin(listModeTimes.get(i).ConfigTime_SetCookTimeMin);
                            break;
                        }
                    }
                    // i is shared with the time loop and reset here; its final value is read by
                    // the check below.
                    for (i = 0; i < listModeTemp.size(); i++) {
                        // The same != 0 guard applies, so mode 0 always falls through to the
                        // name-only branch below.
                        if (listModeTemp.get(i).getOvenUpperCavity_CycleSetCommonMode() != 0 && key == listModeTemp.get(i).getOvenUpperCavity_CycleSetCommonMode()) {
                            if (oC == null) {
                                oC = new OvenUpperCavityCycles();
                            }
                            oC.setSetMode(key);
                            oC.setCycleName(cyclesName);
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetCommonMode.EnumValues." + cyclesName + ".Label", cyclesName));
                            oC.setConfigCavity_SetTempDefault(listModeTemp.get(i).ConfigCavity_SetTempDefault);
                            oC.setConfigCavity_SetTempMax(listModeTemp.get(i).ConfigCavity_SetTempMax);
                            oC.setConfigCavity_SetTempMin(listModeTemp.get(i).ConfigCavity_SetTempMin);
                            break;
                        }
                    }

                    // After a break the loop index is below the list size, so i equal to the size
                    // means no temperature entry matched this mode. The cycle is then still built
                    // with mode, name and label but no temperatures, so an empty listModeTemp
                    // (size 0, i 0) gives name-only cycles.
                    if (i == listModeTemp.size()) {
                        if (oC == null) {
                            oC = new OvenUpperCavityCycles();
                        }
                        oC.setSetMode(key);
                        oC.setCycleName(cyclesName);
                        oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetCommonMode.EnumValues." + cyclesName + ".Label", cyclesName));

                    }


                    // oC is never null here: either the temperature loop matched and set it, or
                    // the block above created it.
                    listOvenUpperCavityCycles.add(oC);

                }
            }

            // This mirrors the common-mode loop but matches on the FrozenBakeFood field and uses
            // the FrozenBakeFood label key.
            if (cycleFrozenBakeFoodMap.size() > 0) {
                for (Map.Entry<String, String> entry : cycleFrozenBakeFoodMap.entrySet()) {
                    int key = Integer.parseInt(entry.getKey().trim());
                    String cyclesName = entry.getValue();

                    int i;
                    OvenUpperCavityCycles oC = null;
                    for (i = 0; i < listModeTimes.size(); i++) {
                        if (listModeTimes.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood() != 0 && key == listModeTimes.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood()) {
                            oC = new OvenUpperCavityCycles();
                            oC.setSetMode(key);
                            oC.setCycleName(cyclesName);
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetFrozenBakeFood.EnumValues." + cyclesName + ".Label", cyclesName));

                            oC.setConfigTime_SetCookTimeMax(listModeTimes.get(i).ConfigTime_SetCookTimeMax);
                            oC.setConfigTime_SetCookTimeMin(listModeTimes.get(i).ConfigTime_SetCookTimeMin);

                            break;
                        }
                    }

                    for (i = 0; i < listModeTemp.size(); i++) {
                        if (listModeTemp.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood() != 0 && key == listModeTemp.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood()) {
                            if (oC == null) {
                                oC = new OvenUpperCavityCycles();
                            }
                            oC.setCycleName(cyclesName);
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetFrozenBakeFood.EnumValues." + cyclesName + ".Label", cyclesName));
                            oC.setConfigCavity_SetTempDefault(listModeTemp.get(i).ConfigCavity_SetTempDefault);
                            oC.setConfigCavity_SetTempMax(listModeTemp.get(i).ConfigCavity_SetTempMax);
                            oC.setConfigCavity_SetTempMin(listModeTemp.get(i).ConfigCavity_SetTempMin);
                            break;
                        }
                    }

                    if (i == listModeTemp.size()) {
                        if (oC == null) {
                            oC = new OvenUpperCavityCycles();
                        }
                        oC.setSetMode(key);
                        oC.setCycleName(cyclesName);
                        oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetFrozenBakeFood.EnumValues." + cyclesName + ".Label", cyclesName));

                    }

                    listOvenUpperCavityCycles.add(oC);

                }
            }


            // This mirrors the common-mode loop but matches on the EasyConvectFood field.
            if (cycleEasyConvectFoodMap.size() > 0) {
                for (Map.Entry<String, String> entry : cycleEasyConvectFoodMap.entrySet()) {
                    int key = Integer.parseInt(entry.getKey().trim());
                    String cyclesName = entry.getValue();

                    int i;
                    OvenUpperCavityCycles oC = null;
                    for (i = 0; i < listModeTimes.size(); i++) {
                        if (listModeTimes.get(i).getOvenUpperCavity_CycleSetEasyConvectFood() != 0 && key == listModeTimes.get(i).getOvenUpperCavity_CycleSetEasyConvectFood()) {
                            oC = new OvenUpperCavityCycles();
                            oC.setSetMode(key);
                            oC.setCycleName(cyclesName);
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetCommonMode.EnumValues." + cyclesName + ".Label", cyclesName));

                            oC.setConfigTime_SetCookTimeMax(listModeTimes.get(i).ConfigTime_SetCookTimeMax);
                            oC.setConfigTime_SetCookTimeMin(listModeTimes.get(i).ConfigTime_SetCookTimeMin);

                            break;
                        }
                    }

                    for (i = 0; i < listModeTemp.size(); i++) {
                        if (listModeTemp.get(i).getOvenUpperCavity_CycleSetEasyConvectFood() != 0 && key == listModeTemp.get(i).getOvenUpperCavity_CycleSetEasyConvectFood()) {
                            if (oC == null) {
                                oC = new OvenUpperCavityCycles();
                            }
                            oC.setCycleName(cyclesName);
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetCommonMode.EnumValues." + cyclesName + ".Label", cyclesName));

                            oC.setConfigCavity_SetTempDefault(listModeTemp.get(i).ConfigCavity_SetTempDefault);
                            oC.setConfigCavity_SetTempMax(listModeTemp.get(i).ConfigCavity_SetTempMax);
                            oC.setConfigCavity_SetTempMin(listModeTemp.get(i).ConfigCavity_SetTempMin);
                            break;
                        }
                    }

                    if (i == listModeTemp.size()) {
                        if (oC == null) {
                            oC = new OvenUpperCavityCycles();
                        }
                        oC.setSetMode(key);
                        oC.setCycleName(cyclesName);
                        oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity+"_CycleSetCommonMode.EnumValues."+cyclesName+".Label",cyclesName));

                    }

                    listOvenUpperCavityCycles.add(oC);

                }
            }
        }


        // Cycles come in group order: common modes, then frozen bake food, then easy convect food.
        // Within a group the order follows HashMap iteration.
        return listOvenUpperCavityCycles;
    }

    /**
     * Builds the upper cavity cycle list. It first takes the relational cycles that have a mode,
     * then adds one new cycle for each non-idle preheat state not already listed. The result is
     * never null.
     */
    public List<OvenCycles> getOvenCycles(LinkedHashMap<String, ApplianceDataModel.EnumValue> ovenPreHeatStates){
        List<OvenCycles> ovenCycles = new ArrayList<OvenCycles>();
        // Any exception stops the build, and the caller gets only the entries added before it.
        // Examples are a null time list, a null map, a null map value or a non-numeric m2m value.
        try {
            List<OvenCycles> ovenRelationalModelCycles = getOvenRelationalModelCycles();
            List<OvenCycles> ovenRelationalModelCyclesTime = getOvenRelationalModelTimeCycles();
            // With no relational cycles, the list holds only the entries made from the preheat
            // states.
            if (ovenRelationalModelCycles!=null){

                for (OvenCycles currentCycle : ovenRelationalModelCycles){
                    // copy the time limits from the first matching time cycle of the same mode
                    for (OvenCycles currentCycleTime : ovenRelationalModelCyclesTime){
                        // The first non-null of the three mode fields decides which field is
                        // compared. The other two are not tried even when that comparison finds no
                        // match.
                        if (currentCycle.getOvenUpperCavityCycleSetCommonMode()!=null){
                            if (currentCycle.getOvenUpperCavityCycleSetCommonMode().equalsIgnoreCase(currentCycleTime.getOvenUpperCavityCycleSetCommonMode())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                // The first matching time cycle wins, and later ones with the same
                                // mode are ignored.
                                break;
                            }

                        } else if (currentCycle.getOvenUpperCavityCycleSetEasyConvectFood()!=null){
                            if (currentCycle.getOvenUpperCavityCycleSetEasyConvectFood().equalsIgnoreCase(currentCycleTime.getOvenUpperCavityCycleSetEasyConvectFood())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                break;
                            }
                        } else if (currentCycle.getOvenUpperCavityCycleSetFrozenBakeFood()!=null){
                            if (currentCycle.getOvenUpperCavityCycleSetFrozenBakeFood().equalsIgnoreCase(currentCycleTime.getOvenUpperCavityCycleSetFrozenBakeFood())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                break;
                            }

                        }

                    }
                    // Only cycles with a non-empty mode field are kept. Their order value comes
                    // from the preheat state with the same key. Map lookup is exact, unlike the
                    // case-insensitive time match above.
                    if (currentCycle.getOvenUpperCavityCycleSetCommonMode()!=null && !currentCycle.getOvenUpperCavityCycleSetCommonMode().isEmpty()){
                        ApplianceDataModel.EnumValue currentEnumValue = ovenPreHeatStates.get(currentCycle.getOvenUpperCavityCycleSetCommonMode());
                        if (currentEnumValue!=null){
                            String m2mValue = currentEnumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                // A non-numeric value makes parseInt throw. The catch below then
                                // ends the whole build.
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }

                        ovenCycles.add(currentCycle);
                    }
                    if (currentCycle.getOvenUpperCavityCycleSetEasyConvectFood()!=null && !currentCycle.getOvenUpperCavityCycleSetEasyConvectFood().isEmpty()){
                        ApplianceDataModel.EnumValue currentEnumValue = ovenPreHeatStates.get(currentCycle.getOvenUpperCavityCycleSetEasyConvectFood());
                        if (currentEnumValue!=null){
                            String m2mValue = currentEnumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }
                        ovenCycles.add(currentCycle);
                    }
                    if (currentCycle.getOvenUpperCavityCycleSetFrozenBakeFood()!=null && !currentCycle.getOvenUpperCavityCycleSetFrozenBakeFood().isEmpty()){
                        ApplianceDataModel.EnumValue currentEnumValue = ovenPreHeatStates.get(currentCycle.getOvenUpperCavityCycleSetFrozenBakeFood());
                        if (currentEnumValue!=null){
                            String m2mValue = currentEnumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }


                        ovenCycles.add(currentCycle);
                    }
                }
            }

            // LinkedHashMap keeps insertion order, so the new entries are appended in the map's
            // order.
            for (Map.Entry<String, ApplianceDataModel.EnumValue> stringEnumValueEntry : ovenPreHeatStates.entrySet())
            {
                String currentStringOvenPreHeat = stringEnumValueEntry.getKey();

                // idle states are never added as cycles
                if (currentStringOvenPreHeat.equalsIgnoreCase("CommonModeIdle") || currentStringOvenPreHeat.equalsIgnoreCase("EasyConvectFoodIdle")
                        || currentStringOvenPreHeat.equalsIgnoreCase("FrozenBakeFoodIdle")){
                    continue;
                }

                // A preheat state counts as listed when some entry's
                // getOvenUpperCavityCycleSetmode equals its key, ignoring case.
                boolean flag_preHeatExist = false;
                if (!ovenCycles.isEmpty()){
                    for (OvenCycles currentItem : ovenCycles){
                        String aPRecipeModel = currentItem.getOvenUpperCavityCycleSetmode();
                        if (aPRecipeModel!=null){
                            if (aPRecipeModel.equalsIgnoreCase(currentStringOvenPreHeat))
                            {
                                flag_preHeatExist = true;
                                break;
                            }
                        }
                    }
                }
                if (flag_preHeatExist){
                    continue;
                }else {
                    // The new cycle has only an order value and one mode field set. It has no time
                    // limits.
                    OvenCycles currentModelToAdd = new OvenCycles();
                    ApplianceDataModel.EnumValue currentValue = stringEnumValueEntry.getValue();
                    String m2mValue = currentValue.getM2mValue();
                    if (m2mValue!=null && !m2mValue.isEmpty()){
                        currentModelToAdd.setOrderValue(Integer.parseInt(m2mValue));
                    }
                    // Keys that contain none of the three mode names fall back to the common mode
                    // field.
                    String attributeForCycle = getModeAttributeForCycle(currentStringOvenPreHeat);
                    if (attributeForCycle.equalsIgnoreCase("CycleSetCommonMode")){
                        currentModelToAdd.setOvenUpperCavityCycleSetCommonMode(currentStringOvenPreHeat);
                    }else if (attributeForCycle.equalsIgnoreCase("CycleSetEasyConvectFood")){
                        currentModelToAdd.setOvenUpperCavityCycleSetEasyConvectFood(currentStringOvenPreHeat);
                    }else if (attributeForCycle.equalsIgnoreCase("CycleSetFrozenBakeFood")){
                        currentModelToAdd.setOvenUpperCavityCycleSetFrozenBakeFood(currentStringOvenPreHeat);
                    }
                    ovenCycles.add(currentModelToAdd);

                }

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return ovenCycles;
    }

    /**
     * Same as getOvenCycles, but it reads and writes the lower cavity fields. It shares the same
     * relational and time lists.
     */
    public List<OvenCycles> getOvenCyclesLowerCavity(LinkedHashMap<String, ApplianceDataModel.EnumValue> ovenPreHeatStates){
        List<OvenCycles> ovenCycles = new ArrayList<OvenCycles>();
        // Any exception ends the build early and returns the entries added so far, never null.
        try {
            List<OvenCycles> ovenRelationalModelCycles = getOvenRelationalModelCycles();
            List<OvenCycles> ovenRelationalModelCyclesTime = getOvenRelationalModelTimeCycles();
            if (ovenRelationalModelCycles!=null){
                for (OvenCycles currentCycle : ovenRelationalModelCycles){

                    // copy the time limits from the first matching time cycle of the same mode
                    for (OvenCycles currentCycleTime : ovenRelationalModelCyclesTime){
                        // The first non-null lower cavity mode field decides which field is
                        // compared. The others are not tried.
                        if (currentCycle.getOvenLowerCavityCycleSetCommonMode()!=null){
                            if (currentCycle.getOvenLowerCavityCycleSetCommonMode().equalsIgnoreCase(currentCycleTime.getOvenLowerCavityCycleSetCommonMode())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                // The first matching time cycle wins.
                                break;
                            }

                        } else if (currentCycle.getOvenLowerCavityCycleSetEasyConvectFood()!=null){


                            if (currentCycle.getOvenLowerCavityCycleSetEasyConvectFood().equalsIgnoreCase(currentCycleTime.getOvenLowerCavityCycleSetEasyConvectFood())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                break;
                            }

                        } else if (currentCycle.getOvenLowerCavityCycleSetFrozenBakeFood()!=null){

                            if (currentCycle.getOvenLowerCavityCycleSetFrozenBakeFood().equalsIgnoreCase(currentCycleTime.getOvenLowerCavityCycleSetFrozenBakeFood())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                break;
                            }

                        }

                    }
                    // Cycles without a non-empty lower cavity mode are dropped. The order value
                    // lookup uses the exact key.
                    if (currentCycle.getOvenLowerCavityCycleSetCommonMode()!=null && !currentCycle.getOvenLowerCavityCycleSetCommonMode().isEmpty()){

                        ApplianceDataModel.EnumValue enumValue = ovenPreHeatStates.get(currentCycle.getOvenLowerCavityCycleSetCommonMode());
                        if (enumValue!=null){
                            String m2mValue = enumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                // A non-numeric value throws here and ends the whole build.
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }

                        ovenCycles.add(currentCycle);
                    }
                    if (currentCycle.getOvenLowerCavityCycleSetEasyConvectFood()!=null && !currentCycle.getOvenLowerCavityCycleSetEasyConvectFood().isEmpty()){

                        ApplianceDataModel.EnumValue enumValue = ovenPreHeatStates.get(currentCycle.getOvenLowerCavityCycleSetEasyConvectFood());
                        if (enumValue!=null){
                            String m2mValue = enumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }
                        ovenCycles.add(currentCycle);
                    }
                    if (currentCycle.getOvenLowerCavityCycleSetFrozenBakeFood()!=null && !currentCycle.getOvenLowerCavityCycleSetFrozenBakeFood().isEmpty()){

                        ApplianceDataModel.EnumValue enumValue = ovenPreHeatStates.get(currentCycle.getOvenLowerCavityCycleSetFrozenBakeFood());
                        if (enumValue!=null){
                            String m2mValue = enumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }
                        ovenCycles.add(currentCycle);
                    }

                }
            }
            // Entries are appended in the map's insertion order.
            for (Map.Entry<String, ApplianceDataModel.EnumValue> stringEnumValueEntry : ovenPreHeatStates.entrySet())
            {
                String currentStringOvenPreHeat = stringEnumValueEntry.getKey();

                // idle states are never added as cycles
                if (currentStringOvenPreHeat.equalsIgnoreCase("CommonModeIdle") || currentStringOvenPreHeat.equalsIgnoreCase("EasyConvectFoodIdle")
                        || currentStringOvenPreHeat.equalsIgnoreCase("FrozenBakeFoodIdle")){
                    continue;
                }
                boolean flag_preHeatExist = false;
                if (!ovenCycles.isEmpty()){
                    for (OvenCycles currentItem : ovenCycles){
                        // Listed entries are matched on getOvenLowerCavityCycleSetmode, ignoring
                        // case.
                        String aPRecipeModel = currentItem.getOvenLowerCavityCycleSetmode();
                        if (aPRecipeModel!=null){

                            if (aPRecipeModel.equalsIgnoreCase(currentStringOvenPreHeat)){
                                flag_preHeatExist = true;
                                break;
                            }
                        }
                    }
                }
                if (flag_preHeatExist){
                    continue;
                }else {
                    // This entry gets only an order value and one lower cavity mode field, with no
                    // time limits.
                    OvenCycles cycles = new OvenCycles();
                    ApplianceDataModel.EnumValue currentOrderValue = stringEnumValueEntry.getValue();
                    String m2mValue = currentOrderValue.getM2mValue();
                    if (m2mValue!=null && !m2mValue.isEmpty()){
                        cycles.setOrderValue(Integer.parseInt(m2mValue));
                    }
                    String attributeForCycle = getModeAttributeForCycle(currentStringOvenPreHeat);
                    if (attributeForCycle.equalsIgnoreCase("CycleSetCommonMode")){
                        cycles.setOvenLowerCavityCycleSetCommonMode(currentStringOvenPreHeat);
                    }else if (attributeForCycle.equalsIgnoreCase("CycleSetEasyConvectFood")){
                        cycles.setOvenLowerCavityCycleSetEasyConvectFood(currentStringOvenPreHeat);
                    }else if (attributeForCycle.equalsIgnoreCase("CycleSetFrozenBakeFood")){
                        cycles.setOvenLowerCavityCycleSetFrozenBakeFood(currentStringOvenPreHeat);
                    }


                    ovenCycles.add(cycles);
                }
            }

        }catch ( Exception ex){
            ex.printStackTrace();
        }
        return ovenCycles;
    }

    /**
     * Maps a preheat state name to the attribute that holds it. A null name or one with no known
     * part gives "CycleSetCommonMode". For example, "FrozenBakeFoodBake" gives
     * "CycleSetFrozenBakeFood".
     */
    private String getModeAttributeForCycle(String cycleMode) {
        String modeAttributeForCycle = "CycleSetCommonMode";

        try {
            if (cycleMode!=null){
                // The checks are case-sensitive substring tests, taken in this order. A name that
                // contains both "CommonMode" and "EasyConvectFood" therefore maps to the common
                // mode.
                if (cycleMode.contains("CommonMode")){
                    modeAttributeForCycle = "CycleSetCommonMode";
                }else if (cycleMode.contains("EasyConvectFood")){
                    modeAttributeForCycle = "CycleSetEasyConvectFood";
                }else if (cycleMode.contains("FrozenBakeFood")){
                    modeAttributeForCycle = "CycleSetFrozenBakeFood";
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return modeAttributeForCycle;
    }

    /**
     * Builds the microwave cycles from the given appliance data model.
     * @return the microwave cycles
     */

    public List<OvenCycles> getMicrowaveCycles(Map<String, ApplianceDataModel.Attribute> applianceDataModel) {

        List<OvenCycles> cyclesArray = new ArrayList<>();
        List<LinkedTreeMap<String, String>> cyclesJsonNode;
        List<LinkedTreeMap<String, String>> microWaveTimeCyclesJsonNode;
        List<LinkedTreeMap<String, String>> microwavePortionCyclesJsonNode;
        Map<String, List<String>> steamApplianceCycles;
        HashMap<String, HashMap<String, String>> mamountUnitsList;
        ArrayList<String> modeSetList;

        try {
            steamApplianceCycles = getMicrowaveRelationalSetApplianceCycles(applianceDataModel);
            cyclesJsonNode = getMicrowaveRelationalModelCycles();
            microWaveTimeCyclesJsonNode = getMicrowaveRelationalModelTimeCycles();
            microwavePortionCyclesJsonNode = getOvenRelationalModelPortionCycles();
            mamountUnitsList = getAmountUnitsForCycles();

            // Mode order follows the iteration order of the given map's key set.
            ArrayList<String> applianceDataModelKeySet = new ArrayList<>(applianceDataModel.keySet());
            modeSetList = getMicrowaveFilteredList(applianceDataModelKeySet);

            for (int i = 0; i < modeSetList.size(); i++) {
                // Modes missing from the relational set, or a null set, produce no cycle at all.
                if(steamApplianceCycles != null && steamApplianceCycles.containsKey(modeSetList.get(i))){
                    OvenCycles ovenCycles = new OvenCycles();
                    ovenCycles.setMicrowaveMwoCycleSetmode(modeSetList.get(i));
                    if(ovenCycles.getMicrowaveMwoCycleSetmode() != null && !ovenCycles.getMicrowaveMwoCycleSetmode().isEmpty()){
                        LinkedHashMap<String, ApplianceDataModel.EnumValue> modeSetContentList;
                        for (int j = 0; j < applianceDataModel.size(); j++) {
                            String modeSetKey = applianceDataModel.keySet().toArray()[j].toString();
                            if(applianceDataModel.get(modeSetKey).getEnumValues() != null){
                                if(applianceDataModel.get(modeSetKey).getEnumValues().size() > 0){
                                    if(applianceDataModel.keySet().toArray()[j].equals(ovenCycles.getMicrowaveMwoCycleSetmode())){
                                        modeSetContentList = new LinkedHashMap<>();
                                        for (int k = 0; k < applianceDataModel.get(modeSetKey).getEnumValues().size(); k++) {
                                            ApplianceDataModel.EnumValue enumValue = new ApplianceDataModel.EnumValue();
                                            String enumKeyValue = applianceDataModel.get(modeSetKey).getEnumValues().keySet().toArray()[k].toString();
                                            String valueName = applianceDataModel.get(modeSetKey).getEnumValues().get(enumKeyValue);

                                            enumValue.setM2mValue(valueName);
                                            enumValue.setmEnumName(valueName);

                                            for(int sm = 0 ; sm <microwavePortionCyclesJsonNode.size() ; sm++) {

                                                // Each node is a single-entry map keyed by a mode
                                                // set name. Its value is an object holding a field
                                                // with that same name, and that field's value is
                                                // matched against the enum key. For example, {"M":
                                                // {"M": "3", ...}} applies only to enum key "3" of
                                                // mode M.
                                                if(microwavePortionCyclesJsonNode.get(sm).keySet().toArray()[0] != null && microwavePortionCyclesJsonNode.get(sm).keySet().toArray()[0].equals(ovenCycles.getMicrowaveMwoCycleSetmode())){
                                                    String portionCycleNode = String.valueOf(microwavePortionCyclesJsonNode.get(sm).get(microwavePortionCyclesJsonNode.get(sm).keySet().toArray()[0]));
                                                    String nodeValue  = new JSONObject(portionCycleNode).get(microwavePortionCyclesJsonNode.get(sm).keySet().toArray()[0].toString()).toString();
                                                    if(nodeValue.equals(enumKeyValue)) {
                                                        JSONObject objectNode = new JSONObject(portionCycleNode);
                                                        ApplianceDataModel.EnumValue enumValue1 = new Gson().fromJson(String.valueOf(objectNode), ApplianceDataModel.EnumValue.class);
                                                        enumValue.setmAmountDefault(enumValue1.getmAmountDefault());
                                                        enumValue.setmAmountMax(enumValue1.getmAmountMax());
                                                        enumValue.setmAmountMin(enumValue1.getmAmountMin());
                                                        enumValue.setmAmountStep(enumValue1.getmAmountStep());

                                                        // Every "Mwo_" is removed so the key matches the
                                                        // amount-units table. "Mwo_ModeSetA" becomes
                                                        // "ModeSetA".
                                                        String keyValue = modeSetKey.replaceAll("Mwo_","");
                                                        HashMap<String, String> amountUnitslist = mamountUnitsList.get(keyValue);
                                                        String amountUnitName = "";
                                                        if(amountUnitslist != null)
                                                            amountUnitName = amountUnitslist.get(valueName);
                                                        // A missing or empty unit is stored as "" rather
                                                        // than null.
                                                        if(amountUnitName != null && !amountUnitName.isEmpty())
                                                            enumValue.setmAmountUnit(amountUnitName);
                                                        else{
                                                            enumValue.setmAmountUnit("");
                                                        }
                                                        // A nonzero max, min or step means the amount is a
                                                        // range, and the array stays empty. When all three
                                                        // are zero, the amount comes from a discrete list
                                                        // instead.
                                                        if(enumValue.getmAmountMax() != 0 || enumValue.getmAmountMin() != 0 || enumValue.getmAmountStep() != 0){
                                                            enumValue.setmAmountArray(new long[0]);
                                                        }else {
                                                            // No amount range given: read the discrete amount values instead
                                                            JSONObject amountObject;
                                                            Iterator<String> iterator  ;
                                                            List<Integer> listdata = new ArrayList<Integer>();
                                                            amountObject = new JSONObject(microwavePortionCyclesJsonNode.get(sm).get(microwavePortionCyclesJsonNode.get(sm).keySet().toArray()[0]));
                                                            iterator  = amountObject.keys();
                                                            // The try sits inside the loop, so a bad key or
                                                            // value only affects that key. For example, "1, 2,
                                                            // x" leaves [1, 2] parsed and the other keys still
                                                            // run.
                                                            while (iterator.hasNext()) {
                                                                try{
                                                                    String currentKey = iterator.next();
                                                                    if(currentKey.equals("ConfigCavity_SetAmountValues")){
                                                                        // A comma-separated list with spaces trimmed: "1, 2,
                                                                        // 4" becomes [1, 2, 4].
                                                                        String[] temp = amountObject.getString(currentKey).split(",");
                                                                        for(int l=0; l<temp.length; ++l) {
                                                                            listdata.add(Integer.parseInt(temp[l].trim()));
                                                                        }
                                                                    }
                                                                    else if(currentKey.equals("ConfigCavity_SetAmountDefault")){
                                                                        enumValue.setmAmountDefault(amountObject.getInt(currentKey));
                                                                    }
                                                                }catch (Exception ex){
                                                                    ex.printStackTrace();
                                                                }
                                                            }
                                                            long[] amountArray = new long[listdata.size()];
                                                            for (int im = 0; im < listdata.size(); im++) {
                                                                amountArray[im] = listdata.get(im);
                                                            }
                                                            enumValue.setmAmountArray(amountArray);
                                                        }
                                                    }
                                                }
                                            }

                                            boolean timeAvailable = false;
                                            for(int sm = 0 ; sm <microWaveTimeCyclesJsonNode.size() ; sm++) {
                                                if (microWaveTimeCyclesJsonNode.get(sm).keySet().toArray()[0] != null && microWaveTimeCyclesJsonNode.get(sm).keySet().toArray()[0].equals(ovenCycles.getMicrowaveMwoCycleSetmode())) {
                                                    String portionCycleNode = String.valueOf(microWaveTimeCyclesJsonNode.get(sm).get(microWaveTimeCyclesJsonNode.get(sm).keySet().toArray()[0]));
                                                    String nodeValue = new JSONObject(portionCycleNode).get(microWaveTimeCyclesJsonNode.get(sm).keySet().toArray()[0].toString()).toString();
                                                    if (nodeValue.equals(enumKeyValue)) {
                                                        JSONObject objectNode = new JSONObject(portionCycleNode);
                                                        ApplianceDataModel.EnumValue enumValue1 = new Gson().fromJson(String.valueOf(objectNode), ApplianceDataModel.EnumValue.class);
                                                        enumValue.setConfigCavitySetTimeMin(enumValue1.getConfigCavitySetTimeMin());
                                                        enumValue.setConfigCavitySetTimeMax(enumValue1.getConfigCavitySetTimeMax());
                                                    }
                                                }
                                            }
                                            // No matching time node leaves min null, and then both
                                            // min and max become 0.0 together.
                                            if(enumValue.getConfigCavitySetTimeMin() == null) {
                                                enumValue.setConfigCavitySetTimeMin(0.0);
                                                enumValue.setConfigCavitySetTimeMax(0.0);
                                            }

                                            if(enumValue.getmEnumName().equals("Manual"))
                                                timeAvailable = true;

                                            // Power starts at zero so enum values with no matching
                                            // cycle node still carry zeros rather than nulls.
                                            enumValue.setConfigCavitySetPowerMin(0l);
                                            enumValue.setConfigCavitySetPowerMax(0l);
                                            enumValue.setConfigCavitySetPowerDefault(0l);
                                            enumValue.setConfigCavitySetPowerStep(0l);
                                            for(int l = 0 ; l < cyclesJsonNode.size() ; l++){
                                                if(cyclesJsonNode.get(l).keySet().toArray()[0] != null && cyclesJsonNode.get(l).keySet().toArray()[0].equals(ovenCycles.getMicrowaveMwoCycleSetmode())){
                                                    String portionCycleNode = String.valueOf(cyclesJsonNode.get(l).get(cyclesJsonNode.get(l).keySet().toArray()[0]));
                                                    String nodeValue  = new JSONObject(portionCycleNode).get(cyclesJsonNode.get(l).keySet().toArray()[0].toString()).toString();
                                                    if(nodeValue.equals(enumKeyValue)) {
                                                        JSONObject objectNode = new JSONObject(portionCycleNode);
                                                        ApplianceDataModel.EnumValue enumValue1 = new Gson().fromJson(String.valueOf(objectNode), ApplianceDataModel.EnumValue.class);
                                                        enumValue.setConfigCavitySetTempMin(enumValue1.getConfigCavitySetTempMin());
                                                        enumValue.setConfigCavitySetTempMax(enumValue1.getConfigCavitySetTempMax());
                                                        enumValue.setConfigCavitySetTempDefault(enumValue1.getConfigCavitySetTempDefault());

                                                        // Power limits are copied only when the node gives a
                                                        // nonzero max. Otherwise all four stay zero, even if
                                                        // min, default or step were present.
                                                        if(enumValue1.getConfigCavitySetPowerMax() != 0 ) {
                                                            enumValue.setConfigCavitySetPowerMin(enumValue1.getConfigCavitySetPowerMin());
                                                            enumValue.setConfigCavitySetPowerMax(enumValue1.getConfigCavitySetPowerMax());
                                                            enumValue.setConfigCavitySetPowerDefault(enumValue1.getConfigCavitySetPowerDefault());
                                                            enumValue.setConfigCavitySetPowerStep(enumValue1.getConfigCavitySetPowerStep());
                                                        }
                                                        else{
                                                            enumValue.setConfigCavitySetPowerMin(0l);
                                                            enumValue.setConfigCavitySetPowerMax(0l);
                                                            enumValue.setConfigCavitySetPowerDefault(0l);
                                                            enumValue.setConfigCavitySetPowerStep(0l);
                                                        }
                                                    }
                                                }
                                            }
                                            modeSetContentList.put(enumKeyValue, enumValue);

                                        }
                                        // Only the first entry whose M2M value is "Idle" is
                                        // dropped. The break ends the loop right after map.remove,
                                        // because the iterator would throw
                                        // ConcurrentModificationException if it were advanced
                                        // after that.
                                        Iterator<String> it = modeSetContentList.keySet().iterator();
                                        while(it.hasNext()){
                                            String strKey = it.next();
                                            if(modeSetContentList.get(strKey).getM2mValue().equals("Idle")){
                                                modeSetContentList.remove(strKey);
                                                break;
                                            }
                                        }

                                        // Any key not listed for this mode in the relational set
                                        // is removed, so only allowed states remain.
                                        List<String> states = steamApplianceCycles.get(modeSetList.get(i));
                                        // Each removal shifts the later keys down one place in a
                                        // fresh keySet().toArray() snapshot, so k is stepped back
                                        // to look at the key that moved into slot k. Without it,
                                        // every key after a removed one would go unchecked.
                                        for(int k = 0 ; k<modeSetContentList.size();k++) {
                                            if (!(states.contains(modeSetContentList.keySet().toArray()[k].toString()))) {
                                                modeSetContentList.remove(modeSetContentList.keySet().toArray()[k]);
                                                k--;
                                            }
                                        }
                                        ovenCycles.setMicroMwoSubCycleSetmode(modeSetContentList);
                                    }
                                }
                            }
                        }
                    }
                    // The cycle is added even when no sub-cycle map was set, so that map can be
                    // null. sortOvenCyclesByNames skips null maps.
                    cyclesArray.add(ovenCycles);
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return cyclesArray;
    }

    /**
     * Rebuilds each cycle's sub-cycle map in ascending string order of its keys and returns the
     * same list it was given. Keys compare as text, so "10" sorts before "2".
     */
    public List<OvenCycles> sortOvenCyclesByNames(List<OvenCycles> response) {
        try {
            List<OvenCycles> originalListOfOvenCycles = new ArrayList<>(response);
            Collections.sort(originalListOfOvenCycles, new Comparator<OvenCycles>() {
                @Override
                public int compare(OvenCycles lhs, OvenCycles rhs) {
                    return lhs.getMicrowaveMwoCycleSetmode().compareTo(rhs.getMicrowaveMwoCycleSetmode());
                }
            });
            for (int j = 0; j < response.size(); j++) {
                LinkedHashMap<String, ApplianceDataModel.EnumValue> map = response.get(j).getMicroMwoSubCycleSetmode();
                LinkedHashMap<String, ApplianceDataModel.EnumValue> enumMap = new LinkedHashMap<String, ApplianceDataModel.EnumValue>();
                if(map == null){
                    "".equals(map);
                }else {
                    List<String> list = new LinkedList<String>(map.keySet());
                    Collections.sort(list);
                    for (String key : list) enumMap.put(key, map.get(key));
                    response.get(j).setMicroMwoSubCycleSetmode(enumMap);
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Collects attributes whose instance starts with "Mwo_ModeSet" or "ModeSet", keyed by M2M
     * attribute name, in data-model order. A repeated name keeps the last attribute.
     */
    public LinkedHashMap<String, ApplianceDataModel.Attribute> getMicrowaveAllCycleDisplayNameWithMWO(){

        LinkedHashMap<String, ApplianceDataModel.Attribute> map = new LinkedHashMap<>();

        try{
            WCloudGetDDMResponse ddmResponse = getDdmResponse();
            if (ddmResponse != null) {
                List<ApplianceDataModel.Attribute> attributes = ddmResponse.getDataModel().getAttributes();
                if (attributes != null) {
                    for (int i = 0; i < attributes.size(); i++) {
                        String name = attributes.get(i).getInstance().toString();
                        // && binds tighter than ||, so this reads (name != null && prefix A) ||
                        // (name != null && prefix B).
                        if (name != null && name.startsWith("Mwo_ModeSet") || name != null && name.startsWith("ModeSet")) {
                            map.put(attributes.get(i).getM2MAttributeName(),attributes.get(i));
                        }
                    }
                }
            }
        }catch(Exception ex){
            ex.getMessage();
        }

        return  map;
    }

    /**
     * Maps a display label, with the mode_set string removed, to its attribute key. Two keys that
     * end up with the same label keep only the later key.
     */
    public HashMap<String,String> getMicrowaveAllFavoriteCycleDisplayNameWithMWO(Context context){

        HashMap<String,String> map = new HashMap<>();
        Capability settings = getDdmResponse().getPersonality().getCapability().get(0);
        if(settings != null){
            try{
                Iterator<Map.Entry<String, JsonElement>> favoriteAttributes = null;
                // A microwave reads the first object of "AvailableForMyCreations" in the
                // capability adjustments data. A Minerva oven reads it from the first element of
                // the microwave-specific adjustments array.
                if(isMicrowave(getDateModelKey())){
                    JsonElement capability = settings.getCapabilityAdjustmentsData();
                    if (capability != null)
                        favoriteAttributes = capability.getAsJsonObject().get("AvailableForMyCreations").getAsJsonArray().get(0).getAsJsonObject().entrySet().iterator();
                }else if(isMinervaOven(getDateModelKey())){
                    JsonElement capability = settings.getMicrowaveSpecificAdjustments();
                    if (capability != null){
                        favoriteAttributes = capability.getAsJsonArray().get(0).getAsJsonObject().get("AvailableForMyCreations").getAsJsonArray().get(0).getAsJsonObject().entrySet().iterator();
                    }
                }
                if(favoriteAttributes != null) {
                    while (favoriteAttributes.hasNext()) {
                        String key = favoriteAttributes.next().getKey();
                        // The CMS lookup key is the attribute key with ".Label" appended, and the
                        // key itself is passed as the third argument.
                        String strName = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), key + ".Label", key);
                        map.put(WCloudUtils.getDisplayString(strName).replace(context.getString(R.string.mode_set),""),key);
                    }
                }
            }catch(Exception ex){
                ex.getMessage();
            }
        }
        return map;
    }

    public String getReplacedString(String key){

        // The locale's string form is cut to two characters, so "fr_CA" gives "fr".
        String language  = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
        String countryCode = WCloudUtils.getCountry(SmartApplication.getContext());
        String modeSetString = SmartApplication.getContext().getString(R.string.mode_set);

        // For the United States with a French language, the literal "Mode Set " is stripped
        // instead of the localized mode_set string.
        if (countryCode.equalsIgnoreCase("United States") && (language.contains("fr"))) {
            modeSetString = "Mode Set ";
        }
        return key.replace(modeSetString, "");
    }

    /**
     * Returns a flat list of pairs, [key1, value1, key2, value2, ...], one pair per "Mwo_ModeSet"
     * attribute whose current value is neither null nor "Idle".
     */
    public List<String> getMicrowaveRunningCycleDisplayName(){
        List<String> deviceStateList;
        List<String> modeSetList = null;
        deviceStateList = new ArrayList<>();
        try {
            WCloudGetDDMResponse ddmResponse = getDdmResponse();
            List<ApplianceDataModel.Attribute> attributes = ddmResponse.getDataModel().getAttributes();
            if (attributes == null)
                return deviceStateList;
            modeSetList = new ArrayList<>();
            for (int i = 0; i < attributes.size(); i++) {
                String key = attributes.get(i).getM2MAttributeName().toString();
                // Attributes are matched here by M2M name, while
                // getMicrowaveAllCycleDisplayNameWithMWO matches by instance.
                if (key != null && key.startsWith("Mwo_ModeSet")) {
                    modeSetList.add(key);
                }
            }
            for (int j = 0; j < modeSetList.size(); j++) {
                String key = modeSetList.get(j).trim();
                if (key != null && key.startsWith("Mwo_ModeSet")) {
                    String strValue = getEntityAttributeString("Mwo", key, null);
                    if (strValue != null && !strValue.equals("Idle")) {
                        deviceStateList.add(key);
                        deviceStateList.add(strValue);
                    }
                }
            }
        }catch (Exception ex){
            ex.getMessage();
        }
        return deviceStateList;
    }

    /**
     * Only names starting with "ModeSet" are returned, so "Mwo_ModeSet" names are left out.
     */
    public List<String> getMicrowaveCyclesName(){
        WCloudGetDDMResponse ddmResponse = getDdmResponse();
        List<ApplianceDataModel.Attribute> attributes = ddmResponse.getDataModel().getAttributes();
        List<String> modeSetList = new ArrayList<>();
        if (attributes != null) {
            for (int i = 0; i < attributes.size(); i++) {
                String key = attributes.get(i).getM2MAttributeName().toString();
                if (key != null && key.startsWith("ModeSet")) {
                    modeSetList.add(key);
                }
            }
        }
        return modeSetList;
    }

    /**
     * Keeps only "Mwo_ModeSet" names, in the order of the input list.
     */
    private ArrayList<String> getMicrowaveFilteredList(ArrayList<String> list){
        ArrayList<String> modeSetList = new ArrayList<>();
        try{
            for(int i = 0 ; i < list.size() ; i ++){
                if(list.get(i).startsWith("Mwo_ModeSet")){
                    modeSetList.add(list.get(i));
                }
            }
        }catch (Exception ex){
            ex.getMessage();
        }
        return modeSetList;
    }

    public List<MachineCycle> getMachineCycles(Context context) {

        List<MachineCycle> machineCycleArrayList = new ArrayList<>();
        List<Capability> capability = null;

        if (getDdmResponse() != null && getDdmResponse().getPersonality() != null && getDdmResponse().getPersonality().getCapability() != null) {
            capability = getDdmResponse().getPersonality().getCapability();
        }
        // If payload contains recipes
        if (capability != null && capability.size() > 0) {
            // Parse the JSON recipe array
            if (capability.get(0).getmDishCycleOptions() != null && capability.get(0).getmDishCycleOptions().getAsJsonArray().size() > 0) {
                JsonArray recipeArray = capability.get(0).getmDishCycleOptions().getAsJsonArray();

                // LinkedHashMap keeps each recipe's options in their JSON order.
                Type linkedHashMapAttrs = new TypeToken<LinkedHashMap<String, String>>() {
                }.getType();

                for (int i = 0; i <= recipeArray.size() - 1; i++) {
                    MachineCycle mikeRecipeEntity = new MachineCycle();
                    // One options map per recipe. The keys are option names, and the value is true
                    // when the option is on by default.
                    LinkedHashMap<String, Boolean> recipeObjMap = new LinkedHashMap<>();

                    LinkedHashMap<String, String> aMap = new Gson().fromJson(recipeArray.get(i), linkedHashMapAttrs);
                    for (Map.Entry<String, String> m : aMap.entrySet()) {

                        //get the key and make the hash map
                        String key = m.getKey();
                        // The cycle id key names the recipe rather than an option. Its CMS label
                        // key is built from the id, e.g. id Bake gives
                        // Cavity_CycleSetCycleId.EnumValues.Bake.Label.
                        if (key.equalsIgnoreCase("Cavity_CycleSetCycleId")) {
                            //The Cooking Mode is stored in the Cavity_CycleSetCycleId attribute
                            mikeRecipeEntity.setName(m.getValue());
                            mikeRecipeEntity.setCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "Cavity_CycleSetCycleId.EnumValues." + m.getValue() + ".Label", m.getValue()));
                        } else if (m.getValue().equalsIgnoreCase("Enabled") || (m.getValue().isEmpty())) {
                            recipeObjMap.put(key, false);

                        } else if (m.getValue().equalsIgnoreCase("EnabledAndDefault")) {
                            recipeObjMap.put(key, true);
                        }
                        //add the available recipe options to the mike recipe entity in the recipe object
                        mikeRecipeEntity.setOptions(recipeObjMap);
                    }
                    //add the recipe to the recipeList
                    machineCycleArrayList.add(mikeRecipeEntity);
                }
            }
        }
        List<MachineCycle> availableRecipeArrayList = new ArrayList<>();
        Type linkedHashMapCycles = new TypeToken<LinkedHashMap<String, Cycles>>() {
        }.getType();
        capability = null;
        if (getDdmResponse() != null && getDdmResponse().getPersonality() != null && getDdmResponse().getPersonality().getCapability() != null) {
            capability = getDdmResponse().getPersonality().getCapability();
        }

        if (capability != null && capability.size() > 0) {
            JsonElement recipeSubObj = capability.get(0).getCycles();
            LinkedHashMap<String, Cycles> hashMap = new Gson().fromJson(recipeSubObj, linkedHashMapCycles);
            if (hashMap == null) hashMap = new LinkedHashMap<>();
            for (Map.Entry<String, Cycles> m : hashMap.entrySet()) {

                //populate recipe object entity
                MachineCycle recipeObjEntity = new MachineCycle();
                //Picking available options
                Map<String, CycleSetting> availableOptions = m.getValue().getAvailableOptions();
                LinkedHashMap<String, Boolean> hashMap2 = new LinkedHashMap<>();
                for (Map.Entry<String, CycleSetting> eachEntry : availableOptions.entrySet()) {
                    // populate available recipe options entry to new hash map
                    hashMap2.put(eachEntry.getKey(), (Boolean) eachEntry.getValue().getDefault());
                }
                //Translate Mode/Cycles name to the CMS table value
                recipeObjEntity.setCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "Cavity_CycleSetCycleId.EnumValues." + m.getKey() + ".Label", m.getKey()));
                recipeObjEntity.setName(m.getKey());
                //set recipe obj options
                recipeObjEntity.setOptions(hashMap2);
                //add recipe to arraylist
                availableRecipeArrayList.add(recipeObjEntity);
            }
        }
        machineCycleArrayList.addAll(availableRecipeArrayList);
        return machineCycleArrayList;
    }


    public List<DownloadAndGoCycle> getDownloadMyCycles() {
        // A missing list yields a new empty list on each call, so items added to that list are not
        // kept.
        if (mDownloadMyCycles == null) {
            return new ArrayList<>();
        }
        return mDownloadMyCycles;
    }

    public List<HistoryMode> getHistoryCycles() {
        // A missing list yields a new empty list on each call, so items added to that list are not
        // kept.
        if (mHistoryCycles == null) {
            return new ArrayList<>();
        }
        return mHistoryCycles;
    }

    public MicrowaveHoodLightAppliance.HoodLightStatus getHoodLightStatus() {
        return MicrowaveHoodLightAppliance.HoodLightStatus.serverValueToHoodLightStatus(
                getEntityAttributeString("Hood", "Hood_OperationSetSurfaceLight", ""));
    }

    public MicrowaveHoodFanAppliance.HoodFanStatus getHoodFanStatus() {
        return MicrowaveHoodFanAppliance.HoodFanStatus.serverValueToHoodFanStatus(
                getEntityAttributeString("Hood", "Hood_OperationSetExhaustFanSpeed", ""));
    }
    public MicrowaveIndigoHoodFanAppliance.HoodFanStatus getHoodFanIndigoStatus() {
        return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.serverValueToHoodFanStatus(
                getEntityAttributeString("Hood", "Hood_OperationSetExhaustFanSpeed", ""));
    }



    public HashMap<String, List<String>> getKosherFriendlyModeCycle() {
        HashMap<String, List<String>> availableCycles = new HashMap<>();
        JsonObject kosherFriendlyModeJsonObject = null;
        // Only microwaves read the KosherFriendlyMode ruleset. Every other category gets an empty
        // map.
        if (getCategory() == ApplianceCategory.MICROWAVE) {
            kosherFriendlyModeJsonObject = mApplianceDataModel.getRulesetMyCreationCyclesAttribute("KosherFriendlyMode");
        }
        if(kosherFriendlyModeJsonObject!=null){
            try {
                for (Map.Entry<String, JsonElement> jsonElementEntry : kosherFriendlyModeJsonObject.entrySet()) {
                    String name = jsonElementEntry.getKey();
                    if (name.startsWith("Mwo.ModeSet")) {
                        List<String> moduleAndTime = new ArrayList<>();
                        JsonArray arr = kosherFriendlyModeJsonObject.getAsJsonArray(name);
                        for (int i = 0; i < arr.size(); i++) {
                            moduleAndTime
                                    .add(kosherFriendlyModeJsonObject.getAsJsonArray(name).get(i).getAsString());
                        }
                        availableCycles.put(name, moduleAndTime);
                    }
                }
            } catch (Exception e) {
                // A malformed entry ends the scan. Modes collected before it are still returned.
                e.printStackTrace();
            }
        }
        return availableCycles;
    }

    public boolean isRunFromAppCycles(String appliancesStatus) {
        // The returned list is never null, so a missing RunFromApp attribute gives an empty list
        // and the method returns false.
        List<String> arrRunFromApp = getDisplayForRulesetConditionAttribute("RunFromApp");
        if (arrRunFromApp != null) {
            for (String s : arrRunFromApp) {
                // The Mwo_ prefix is stripped before the substring test, so Mwo_ModeSetBake
                // matches a label containing ModeSetBake.
                if (s.contains(appliancesStatus.replaceAll("Mwo_", ""))) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    public boolean isAdjustFromAppCycles(String appliancesStatus) {
        List<String> arrRunFromApp = getDisplayForRulesetConditionAttribute("AdjustFromApp");
        if (arrRunFromApp != null) {
            for (String s : arrRunFromApp) {
                if (s.contains(appliancesStatus.replaceAll("Mwo_", ""))) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    public String getWhatsNewForOTAUpdate() {
        return mApplianceDataModel.getOTAWhatsNewLinkRulesetAttribute();
    }

    public HashMap<String, HashMap<String, String>> getAmountUnitsForCycles() {
        HashMap<String, HashMap<String, String>> availableCycles = new HashMap<>();
        try {
            List<Capability> capability = null;
            // The DDM chain is not null-checked. A missing response throws, the outer catch
            // absorbs it, and the result is an empty map.
            capability = getDdmResponse().getPersonality().getCapability();

            if (capability != null && capability.size() > 0) {
                if (capability.get(0).getCapabilityUnits() != null) {
                    if (capability.get(0).getCapabilityUnits().getAsJsonObject().has("Entities")) {
                        if (capability.get(0).getCapabilityUnits().getAsJsonObject().get("Entities").getAsJsonObject().has("Mwo")) {
                            try {
                                for (Map.Entry<String, JsonElement> jsonElementEntry : capability.get(0).getCapabilityUnits().getAsJsonObject()
                                        .get("Entities").getAsJsonObject().get("Mwo").getAsJsonObject().get("Attributes").getAsJsonObject().entrySet()) {
                                    String modeSet = jsonElementEntry.getKey();
                                    if (modeSet.startsWith("ModeSet")) {
                                        HashMap<String, String> adjustments = new HashMap<>();
                                        if (capability.get(0).getCapabilityUnits().getAsJsonObject()
                                                .get("Entities").getAsJsonObject().get("Mwo").getAsJsonObject()
                                                .get("Attributes").getAsJsonObject().getAsJsonObject(modeSet).get(
                                                "EnumValues").isJsonArray()) {
                                            // In the array form, every enum value maps to the
                                            // fixed text "Units", e.g. ["1","2"] becomes {1=Units,
                                            // 2=Units}.
                                            for (Object obj : capability.get(0).getCapabilityUnits().getAsJsonObject()
                                                    .get("Entities").getAsJsonObject().get("Mwo").getAsJsonObject()
                                                    .get("Attributes").getAsJsonObject().getAsJsonObject(modeSet).getAsJsonArray("EnumValues")) {

                                                // toString yields JSON text, so the surrounding
                                                // quotes are removed.
                                                adjustments.put(obj.toString().replace("\"", ""), "Units");

                                            }
                                        } else {
                                            // In the object form, each enum key maps to its own
                                            // Display_Units value. The Gson object is copied into
                                            // org.json here only to iterate its keys.
                                            JSONObject jsonObject = new JSONObject(capability.get(0).getCapabilityUnits().getAsJsonObject()
                                                    .get("Entities").getAsJsonObject().get("Mwo").getAsJsonObject()
                                                    .get("Attributes").getAsJsonObject().getAsJsonObject(modeSet).getAsJsonObject("EnumValues").getAsJsonObject().toString());

                                            Iterator<String> keyItr = jsonObject.keys();
                                            while (keyItr.hasNext()) {
                                                String key = keyItr.next();
                                                adjustments.put(key, capability.get(0).getCapabilityUnits().getAsJsonObject()
                                                        .get("Entities").getAsJsonObject().get("Mwo").getAsJsonObject()
                                                        .get("Attributes").getAsJsonObject().getAsJsonObject(modeSet).getAsJsonObject("EnumValues")
                                                        .getAsJsonObject().getAsJsonObject(key).get("Display_Units").toString().replace("\"", ""));

                                            }
                                        }
                                        availableCycles.put(modeSet, adjustments);
                                    }
                                }
                            } catch (Exception e) {
                                // Mode sets added before a malformed entry stay in the result.
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return availableCycles;
    }

    public List<String> getDisplayForRulesetConditionAttribute(String attributeLabel) {
        List<String> displayCycleLabels = new ArrayList<>();
        try {
            List<Capability> capability = null;
            capability = getDdmResponse().getPersonality().getCapability();
            if (capability != null) {
                // Index 0 is read without a size check. An empty capability list throws inside the
                // try, and the result is an empty list.
                if (capability.get(0).getCapabilityAdjustmentsData() != null) {
                    if (capability.get(0).getCapabilityAdjustmentsData().getAsJsonObject().has(attributeLabel)) {
                        String jsonObjectString = capability.get(0).getCapabilityAdjustmentsData().getAsJsonObject().get(attributeLabel).toString();
                        // Round-tripping through org.json returns string elements without their
                        // JSON quotes, e.g. ["Bake","Roast"] gives Bake and Roast rather than
                        // "Bake" and "Roast".
                        JSONArray jsonObject = new JSONArray(jsonObjectString);
                        for (int i = 0; i < jsonObject.length(); i++) {
                            displayCycleLabels.add(jsonObject.get(i).toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return displayCycleLabels;

    }

    public final Integer getLinkedApplianceId() {
        return mLinkedApplianceId;
    }

    /**
     * Reads the cycle modes available for My Creations from the DDM capability.
     */
    public HashMap<String, List<String>> getMyCreationsCycleModes() {
        HashMap<String, List<String>> availableCyclesModes = new HashMap<String, List<String>>();
        // This line sits outside the try, so a missing DDM response, personality or capability
        // list throws to the caller instead of returning an empty map.
        Capability capability = getDdmResponse().getPersonality().getCapability().get(0);

        if (capability != null) {
            try {
                Iterator<Map.Entry<String, JsonElement>> availablemrcCycleSets = null;
                // Microwaves read AvailableForMyCreations from the adjustments object. Minerva
                // ovens read it from the first element of the microwave-specific adjustments
                // array. Any other model leaves the map empty.
                if (isMicrowave(getDateModelKey())) {
                    JsonElement myCreationPreloadObj = capability.getCapabilityAdjustmentsData();
                    if (myCreationPreloadObj != null) {
                        availablemrcCycleSets = myCreationPreloadObj.getAsJsonObject()
                                .get("AvailableForMyCreations").getAsJsonArray().get(0)
                                .getAsJsonObject().entrySet().iterator();
                    }
                } else if (isMinervaOven(getDateModelKey())) {
                    JsonElement myCreationPrelaodObjectOven = capability.getMicrowaveSpecificAdjustments();
                    if (myCreationPrelaodObjectOven != null) {
                        availablemrcCycleSets = myCreationPrelaodObjectOven.getAsJsonArray().get(0).getAsJsonObject()
                                .get("AvailableForMyCreations").getAsJsonArray().get(0)
                                .getAsJsonObject().entrySet().iterator();
                    }
                }


                if (availablemrcCycleSets != null) {
                    while (availablemrcCycleSets.hasNext()) {
                        Map.Entry<String, JsonElement> pair = availablemrcCycleSets
                                .next();
                        String name = pair.getKey();
                        if (name.startsWith("Mwo_ModeSet")) {
                            List<String> moduleAndTime = new ArrayList<String>();
                            // Only the first value of each mode's array is kept, so each list
                            // holds exactly one element.
                            moduleAndTime.add(pair.getValue().getAsJsonArray().get(0).getAsString());
                            availableCyclesModes.put(name, moduleAndTime);
                        }
                    }
                }
            } catch (Exception e) {
                // A missing AvailableForMyCreations key or an empty array throws inside the try.
                // Modes added so far are kept.
                Timber.e(TAG, e.getMessage());
            }


        }
        return availableCyclesModes;
    }


    public List<String> getTurnTableAdjustableCycleModes_Microwave() {
        List<String> tTAdjustableCycleModes = new ArrayList<>();
        try {
            List<Capability> capability = null;
            capability = getDdmResponse().getPersonality().getCapability();
            if (capability != null) {
                try {
                    if (capability != null && capability.size() > 0) {
                        if (capability.get(0).getCapabilityAdjustmentsData() != null) {
                            JsonElement turnTableAdjustableModes = capability.get(0).getCapabilityAdjustmentsData().getAsJsonObject()
                                    .get("TurnTableAdjustableModes").getAsJsonArray().get(0);

                            Iterator<Map.Entry<String, JsonElement>> availablemrcCycleSets = turnTableAdjustableModes.getAsJsonObject().entrySet().iterator();
                            if (availablemrcCycleSets != null) {
                                while (availablemrcCycleSets.hasNext()) {
                                    Map.Entry<String, JsonElement> pair = availablemrcCycleSets
                                            .next();
                                    String name = pair.getKey();
                                    // Three spellings of the mode set prefix are accepted.
                                    if (name.startsWith("Mwo_ModeSet") || name.startsWith("MwoModeSet") || name.startsWith("mwoModeSet")) {
                                        List<String> moduleAndTime = new ArrayList<String>();
                                        tTAdjustableCycleModes.add(pair.toString().replace("\"", ""));
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tTAdjustableCycleModes;

    }


    public HashMap<String, List<String>> getTurnTableAdjustableCycleModesMinervaCombo() {
        HashMap<String, List<String>> availableCyclesModes = new HashMap<>();

        try {
            List<Capability> capability = null;
            capability = getDdmResponse().getPersonality().getCapability();
            if (capability != null) {
                try {
                    if (capability != null && capability.size() > 0) {
                        if (capability.get(0).getMicrowaveSpecificAdjustments() != null
                                && capability.get(0).getMicrowaveSpecificAdjustments().getAsJsonArray() != null
                                && capability.get(0).getMicrowaveSpecificAdjustments().getAsJsonArray().size() > 0) {
                            JsonArray microwaveSpecificAdjustmentsJsonArray = capability.get(0).getMicrowaveSpecificAdjustments().getAsJsonArray();


                            if (microwaveSpecificAdjustmentsJsonArray != null && microwaveSpecificAdjustmentsJsonArray.size() > 0) {
                                JsonObject microwaveSpecificAdjustmentsJsonObject = microwaveSpecificAdjustmentsJsonArray.get(0).getAsJsonObject();

                                // Entity presence is checked step by step, so a missing level ends
                                // the read with an empty map rather than an exception.
                                if (microwaveSpecificAdjustmentsJsonArray.get(0).getAsJsonObject() != null && microwaveSpecificAdjustmentsJsonArray.get(0).getAsJsonObject().has("TurnTableAdjustableModes")) {
                                    JsonArray turnTableAdjustableModes = microwaveSpecificAdjustmentsJsonArray.get(0).getAsJsonObject().get("TurnTableAdjustableModes").getAsJsonArray();

                                    if (turnTableAdjustableModes != null && turnTableAdjustableModes.size() > 0) {
                                        JsonObject turnTableAdjustableModesJsonObject = turnTableAdjustableModes.get(0).getAsJsonObject();

                                        Iterator<Map.Entry<String, JsonElement>> availablemrcCycleSets = turnTableAdjustableModesJsonObject.entrySet().iterator();
                                        if (availablemrcCycleSets != null) {
                                            while (availablemrcCycleSets.hasNext()) {
                                                Map.Entry<String, JsonElement> pair = availablemrcCycleSets
                                                        .next();
                                                String name = pair.getKey();
                                                // Only the first TurnTableAdjustableModes object is
                                                // read. Each Mwo_ModeSet entry keeps its whole array
                                                // of strings.
                                                if (name.startsWith("Mwo_ModeSet")) {
                                                    List<String> moduleAndTime = new ArrayList<String>();
                                                    JsonArray arr = turnTableAdjustableModesJsonObject.getAsJsonArray(name);
                                                    for (int i = 0; i < arr.size(); i++) {
                                                        moduleAndTime
                                                                .add(turnTableAdjustableModesJsonObject.getAsJsonArray(name).get(i).getAsString());
                                                    }
                                                    availableCyclesModes.put(name, moduleAndTime);
                                                }
                                            }
                                        }

                                    }
                                }

                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return availableCyclesModes;
    }

    public HashMap<String, List<String>> getTurnTableAdjustableCycleModes() {
        HashMap<String, List<String>> availableCyclesModes = new HashMap<String, List<String>>();
        try {
            JsonObject ovenColdStartModeJsonObject = mApplianceDataModel.getRulesetMyCreationCyclesAttribute("TurnTableAdjustableModes");
            if (ovenColdStartModeJsonObject == null) {
                // The cast requires every OVEN-category appliance to be an Oven. A
                // ClassCastException would be absorbed by the catch, leaving an empty map.
                if (getCategory() == ApplianceCategory.OVEN && ((Oven) this).isMinervaCombo()) {
                    ovenColdStartModeJsonObject = mApplianceDataModel.getRulesetMyCreationCyclesAttributeMinerva("MicrowaveSpecificAdjustments");

                }
            }
            if (ovenColdStartModeJsonObject != null) {
                for (Map.Entry<String, JsonElement> jsonElementEntry : ovenColdStartModeJsonObject
                        .entrySet()) {
                    String name = jsonElementEntry.getKey();
                    // Keys here are matched with a dot, Mwo.ModeSet, while the DDM-based readers
                    // match Mwo_ModeSet.
                    if (name.startsWith("Mwo.ModeSet")) {
                        List<String> moduleAndTime = new ArrayList<String>();
                        JsonArray arr = ovenColdStartModeJsonObject.getAsJsonArray(name);
                        for (int i = 0; i < arr.size(); i++) {
                            moduleAndTime
                                    .add(ovenColdStartModeJsonObject.getAsJsonArray(name).get(i).getAsString());
                        }
                        availableCyclesModes.put(name, moduleAndTime);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return availableCyclesModes;

    }

    private HashMap<String, Integer> getDefaultPowerValues() {
        return mApplianceDataModel.getDisplayForRulesetDefaultPowerAttribute("DefaultPowerValues");

    }

    public HashMap<String, List<Integer>> getFavoriteFillMeasures(String radius) {
        return mApplianceDataModel.getDisplayForRulesetFavoriteFillMeasureAttribute(radius);
    }

    public List<HashMap<String, String>> getBellaTemperatures(String category, String category2) {
        return getRulesetBellaTemeratureAttribute(category, category2);
    }

    public List<HashMap<String, String>> getBellaTemperaturesRecommended(String category, String category2) {
        return getRulesetBellaTemeratureRecommendedAttribute(category, category2);
    }

    public String getTemperatureUnitsString() {
        if (isBellaRefrigerator()) {
            return getEntityAttributeString("Sys", "Sys_DisplaySetTempUnits", "");
        } else if (is3XRefrigerator()) {
            // 3X models whose number ends in Z01 read the Sys entity, as Bella models do. Other 3X
            // models read the same attribute from System.
            if (getModelNumber().endsWith("Z01")) {
                return getEntityAttributeString("Sys", "Sys_DisplaySetTempUnits", "");
            } else {
                return getEntityAttributeString("System", "Sys_DisplaySetTempUnits", "");
            }
        } else {
            // Appliances that are neither Bella nor 3X refrigerators use a different attribute
            // name, TempDisplayUnits.
            return getEntityAttributeString("System", "TempDisplayUnits", "");
        }
    }

    public List<HashMap<String, String>> getRulesetBellaTemeratureAttribute(String entityKey, String labelKey) {
        List<HashMap<String, String>> realTimeTemperatureAdjustments = new ArrayList<>();
        // Outside the try: a missing DDM response or an empty capability list throws to the
        // caller. Only a missing entity or label inside the temperatures object is absorbed.
        JsonElement temperaturesJsonElementObject = getDdmResponse().getPersonality().getCapability().get(0).getTemperatures();
        if (temperaturesJsonElementObject != null) {
            try {
                JsonArray arr = temperaturesJsonElementObject.getAsJsonObject().get(entityKey).getAsJsonObject().getAsJsonArray(labelKey);
                for (int i = 0; i < arr.size(); i++) {
                    HashMap<String, String> modes = new HashMap<>();
                    // Concatenating a JsonElement gives its JSON text, so quotes are stripped,
                    // e.g. "37" becomes 37. An absent field becomes the text null.
                    modes.put("displayValue", ("" + arr.get(i).getAsJsonObject().get("displayValue")).replace("\"", ""));
                    modes.put("internalValue", ("" + arr.get(i).getAsJsonObject().get("internalValue")).replace("\"", ""));
                    realTimeTemperatureAdjustments.add(modes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return realTimeTemperatureAdjustments;
    }

    public List<HashMap<String, String>> getRulesetBellaTemeratureRecommendedAttribute(String category, String category2) {
        List<HashMap<String, String>> realTimeTemperatureAdjustments = new ArrayList<>();
        // Outside the try, like the plain temperature reader. A missing DDM response or an empty
        // capability list throws to the caller.
        JsonElement temperatureJsonObject = getDdmResponse().getPersonality().getCapability().get(0).getTemperatureLabels();
        if (temperatureJsonObject != null) {
            try {
                JsonArray arr = temperatureJsonObject.getAsJsonObject().get(category).getAsJsonObject().getAsJsonArray(category2);
                for (int i = 0; i < arr.size(); i++) {
                    HashMap<String, String> modes = new HashMap<>();
                    // Values here keep their JSON text as is, so a string 37 is stored with its
                    // quotes and an absent field becomes the text null.
                    modes.put("displayValue", "" + arr.get(i).getAsJsonObject().get("displayValue"));
                    modes.put("internalValue", "" + arr.get(i).getAsJsonObject().get("internalValue"));
                    modes.put("label", "" + arr.get(i).getAsJsonObject().get("label"));
                    realTimeTemperatureAdjustments.add(modes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return realTimeTemperatureAdjustments;
    }

    public List<ConfigList> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigList> config) {
        this.config = config;
    }

    public ArrayList<UserNestPreferencesResponse.SaidPreference> getmAllAppliancesSettingsList() {
        return mAllAppliancesSettingsList;
    }

    public void setmAllAppliancesSettingsList(ArrayList<UserNestPreferencesResponse.SaidPreference> mAllAppliancesSettingsList) {
        this.mAllAppliancesSettingsList = mAllAppliancesSettingsList;
    }

    public String getDefaultStructureId() {
        return defaultStructureId;
    }

    public void setDefaultStructureId(String defaultStructureId) {
        this.defaultStructureId = defaultStructureId;
    }

    /**
     * Never returns null. Tips come from the CMS file for this appliance's data-model key. A
     * missing Title, Content or Id ends parsing, logs the error and keeps the tips read before it.
     */
    public List<SmartTipLiteral> getSmartTips(Context context) {
        List<SmartTipLiteral> smartTipLiterals = new ArrayList<>();
        try {
            CMSModel model = WCloudUtils.readCMSFile(context, getDateModelKey());
            if (model != null) {
                JsonElement jsonElement = model.getMobileLiterals().getSmartTip();
                if (jsonElement != null) {
                    JsonArray jsonArray = jsonElement.getAsJsonArray();

                    for (int i = 0; i < jsonArray.size(); i++) {
                        SmartTipLiteral tipObject = new SmartTipLiteral();
                        tipObject.setTitle(jsonArray.get(i).getAsJsonObject().get("Title").getAsString());
                        tipObject.setContent(jsonArray.get(i).getAsJsonObject().get("Content").getAsString());
                        tipObject.setId(jsonArray.get(i).getAsJsonObject().get("Id").getAsString());
                        smartTipLiterals.add(tipObject);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(TAG, e.getMessage());
        }
        return smartTipLiterals;
    }

    /**
     * May return null, not just an empty list; see getDdm.
     */
    public List<String> getValueofDdm() {
        return getDdm(this);
    }

    /**
     * Keeps only the values and drops the keys. Slot order follows the object's key iteration, and
     * an empty object gives an empty array.
     */
    public JSONArray JSONObjectToArraySlots(JSONObject json) throws JSONException {
        JSONArray cropsArray = new JSONArray();
        for (Iterator iterator = json.keys(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            cropsArray.put(json.get(key));
        }
        return cropsArray;

    }

    /**
     * Reads only the first capability. It returns null when there is no capability, no governing
     * states, or an empty slot list. It returns an empty list when slots exist but none is
     * enabled. Any exception stops the scan and returns whatever was collected so far.
     */
    private List<String> getDdm(Appliance appliance) {
        WCloudGetDDMResponse wCloudGetDDMResponse = appliance.getDdmResponse();
        List<String> listGGSValues = null;
        if (wCloudGetDDMResponse != null && wCloudGetDDMResponse.getPersonality() != null
                && wCloudGetDDMResponse.getPersonality().getCapability() != null && !wCloudGetDDMResponse.getPersonality().getCapability().isEmpty()) {
            if (wCloudGetDDMResponse.getPersonality().getCapability().get(0).getGlobalGoverningStates() != null) {
                try {
                    JSONArray jsonArray = null;
                    // The global governing states come either as an array or as an object keyed by slot
                    try {
                        // Try the array form first. If that fails, parse the same text as an
                        // object and flatten its values into slots. If both forms fail, the outer
                        // catch leaves the result null.
                        jsonArray = new JSONArray(wCloudGetDDMResponse.getPersonality().getCapability().get(0).getGlobalGoverningStates().toString());
                    } catch (Exception e) {
                        JSONObject jsonObject = new JSONObject(wCloudGetDDMResponse.getPersonality().getCapability().get(0).getGlobalGoverningStates().toString());
                        jsonArray = JSONObjectToArraySlots(jsonObject);
                    }

                    if (jsonArray.length() > 0) {
                        listGGSValues = new ArrayList<>();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each slot is stored in the field object, so the last slot examined stays
                        // there after the call.
                        object = jsonArray.optJSONObject(i);
                        if (object.has("GlobalGoverningState")) {
                            boolean enabled = false;
                            // A slot without Enabled counts as disabled and is skipped. Enabled
                            // must be a real JSON boolean, because the cast does not accept a
                            // string such as "true".
                            if (object.has("Enabled")) {
                                enabled = ((Boolean) object.get("Enabled")).booleanValue();
                            }

                            if (enabled) {
                                listGGSValues.add(object.get("GlobalGoverningState").toString());
                            }
                        }
                    }

                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        return listGGSValues;
    }

    public boolean hasValidTemperatureHumadity() {
        return hasDDMAttribute("Sys_OpSetTargetHumidity");
    }

    public boolean hasValidTemperatureAirConditioner() {
        return hasDDMAttribute("Sys_OpSetTargetTemp");
    }

    public boolean hasValidDisplayTemperatureHumadity() {
        return hasDDMAttribute("Sys_OpStatusDisplayHumidity");
    }

    public boolean hasValidTDisplayemperatureAirConditioner() {
        return hasDDMAttribute("Sys_OpStatusDisplayTemp");
    }

    public int getSystemTemperatureCurrentHumadity() {
        String shadowValue = getShadowValueFromDDM(Appliance.this, "Sys_OpSetTargetHumidity");

        if (shadowValue != null) {
            // Humidity is used as stored, with no scaling, unlike the temperatures. A missing
            // value reads as 0, and a non-numeric one throws NumberFormatException.
            return Integer.parseInt(shadowValue);
        }
        return 0;
    }

    public int getSystemDisplayTemperatureCurrentHumadity() {
        String shadowValue = getShadowValueFromDDM(Appliance.this, "Sys_OpStatusDisplayHumidity");

        if (shadowValue != null) {
            return Integer.parseInt(shadowValue);
        }
        return 0;
    }

    public int getSystemDisplayTemperatureCurrentAirConditioner() {
        String shadowValue = getShadowValueFromDDM(Appliance.this, "Sys_OpStatusDisplayTemp");

        if (shadowValue != null) {
            // The shadow value is in tenths, and integer division truncates, so "245" becomes 24.
            // A non-numeric value throws NumberFormatException to the caller.
            return Integer.parseInt(shadowValue) / 10;
        }
        return 0;
    }

    public int getTemperatureCurrentHumadity() {
        return getSystemTemperatureCurrentHumadity();
    }

    public int getSystemTemperatureCurrentAirConditioner() {
        String shadowValue = getShadowValueFromDDM(Appliance.this, "Sys_OpSetTargetTemp");
        if (shadowValue != null) {
            // Same tenths scaling as the display temperature: "180" becomes 18 and "189" also
            // becomes 18.
            return Integer.parseInt(shadowValue) / 10;
        }
        return 0;
    }

    public boolean isPowerOn() {
        // Reads Sys_OpSetPowerOn on the Sys entity, falling back to false.
        return getEntityAttributeBoolean("Sys", "Sys_OpSetPowerOn", false);
    }

    /**
     * Local flag set through setPowerOnChecked; it does not read the device shadow.
     */
    public boolean isPowerOnChecked() {
        return this.isPowerChecked;
    }

    public void setPowerOnChecked(boolean isPowerChecked) {
        this.isPowerChecked = isPowerChecked;
    }

    public int getOvenOdometer() {
        // Falls back to 0 when the odometer attribute cannot be read.
        return getEntityAttributeInteger("XCat", "XCat_OdometerStatusCycleCount", 0);
    }

    public String getSelectedMode() {
        return mSelectedMode;
    }

    public void setSelectedMode(String modeSelected) {
        this.mSelectedMode = modeSelected;
    }

    public String getSelectedSleepMode() {
        return mSelectedSleepMode;
    }

    public void setSelectedSleepMode(String modeValue) {
        mSelectedSleepMode = modeValue;
    }

    public void setDownloadMyCycles(List<com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle> downloadMyCycles) {
        this.mDownloadMyCycles = downloadMyCycles;
    }

    public String getmSelectedFanMode() {
        return mSelectedFanMode;
    }

    public void setmSelectedFanMode(String mSelectedFanMode) {
        this.mSelectedFanMode = mSelectedFanMode;
    }

    /**
     * True only when the shadow value is exactly "1". A missing value or any other value gives
     * false.
     */
    public boolean isFeedbackEnabledInDeviceShadow() {
        String shadowVal = getShadowValueFromDDM(Appliance.this, "OvenUpperCavity_CycleFeedbackSetFeedbackOn");
        if (shadowVal != null) {
            if (shadowVal.equalsIgnoreCase("1")) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Side effect: sets ApplianceDataConstants.feedbackCount to 0 for "requestforall" (any case)
     * and to 1 for any other value. A missing value leaves the count untouched. It returns true
     * only for "requestforall".
     */
    public boolean isFeedbackSetRequestInDeviceShadow() {
        String shadowVal = getShadowValueFromDDM(Appliance.this, "OvenUpperCavity_CycleFeedbackSetRequest");
        if (shadowVal != null) {
            if (shadowVal.equalsIgnoreCase("requestforall")) {
                ApplianceDataConstants.feedbackCount = 0;
                return true;
            } else {
                ApplianceDataConstants.feedbackCount = 1;
            }
        } else {
            return false;
        }
        return false;
    }

    public void getCTOOvenTimerData() {
        ApplianceDataModel.Attribute attributeTime = WCloudUtils.getAttributeDDM("KitchenTimer01_SetTimeSet", getDdmResponse().getDataModel().getAttributes());
        if (attributeTime != null) {
            try {
                // MINIMUM_KITCHEN_TIMER_SECONDS takes the range's step size and
                // SET_KITCHEN_TIMER_SECONDS takes its minimum. All four values are static, so
                // every appliance instance shares them and the last call wins. If a later parse
                // throws, the fields already assigned keep their new values.
                MAXIMUM_COOK_TIMER_SECONDS = Double.parseDouble(attributeTime.getRangeValues().getMax());
                MAXIMUM_KITCHEN_TIMER_SECONDS = Double.parseDouble(attributeTime.getRangeValues().getMax());
                SET_KITCHEN_TIMER_SECONDS = Double.parseDouble(attributeTime.getRangeValues().getMin());
                MINIMUM_KITCHEN_TIMER_SECONDS = Double.parseDouble(attributeTime.getRangeValues().getStepSize());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public String getOvenSetOperationsFromDDM() {
        return getShadowValueFromDDM(Appliance.this, "OvenUpperCavity_OpSetOperations");
    }

    /**
     * If the cycle-select attribute exists but equals the string "0", the result is null and
     * CycleNameCode is not consulted. Only when the attribute is absent does it fall back to
     * CycleNameCode.
     */
    public String getDryCycleDisplayName() {

        if (Appliance.this.getShadowAttribute(Appliance.this, "DryCavity_CycleSetCycleSelect") != null) {
            if (!"0".equals(Appliance.this.getShadowAttribute(Appliance.this, "DryCavity_CycleSetCycleSelect"))) {
                return getShadowValueFromDDM(Appliance.this, "DryCavity_CycleSetCycleSelect");
            } else {
                return null;
            }
        } else {
            return getShadowValueFromDDM(Appliance.this, "CycleNameCode");
        }
    }

    public abstract boolean ifRecipeRunningInUpperCavity();

    public abstract boolean ifRecipeRunningInLowerCavity();

    public abstract boolean ifRecipeIsFromYummly();

    protected abstract void setupIcons();

    /**
     * Default for subclasses that have no smart-tip resource.
     */
    public String getSmartTipResId() {
        return null;
    }

    /**
     * Default is enabled; subclasses may override.
     */
    public boolean isComposterRemoteControlEnabled() {
        return true;
    }

    public enum ApplianceRequestTag {
        SET_QUIET_MODE,
        SET_HEAT_DRY,
        SET_ECO_BOOST,
        SET_SABBATH_MODE,
        SET_ECO_MODE,
        SET_CONTROL_LOK,
        SET_STATIC_GUARD,
        SET_WRINKLE_SHIELD,
        SET_FAN_FRESH,
        SET_DELAY_START,
        START_CYCLE,
        PAUSE_CYCLE,
        SAVE_PREFERENCE,
        RESUME_CYCLE,
        CANCEL_CYCLE,
        CANCEL_DELAY_START,
        SEND_MACHINE_CYCLE,
        PUBLISH_STATE,
        SEND_DOWNLOAD_CYCLE,
        START_WRINKLE_PROTECT,
        START_LOAD_FRESH,
        SET_TEMP_COMPARTMENTS,
        SET_AIR_FILTER_STATUS,
        SET_HOOD_LIGHT_STATUS,
        SET_WATER_FILTER_STATUS,
        SET_MAX_COOL,
        SET_MAX_ICE,
        SET_VACATION_MODE,
        SET_AFFRESH_STATUS,
        SET_FILTER_STATUS,
        SET_AFFRESH_NEEDED,
        SET_WASH_WHILE_AWAY,
        SET_OTA_UPDATE,
        TOOLS,
        SET_OVEN_LIGHT_STATUS,
        START_KITCHEN_TIMER,
        STOP_KITCHEN_TIMER,
        START_OVEN_CYCLE,
        STOP_OVEN_CYCLE,
        START_MICROWAVE_CYCLE,
        STOP_GLOBALTONE_MICROWAVE,
        MODIFY_TURNTABLE_MICROWAVE,
        MODIFY_MICROWAVE_CYCLE,
        STOP_MICROWAVE_CYCLE,
        SET_RELATIONAL_ENTITY,
        SEND_MY_CREATION,
        SEND_SCAN_TO_COOK_ENTITY,
        SET_DATE_TIME,
        SET_CLOCK_SYNC,
        SET_TEMP,
        SET_HUMADITY,
        SET_POWERON,
        SET_SWING,
        SET_MODE,
        SET_FAN,
        SET_AC_FAV,
        APPLY_FAV,
        ENERGY

    }

    public enum ApplianceCategory {
        NONE("", -1, null, R.string.placeholder_char),
        WASHER("Washer", 0, Washer.class, R.string.appliance_category_washer),
        DRYER("Dryer", 1, Dryer.class, R.string.appliance_category_dryer),
        DISHWASHER("DishWasher", 2, Dishwasher.class, R.string.appliance_category_dishwasher),
        REFRIGERATOR("Refrigerator", 3, Refrigerator.class, R.string.appliance_category_refrigerator),
        OVEN("Oven", 4, Oven.class, R.string.appliance_category_oven),
        /**
         * MICROWAVE, COOKING and LOKI share the server value "Cooking", so
         * serverValueToApplianceCategory always resolves "Cooking" to MICROWAVE, the first match
         * in declaration order.
         */
        MICROWAVE("Cooking", 5, Microwave.class, R.string.appliance_category_cooking),
        COMPOSTER("FoodRecycler", 6, Composter.class, R.string.appliance_category_composter),
        COOKING("Cooking", 7, Oven.class, R.string.appliance_category_cooking),
        CLOTHES_DRYER("Clothes Dryer", 8, Dryer.class, R.string.appliance_category_dryer),
        CLOTHES_WASHER("Clothes Washer", 9, Washer.class, R.string.appliance_category_washer),
        /**
         * FABRIC_CARE and AIRCONDITIONER share position 10, so a position alone does not identify
         * a category.
         */
        FABRIC_CARE("FabricCare", 10, Combo.class, R.string.AllInOne),
        AIRCONDITIONER("AirConditioner", 10, AirConditioner.class, R.string.appliance_category_airConditioner),
        LOKI("Cooking", 11, Loki.class, R.string.appliance_category_cooktop),
        CTO_OVEN("CTO_Oven", 12, CTOOven.class, R.string.appliance_cto);

        private String mServerValue;
        private int mPosition;
        private Class mClazz;
        private int mDisplayNameResId;

        ApplianceCategory(String serverValue, int position, Class clazz, int displayNameResId) {
            mServerValue = serverValue;
            mPosition = position;
            mClazz = clazz;
            mDisplayNameResId = displayNameResId;
        }

        public final String getServerValue() {
            return mServerValue;
        }

        public final int getPosition() {
            return mPosition;
        }

        public final Class getClazz() {
            return mClazz;
        }

        public final int getDisplayNameResId() {
            return mDisplayNameResId;
        }

        /**
         * Matches only the exact runtime class, so a subclass of Oven maps to NONE, not OVEN.
         * Oven, Dryer and Washer each appear twice, and the earlier constant wins: OVEN, DRYER and
         * WASHER. obj must be non-null. NONE carries a null class and never matches.
         */
        public static ApplianceCategory getCategoryFromClass(Object obj) {
            for (ApplianceCategory applianceCategory : ApplianceCategory.values()) {
                Class appClass = applianceCategory.getClazz();
                if (obj.getClass() == appClass) {
                    return applianceCategory;
                }
            }
            return ApplianceCategory.NONE;
        }

        /**
         * The match ignores case. A null or unknown value falls through to NONE instead of
         * throwing.
         */
        public static ApplianceCategory serverValueToApplianceCategory(String value) {
            for (ApplianceCategory applianceCategory : ApplianceCategory.values()) {
                if (applianceCategory.getServerValue().equalsIgnoreCase(value)) {
                    return applianceCategory;
                }
            }
            return ApplianceCategory.NONE;
        }
    }

    /**
     * T is the builder type returned by each setter so calls chain; build() returns the appliance
     * type S.
     */
    public abstract static class Builder<T, S extends Appliance> {

        protected String mCxcEmail;
        protected String mCxcPhone;
        protected String mBrand;
        protected DateTime mCreatedDate;
        protected State mState;
        protected String mCycleState;
        protected String mCycleDisplayName;
        protected String mCategory;
        protected String mSerialNumber;
        protected int mAccountId;
        protected String mCxcHours;
        protected long mCreatedDateMills;
        protected String mReplenishmentDeviceModel;
        protected Integer mLinkedApplianceId;
        protected DateTime mUpdatedDate;
        protected String mDelayedTime;
        protected int mLinkedApplianceParentId;
        private boolean mCycleHandoff;
        private int mRealTimePowerReading;
        private boolean mNestActive;
        private String mDateTime;
        private int mDateTimeMode;
        private boolean mDelayed;
        private ApplianceDataObject mApplianceDataObject;
        private String mM2mDeviceId;
        private String mM2mIBMDeviceId;
        private String mM2mArrayentDeviceId;
        private ApplianceDataModel mApplianceDataModel;
        protected String lDataModelKey;
        protected String mName;
        protected int mLocationId;
        protected String mSaid;
        protected int mApplianceId;
        protected String mModelNumber;


        /**
         * The constructor takes the fields every appliance needs. Everything else is optional and
         * set through the chained methods.
         */
        public Builder(String name, int locationId, String said, int applianceId, String modelNumber, String replenishmentDeviceModel, String dataModelKey) {
            mName = name;
            mLocationId = locationId;
            mSaid = said;
            mApplianceId = applianceId;
            mModelNumber = modelNumber;
            lDataModelKey = dataModelKey;
            mReplenishmentDeviceModel = replenishmentDeviceModel;
        }

        public abstract T createdDate(DateTime created);

        public abstract T category(String category);

        public abstract T cycle(String cycle);

        public abstract T cycleState(String cycleState);

        public abstract T state(State state);

        public abstract T updatedDate(DateTime updatedDate);

        public abstract T linkedApplianceId(Integer linkedApplianceId);

        /**
         * May be null when no linked appliance was set.
         */
        public final Integer getLinkedApplianceId() {
            return mLinkedApplianceId;
        }

        public abstract T linkedApplianceParentId(int linkedApplianceParentId);

        public abstract T cycleHandoff(boolean cycleHandoff);

        public abstract T realTimePowerReading(int milliWatts);

        public abstract T nestActive(boolean nestActive);

        public abstract T dataModelKey(String dataModelKey);

        public abstract T modelNumber(String modelNumber);

        public abstract T dateTime(String dateTime);

        public abstract T dateTimeMode(int dateTimeMode);

        public abstract T accountId(int accountId);

        public abstract T serialNumber(String serialNumber);

        public abstract T brand(String brand);

        public abstract T cxcPhone(String cxcPhone);

        public abstract T cxcEmail(String cxcEmail);

        public abstract T cxcHours(String cxcHours);

        public abstract T applianceDataObject(ApplianceDataObject applianceDataObject);

        public abstract T delayed(boolean delayed);

        public abstract T delayedTime(String delayedTime);

        public abstract T m2mDeviceId(String m2mDeviceId);

        public abstract T m2mIBMDeviceId(String m2mIBMDeviceId);


        public abstract T m2mArrayentDeviceId(String m2mArrayentDeviceId);

        public abstract T applianceDataModel(ApplianceDataModel dataModel);

        public abstract S build();

        public abstract T description(String description);

        public abstract T replenishmentModelNumber(String modelNumber);

        /**
         * Package-private setters let subclass builders store values in their chained methods
         * without exposing the fields.
         */
        final void setReplenishmentModelNumber(String replenishmentModelNumber) {
            mReplenishmentDeviceModel = replenishmentModelNumber;
        }

        final void setModelNumber(String modelNumber) {
            mModelNumber = modelNumber;
        }

        final void setDataModelKey(String dataModelKey) {
            lDataModelKey = dataModelKey;
        }

        final void setDateTime(String dateTime) {
            mDateTime = dateTime;
        }

        final void setDateTimeMode(int dateTimeMode) {
            mDateTimeMode = dateTimeMode;
        }

        final void setAccountId(int accountId) {
            mAccountId = accountId;
        }

        final void setSerialNumber(String serialNumber) {
            mSerialNumber = serialNumber;
        }

        final void setBrand(String brand) {
            mBrand = brand;
        }

        final void setCxcPhone(String cxcPhone) {
            mCxcPhone = cxcPhone;
        }

        final void setCxcEmail(String cxcEmail) {
            mCxcEmail = cxcEmail;
        }

        final void setCxcHours(String cxcHours) {
            mCxcHours = cxcHours;
        }

        final void setCycleDisplayName(String cycleDisplayName) {
            mCycleDisplayName = cycleDisplayName;

        }

        final void setCategory(String category) {
            mCategory = category;
        }

        final void setCycleState(String cycleState) {
            mCycleState = cycleState;
        }

        final void setState(State state) {
            mState = state;
        }

        final void setCreatedDate(DateTime createdDate) {
            mCreatedDate = createdDate;
        }

        final void setUpdatedDate(DateTime updatedDate) {
            mUpdatedDate = updatedDate;
        }

        final void setLinkedApplianceId(Integer linkedApplianceId) {
            mLinkedApplianceId = linkedApplianceId;
        }

        final void setLinkedApplianceParentId(int linkedApplianceParentId) {
            mLinkedApplianceParentId = linkedApplianceParentId;
        }

        final void setCycleHandoff(boolean cycleHandoff) {
            mCycleHandoff = cycleHandoff;
        }

        final void setRealTimePowerReading(int milliWatts) {
            mRealTimePowerReading = milliWatts;
        }

        final void setNestActive(boolean nestActive) {
            mNestActive = nestActive;
        }

        final void setApplianceDataObject(ApplianceDataObject applianceDataObject) {
            mApplianceDataObject = applianceDataObject;
        }

        final void setDelayed(boolean delayed) {
            mDelayed = delayed;
        }

        final void setDelayedTime(String delayedTime) {
            mDelayedTime = delayedTime;
        }

        final void setM2mDeviceId(String m2mDeviceId) {
            mM2mDeviceId = m2mDeviceId;
        }

        final void setM2mIBMDeviceId(String m2mIBMDeviceId) {
            mM2mIBMDeviceId = m2mIBMDeviceId;
        }

        final void setM2mArrayentDeviceId(String m2mArrayentDeviceId) {
            mM2mArrayentDeviceId = m2mArrayentDeviceId;
        }

        final void setApplianceDataModel(ApplianceDataModel dataModel) {
            mApplianceDataModel = dataModel;
        }
    }

}
