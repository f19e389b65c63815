package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public abstract class Appliance implements Serializable {

    /**
     * These static timer limits stay 0.0 until getCTOOvenTimerData parses a range for
     * KitchenTimer01_SetTimeSet.
     */
    public static double MAXIMUM_KITCHEN_TIMER_SECONDS;
    public static double MINIMUM_KITCHEN_TIMER_SECONDS;
    public static double SET_KITCHEN_TIMER_SECONDS;
    public static double MAXIMUM_COOK_TIMER_SECONDS;
    /**
     * Built per instance from the runtime subclass, so a Washer logs under "WPSG:Washer".
     */
    protected String TAG = "WPSG:" + this.getClass().getSimpleName();
    private final String mSaid;
    protected ApplianceDataObject mApplianceDataObject;
    protected ApplianceDataModel mApplianceDataModel;
    JSONObject object;
    private List<com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle> mDownloadMyCycles;
    private String mSelectedFanMode;
    private String mM2mDeviceId;
    private String mM2mIBMDeviceId;
    private String mM2mArrayentDeviceId;
    private String mBrand;
    private String mModelNumber;
    private String mCxcPhone;
    private String mCxcEmail;
    private String mCxcHours;
    private String mSerialNumber;
    private String mCategory;
    private String mCycleState;
    private String mCycleDisplayName;
    private DateTime mCreatedDate;
    private DateTime mUpdatedDate;
    private State mState;
    private Integer mLinkedApplianceId;
    private Integer dateTimeMode;
    private int mLinkedApplianceParentId;
    private boolean mCycleHandoff;
    private int mRealTimePowerReading;
    private boolean mNestActive;
    private String mDelayedTime;
    private boolean mDelayed;
    private String mDateTime;
    private String mReplenishmentDeviceModel;
    private boolean isPowerChecked = false;
    private String mSelectedMode = "";
    private String defaultStructureId;
    private String mSelectedSleepMode = "";
    private String mName;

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
            if (((Capability) wCloudGetDDMResponse.getPersonality().getCapability().get(0)).getGlobalGoverningStates() != null) {
                try {
                    JSONArray jsonArray = null;
                    // The global governing states come either as an array or as an object keyed by slot
                    try {
                        // Try the array form first. If that fails, parse the same text as an
                        // object and flatten its values into slots. If both forms fail, the outer
                        // catch leaves the result null.
                        jsonArray = new JSONArray(((Capability) wCloudGetDDMResponse.getPersonality().getCapability().get(0)).getGlobalGoverningStates().toString());
                    } catch (Exception e) {
                        JSONObject jsonObject = new JSONObject(((Capability) wCloudGetDDMResponse.getPersonality().getCapability().get(0)).getGlobalGoverningStates().toString());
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

    public enum State {
        OFFLINE, IDLE, RUNNING, DIAGNOSTICS, PAUSED, CANCELING, LEVELMIXINGSTATE, OUTPUTREADY

    }

    public enum InfoType {
        TEMPERATURE, TIME, TIMEANDTEMPERATURE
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
    public abstract static class Builder<T, S> {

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
