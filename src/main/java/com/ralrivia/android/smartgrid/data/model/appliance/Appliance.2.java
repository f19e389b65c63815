package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.data.model.appliance.fault_codes.FaultCode;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

public abstract class Appliance implements Serializable {
    /**
     * The model lists are matched by substring against a data model key, so a longer key that
     * embeds one of these names also matches. The lists are non-final statics and can be changed
     * at runtime.
     */
    public static List<String> DISHWASHER_MODELS = new ArrayList<String>(Arrays.asList("DDM_Dishwasher_SmartGrid", "DDM_Dishwasher_CleanConnect", "DDM_DISHWASHER_GEBL_DISH17_FID_A75", "DDM_DISHWASHER_GEBL_DISH17_FID_A55"));
    public static List<String> DISHWASHER_MODELS_AMAZON_TEASER = new ArrayList<String>(Arrays.asList("DDM_Dishwasher_CleanConnect", "DDM_DISHWASHER_GEBL_DISH17_FID_A75", "DDM_DISHWASHER_GEBL_DISH17_FID_A55"));
    public static List<String> FID_DISHWASHER_MODELS_ARRAY = new ArrayList<String>(Arrays.asList("DDM_DISHWASHER_GEBL_DISH17_FID_A75", "DDM_DISHWASHER_GEBL_DISH17_FID_A55"));
    public static List<String> CC_DISHWASHER_MODELS_ARRAY = new ArrayList<String>(Arrays.asList("DDM_Dishwasher_CleanConnect"));
    public static Set<String> WP_3X_REFRIGERATOR_MODELS = new HashSet<String>(Arrays.asList("DDM_Refrigerator_WHR_3X"));
    private static List<String> WP_VSI2_MODELS = new ArrayList<String>(Arrays.asList("DDM_COOKING_VSI"));
    private static List<String> WP_BELLA_REFRIGERATOR_MODELS = new ArrayList<String>(Arrays.asList("DDM_REFRIGERATOR_GEBL_BELLA2"));
    private static List<String> MHC_76_MODELS = new ArrayList<String>(Arrays.asList("DDM_COOKING_MHC76"));
    private static List<String> MHC_96_MODELS = new ArrayList<String>(Arrays.asList("DDM_COOKING_MHC96"));

    /**
     * The tag uses the runtime subclass's simple name, so each appliance type logs under its own
     * tag.
     */
    protected String TAG = "WPSG:" + getClass().getSimpleName();

    private Map<String, FaultCode> mFaultCodes;

    private List<NestThermostatTemperatureRuleset> mNestThermostatTemperatureRuleset;
    private List<String> mGGSOptionsRulesetSettings;

    private List<HistoryMode> mHistoryCycles;
    private List<NestRulesetSettings> mNestRulesetSettings;

    private ApplianceInfoEntity applinaceinfoentity;

    private boolean isChecked = false;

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

    private long mLastSendTime;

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

    private String mName;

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
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ssZ");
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
        }else if (getCategoryName() != null && getCategoryName().equalsIgnoreCase("Cooking") && (getDateModelKey().contains("DDM_COOKING_VSI") || ("DDM_COOKING_VSI").contains(getDateModelKey()))){
            return ApplianceCategory.OVEN;
        }else if(getCategoryName() != null && getCategoryName().equalsIgnoreCase("Cooking") && isVESTAOven(getDateModelKey())) {
            return ApplianceCategory.OVEN;
        }else if (getCategoryName() != null && getCategoryName().equalsIgnoreCase("Cooking") && isCTOOven(getDateModelKey()) || getDateModelKey().contains("DDM_COOKING_CTO")) {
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
        String category = (String) getEntityAttributeString("Appliances",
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

    private List<SupplyItemLiteral> mSupplies;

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
                String strSupplyItems = cmsModel.getMobileLiterals().getSupplyItem();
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

    private int mRealTimePowerReading;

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


    private Integer dateTimeMode;
    private String dateTimeSet;
    private String mM2mDeviceId;
    private String mM2mIBMDeviceId;
    private String mM2mArrayentDeviceId;
    private String mDateTime;

    public String getDateTimeZoneId() {
        return getEntityAttributeString("XCat", "TimeZoneId", "");
    }
    protected ApplianceDataObject mApplianceDataObject;

    protected ApplianceDataModel mApplianceDataModel;

    private List<DownloadAndGoCycle> mDownloadMyCycles;

    private final String mSaid;

    private final int mId;

    private String mModelNumber;

    private String mBrand;

    private String mCxcHours;

    private String mCxcPhone;

    private String mCxcEmail;

    private String mDataModelKey;

    private String mReplenishmentDeviceModel;

    private int mLinkedApplianceParentId;

    private Integer mLinkedApplianceId;

    private boolean mCycleHandoff;

    private String mCycleDisplayName;

    private String mCategory;

    private String mCycleState;

    private State mState;

    private int mAccountID;

    private String mSerialNumber;

    private DateTime mCreatedDate;

    private long mCreatedDateMills;

    private DateTime mUpdatedDate;

    private boolean mNestActive;

    private String mDelayedTime;

    private boolean mDelayed;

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
}
