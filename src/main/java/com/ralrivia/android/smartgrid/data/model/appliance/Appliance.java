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
    private static final int MAXIMUM_DELAY_START_MINUTES = 720; //in minutes
    /**
     * Starts at 0 and is a mutable static. It stays 0 for every appliance until assigned, and it
     * is not derived from MAXIMUM_DELAY_START_MINUTES here.
     */
    public static double MAXIMUM_DELAY_START_SECONDS = 0; //in seconds

    private static final long ANTI_BOUNCE_UPDATE_WINDOW = 5000;
    private List<ConfigList> config;

    protected ApplianceDataModel mApplianceDataModel;

    protected ApplianceDataObject mApplianceDataObject;

    @Inject
    protected MercuryStore mMercuryStore;

    JSONObject object;

    // Hold the web service response. May not be initialized
    // immediately.
    private WCloudGetDDMResponse ddmResponse;
    private String dateTimeSet;
    private String defaultStructureId;
    private Integer dateTimeMode;

    /**
     * Built from the runtime class, so each subclass logs under "WPSG:" followed by its own simple
     * name.
     */
    protected String TAG =  "WPSG:" + this.getClass().getSimpleName();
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

    private List<String> mGGSOptionsRulesetSettings;

    private String mSelectedFanMode;

    private DeviceShadow deviceShadow;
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

}
