/*
 * Models a composting appliance on top of TimeAppliance. Most status answers are read on each call
 * from the appliance data model's entity attributes or shadow values, then mapped to booleans or
 * enums for the lid, filter, affresh, remote-control and cycle-progress views. Cycle lists are
 * loaded lazily from data-model rulesets or from the first capability of the DDM response, then
 * cached in instance fields. A nested Builder gathers base fields plus lid, control-lock and
 * filter status, and the private constructor copies them. A nested CycleState enum maps
 * machine-state strings to progress steps 0 to 8.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import android.text.TextUtils;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.Supply;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycles;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.ListCycles;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.ControlLockAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertFilterStatusAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertStatusWaterReservoirLevelHigh;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterLidAlertAppliances;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * Besides the interfaces it declares, behaviour for timing, entity attributes and the data model
 * comes from TimeAppliance and its parents.
 */
public class Composter extends TimeAppliance implements ControlLockAppliance, CycleSelectAppliance, AffreshAppliance,
        ComposterAlertFilterStatusAppliance, ComposterLidAlertAppliances {

    /**
     * Reports this appliance as a composter.
     *
     * @return always true
     */
    public boolean isComposter() {
        return true;
    }

    /**
     * Builder for a Composter.
     */
    public static class Builder extends TimeAppliance.Builder<Builder, Composter> {

        /**
         * Held only until build(). The private constructor copies the lid, control-lock and filter
         * status from here into the new Composter.
         */
        private ComposterLidAlertAppliances.ComposterLidAlertStatus mLidAlertStatus;
        private ControlLockStatus mControlLockStatus;
        private ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh mAlertStatusHigh;
        private ComposterAlertFilterStatus mFilterStatus;

        public Builder(String brand, int integer, String title, int applianceType, String categoryName, String modelNumber) {
            // Forwards to TimeAppliance.Builder with null in the fifth position, between
            // applianceType and categoryName.
            super(brand, integer, title, applianceType, null, categoryName, modelNumber);

        }

        @Override
        public Builder timeRemainingOnCycle(int timeRemainingOnCycle) {
            // Overrides narrow the return type to Builder, so a chain can go on to the
            // composter-only setters such as setLidAlertStatus without a cast.
            super.setTimeRemainingOnCycle(timeRemainingOnCycle);
            return this;
        }

        @Override
        public Builder modelNumber(String modelNumber) {
            super.setModelNumber(modelNumber);
            return this;
        }

        @Override
        public Appliance.Builder dataModelKey(String dataModelKey) {
            super.setDataModelKey(dataModelKey);
            return this;
        }

        /**
         * Stores the raw filter status value shared by all composters.
         */
        public Builder filterStatus(String filterStatusValue) {
            // Writes the static field directly instead of a builder field. The value is visible
            // through getFilterStatusValue on every instance as soon as this runs, even if build()
            // is never called.
            mfilterStatusValue = filterStatusValue;
            return this;
        }

        @Override
        public Builder odometer(int odometer) {
            super.setOdometer(odometer);
            return this;
        }

        @Override
        public Builder replenishmentModelNumber(String replenishmentModelNumber) {
            super.setReplenishmentModelNumber(replenishmentModelNumber);
            return this;
        }

        @Override
        public Builder brand(String brand) {
            super.setBrand(brand);
            return this;
        }

        @Override
        public Builder cxcPhone(String cxcPhone) {
            super.setCxcPhone(cxcPhone);
            return this;
        }

        @Override
        public Builder cxcEmail(String cxcEmail) {
            super.setCxcEmail(cxcEmail);
            return this;
        }

        @Override
        public Builder cxcHours(String cxcHours) {
            super.setCxcHours(cxcHours);
            return this;
        }

        @Override
        public Builder accountId(int accountId) {
            super.setAccountId(accountId);
            return this;
        }

        @Override
        public Builder serialNumber(String serialNumber) {
            super.setSerialNumber(serialNumber);
            return this;
        }

        @Override
        public Builder cycle(String cycle) {
            super.setCycleDisplayName(cycle);
            return this;
        }

        @Override
        public Builder category(String category) {
            super.setCategory(category);
            return this;
        }

        @Override
        public Appliance.Builder state(Appliance.State state) {
            super.setState(state);
            return this;
        }

        @Override
        public Builder cycleState(String cycleState) {
            super.setCycleState(cycleState);
            return this;
        }

        @Override
        public Builder createdDate(DateTime createdDate) {
            super.setCreatedDate(createdDate);
            return this;
        }

        @Override
        public Builder updatedDate(DateTime updatedDate) {
            super.setUpdatedDate(updatedDate);
            return this;
        }

        @Override
        public Builder linkedApplianceId(Integer linkedApplianceId) {
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }

        @Override
        public Builder linkedApplianceParentId(int linkedApplianceParentId) {
            super.setLinkedApplianceParentId(linkedApplianceParentId);
            return this;
        }

        @Override
        public Builder cycleHandoff(boolean cycleHandoff) {
            super.setCycleHandoff(cycleHandoff);
            return this;
        }

        @Override
        public Builder realTimePowerReading(int realTimePowerReading) {
            super.setRealTimePowerReading(realTimePowerReading);
            return this;
        }

        @Override
        public Builder nestActive(boolean nestActive) {
            super.setNestActive(nestActive);
            return this;
        }

        @Override
        public Builder applianceDataObject(ApplianceDataObject applianceDataObject) {
            super.setApplianceDataObject(applianceDataObject);
            return this;
        }

        @Override
        public Builder applianceDataModel(ApplianceDataModel applianceDataModel) {
            super.setApplianceDataModel(applianceDataModel);
            return this;
        }

        @Override
        public Composter build() {
            // Hands this builder to the private constructor, which reads the base fields through
            // super(builderObject) and then the status fields.
            return new Composter(this);
        }

        public Builder setLidAlertStatus(ComposterLidAlertAppliances.ComposterLidAlertStatus status) {
            this.mLidAlertStatus = status;
            return this;
        }

        public Builder setAlertStatusWaterReservoirLevelHigh(ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh status) {
            this.mAlertStatusHigh = status;
            return this;
        }

        /**
         * The enum overload of filterStatus, unlike the String overload above, stores on the
         * builder and is copied into mFilterStatus at build time.
         */
        public Builder filterStatus(ComposterAlertFilterStatus status) {
            this.mFilterStatus = status;
            return this;
        }

        public Builder controlLockStatus(ControlLockStatus status) {
            this.mControlLockStatus = status;
            return this;
        }

        @Override
        public Appliance.Builder linkedApplianceId(int linkedApplianceId) {
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }

        @Override
        public Appliance.Builder m2mDeviceId(String m2mDeviceId) {
            return null;
        }

        @Override
        public Appliance.Builder m2mIBMDeviceId(String m2mIBMDeviceId) {
            return null;
        }

        @Override
        public Appliance.Builder m2mArrayentDeviceId(String m2mArrayentDeviceId) {
            return null;
        }

        @Override
        public Appliance.Builder delayed(boolean delayed) {
            return null;
        }

        @Override
        public Appliance.Builder dateTime(String dateTime) {
            return null;
        }

        @Override
        public Appliance.Builder dateTimeMode(int dateTimeMode) {
            return null;
        }

        @Override
        public Appliance.Builder delayedTime(String delayedTime) {
            return null;
        }

        @Override
        public Appliance.Builder description(String description) {
            return null;
        }
    }

    /**
     * getTruncatedModelNumber matches entries here against the superclass's truncated model number
     * with its last character dropped.
     */
    public static Set<String> V10K_DISHWASHER_MODELS = new HashSet<String>(Arrays.asList("33339CGXEG"));
    public static Set<String> SMARTGRID_DISHWASHER_MODELS = new HashSet<String>(Arrays.asList("WDL785SAAM0", "WDL785SAAM"));

    /**
     * Lazily filled caches. Each getter fills its field from the data model on first use and
     * serves the cached value afterwards.
     */
    private Map<String, Cycles> mComposterAvailableCycles;
    private List<Cycle> mAvailableCycles;
    private List<CycleSetting> mComposterSpcialtyCycleOptions;
    private List<CycleSetting> mComposterCycleOptions;
    private List<CycleSave> mSpecialtyCycles;
    private List<CycleSave> mUtilityCycleSelection;
    private List<CycleSave> mPostCycles;
    private List<CycleSave> mMyCycles;
    private List<FavoriteCycles> mFavCycles;
    /**
     * Maps a specialty cycle name to its cycle data. getSpecialtyCycleName searches it by
     * download-and-go id.
     */
    private HashMap<String, DownloadAndGoCycle> mDishWasherSpecialtyCycles;
    /**
     * Static, so a single value is shared by every Composter. It is written by
     * Builder.filterStatus(String) and setFilterStatusValue.
     */
    static String mfilterStatusValue;

    /**
     * Comes from the builder, is overwritten by getFilterStatus from the shadow value, and is
     * defaulted to GOOD by the null-checking getters.
     */
    protected ComposterAlertFilterStatus mFilterStatus;
    protected ComposterLidAlertStatus mLidAlertStatus;
    private ControlLockStatus mControlLockStatus;
    private Cycle mCycle;

    /**
     * Creates a composter without a builder.
     *
     * @param brand
     * @param id
     * @param title
     * @param categoryClass
     * @param categoryType
     * @param categoryName
     */
    public Composter(String brand, int id, String title, int categoryClass, String categoryType, String categoryName) {
        super(brand, id, title, categoryClass, null, categoryType, categoryName);
    }

    /**
     * Builder based constructor
     *
     * @param builderObject
     */
    private Composter(Builder builderObject) {
        // The base state must be set up by super first. The three status fields are then copied
        // from the builder.
        super(builderObject);
        this.mLidAlertStatus = builderObject.mLidAlertStatus;
        this.mControlLockStatus = builderObject.mControlLockStatus;
        this.mFilterStatus = builderObject.mFilterStatus;
    }

    @Override
    public String getTruncatedModelNumber() {
        // Example: if the superclass gives "33339CGXEGX", dropping the last character leaves
        // "33339CGXEG". That value is in V10K_DISHWASHER_MODELS and is returned. Any other value
        // returns the superclass result unchanged. A null or empty value is returned as it came.
        String modelName = super.getTruncatedModelNumber();
        if (modelName != null && modelName.length() > 0) {
            modelName = modelName.substring(0, modelName.length() - 1);
            if (V10K_DISHWASHER_MODELS.contains(modelName)) {
                return modelName;
            } else {
                return super.getTruncatedModelNumber();
            }
        } else
            return modelName;
    }

    @Override
    public ComposterLidAlertAppliances.ComposterLidAlertStatus getComposterLidAlertStatus() {

        // Recomputed on every call from the Cavity door-open alert. Any value passed to
        // setComposterLidAlertStatus or to the builder is overwritten here.
        if (this.isLidLockOpen()) {
            this.mLidAlertStatus = ComposterLidAlertAppliances.ComposterLidAlertStatus.OPEN;
        } else {
            this.mLidAlertStatus = ComposterLidAlertAppliances.ComposterLidAlertStatus.CLOSE;
        }

        return this.mLidAlertStatus;
    }

    @Override
    public void setComposterLidAlertStatus(ComposterLidAlertAppliances.ComposterLidAlertStatus status) {
        this.mLidAlertStatus = status;
    }

    @Override
    public void setComposterAlertFilterStatus(ComposterAlertFilterStatus status) {

    }

    public ComposterAlertFilterStatus getFilterStatus() {
        // Maps the shadow value case-insensitively against each enum constant's server value. Null
        // or empty means GOOD. A value that matches no constant leaves mFilterStatus as it was,
        // which may still be null.
        String filterStatus = getShadowValueFromDDM(this, "Sys_AlertStatusFilterStatus");
        if (TextUtils.isEmpty(filterStatus)) {
            mFilterStatus = ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.GOOD;
        } else if (ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.GOOD.getServerValue().equalsIgnoreCase(filterStatus)) {
            mFilterStatus = ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.GOOD;
        } else if (ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.FILTERORDER.getServerValue().equalsIgnoreCase(filterStatus)) {
            mFilterStatus = ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.FILTERORDER;
        } else if (ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.FILTERREPLACE.getServerValue().equalsIgnoreCase(filterStatus)) {
            mFilterStatus = ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.FILTERREPLACE;
        } else if (ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.FILTERMISSING.getServerValue().equalsIgnoreCase(filterStatus)) {
            mFilterStatus = ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.FILTERMISSING;
        }

        return mFilterStatus;
    }

    @Override
    public Supply getAlertFilterStatusSupply() {
        return null;
    }


    public void setFilterStatus(ComposterAlertFilterStatus status) {
        this.mFilterStatus = status;
    }

    public void setFilterStatusAlertStatus() {
    }

    public ComposterAlertFilterStatus getFilterStatusGood() {
        // Does not consult the shadow value. It only replaces a null field with GOOD, stores it
        // and returns it; getComposterAlertFilterStatus below does the same.
        if (mFilterStatus == null)
            mFilterStatus = ComposterAlertFilterStatus.GOOD;
        return mFilterStatus;
    }

    @Override
    public ComposterAlertFilterStatus getComposterAlertFilterStatus() {
        if (mFilterStatus == null)
            mFilterStatus = ComposterAlertFilterStatus.GOOD;
        return mFilterStatus;
    }

    @Override
    public boolean isAffreshNeeded() {
        // Reads the Cavity entity attribute and falls back to false when it is absent.
        boolean affreshNeeded = getEntityAttributeBoolean("Cavity",
                "Cavity_OperationSetAffreshCycleNeeded", false);
        return affreshNeeded;
    }

    public boolean getWaterFilterStatusText() {

        // Despite the method name, returns the Cavity reservoir-level-high alert flag, or false
        // when absent.
        boolean filterStatus = getEntityAttributeBoolean("Cavity",
                "Cavity_AlertStatusWaterReservoirLevelHigh", false);

        return filterStatus;
    }

    public boolean isControlLockEnable() {

        // Reads the Sys control-lock attribute. This is separate from mControlLockStatus, which
        // only the builder and setControlLockStatus set.
        boolean controlLockEnable = getEntityAttributeBoolean("Sys",
                "Sys_OperationSetControlLock", false);
        return controlLockEnable;
    }

    public boolean isLidLockEnable() {

        boolean lidLockEnable = getEntityAttributeBoolean("Sys",
                "Sys_OperationStatusLidLockOperationAllowed", false);
        return lidLockEnable;
    }

    public boolean isCompressorLidLockEnable() {

        boolean compressorLidLockEnable = getEntityAttributeBoolean("Cavity",
                "Cavity_OperationSetDoorLocked", false);
        return compressorLidLockEnable;
    }

    public boolean isLidLockOpen() {

        // Drives getComposterLidAlertStatus: true gives OPEN and false or absent gives CLOSE.
        boolean lidLockOpen = getEntityAttributeBoolean("Cavity",
                "Cavity_AlertStatusDoorOpen", false);
        return lidLockOpen;
    }

    @Override
    public boolean isLidAlertOpen() {
        return false;
    }

    @Override
    public AffreshStatus getAffreshStatus() {
        // Converts the stored affresh-needed boolean to an AffreshStatus through the enum's own
        // mapping.
        return AffreshStatus.serverValueToAffreshStatus(isAffreshNeeded());
    }

    @Override
    public void setAffreshStatus(AffreshStatus affreshStatus) {
        // Writes the enum's server value back to the same Cavity attribute that isAffreshNeeded
        // reads. affreshStatus must not be null, because getServerValue is called on it.
        setEntityAttributeValue("Cavity",
                "Cavity_OperationSetAffreshCycleNeeded", affreshStatus.getServerValue());
    }

    @Override
    public SupplyItemLiteral getAffreshSupply() {

        // Looks up the appliance's supply entry by the additive-pack supply type. getFilterSupply
        // below does the same with the air-filter type.
        SupplyItemLiteral castedZeraSupply = getSupplyByType(SupplyItemLiteral.SupplyType.ZERA_ADDITIVE_PACK);
        return castedZeraSupply;
    }

    @Override
    public boolean isAffreshNeededCombo() {
        return false;
    }

    @Override
    public AffreshStatusCombo getAffreshStatusCombo() {
        return null;
    }

    @Override
    public SupplyItemLiteral getAffreshCleanerSupply() {
        return null;
    }

    public SupplyItemLiteral getFilterSupply() {

        SupplyItemLiteral castedZeraSupply = getSupplyByType(SupplyItemLiteral.SupplyType.ZERA_AIR_FILTER);
        return castedZeraSupply;
    }

    @Override
    public boolean isControlLocked() {

        // A null status counts as unlocked. Otherwise the enum's own boolean form decides.
        return this.mControlLockStatus != null && this.mControlLockStatus.toBoolean();
    }

    @Override
    public ControlLockStatus getControlLockStatus() {

        return this.mControlLockStatus;
    }

    @Override
    public void setControlLockStatus(ControlLockStatus status) {
        this.mControlLockStatus = status;
    }

    public boolean isQuietModeEnabled() {

        // Stored on the "Appliance" entity. The setter below writes the same key, so the pair
        // round-trips.
        boolean quitMode = getEntityAttributeBoolean("Appliance", "QuietModeEnabled", false);
        return quitMode;
    }

    public void setQuietModeEnabled(boolean quitMode) {
        setEntityAttributeValue("Appliance", "QuietModeEnabled", quitMode);
    }

    public String getStartPauseAllowed() {

        // Null when the Compartment attribute is absent. getRemoteControlState converts this
        // string to the enum.
        return getEntityAttributeString("Compartment", "StartPauseAllowed", null);
    }

    public void setStartPauseAllowed(String startPauseAllowed) {
        setEntityAttributeValue("Compartment", "StartPauseAllowed", startPauseAllowed);
    }

    public RemoteControlAppliance.RemoteControlState getRemoteControlState() {
        return RemoteControlAppliance.RemoteControlState.serverValueToRemoteControlState(this.getStartPauseAllowed());
    }

    public void setRemoteControlState(RemoteControlAppliance.RemoteControlState remoteControlState) {
        // Stores the enum's server value through setStartPauseAllowed. remoteControlState must not
        // be null.
        setStartPauseAllowed(remoteControlState.getServerValue());
    }

    @Override
    public int getIconResId() {
        return super.getIconResId();
    }

    @Override
    public int getIconLargeResId() {
        return super.getIconLargeResId();
    }

    @Override
    public boolean ifRecipeIsFromYummly() {

        // True only when the shadow value exists and is not "0". Any exception during the lookup
        // is printed, and the result stays false. The two cavity checks below follow the same
        // pattern with their own keys.
        boolean isYummlyRecipe = false;
        String recipeSetId = "";
        try {
            recipeSetId = getShadowValueFromDDM(this, "SysHeader_RecipeSetRecipeId");
            if (recipeSetId != null && !recipeSetId.equalsIgnoreCase("0"))
                isYummlyRecipe = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isYummlyRecipe;
    }

    @Override
    public boolean ifRecipeRunningInUpperCavity() {

        boolean recipeRunning = false;
        String cusCycleId = "";
        try {
            cusCycleId = getShadowValueFromDDM(this, "OvenUpperCavity_CustomCycleSetId");
            if (cusCycleId != null && !cusCycleId.equalsIgnoreCase("0"))
                recipeRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return recipeRunning;
    }

    @Override
    public boolean ifRecipeRunningInLowerCavity() {

        boolean recipeRunning = false;
        String cusCycleId = "";
        try {
            cusCycleId = getShadowValueFromDDM(this, "OvenLowerCavity_CustomCycleSetId");
            if (cusCycleId != null && !cusCycleId.equalsIgnoreCase("0"))
                recipeRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return recipeRunning;
    }

    @Override
    protected void setupIcons() {
        // The small list icon also serves as the dashboard icon.
        setIconResId(R.drawable.ic_list_item_appliance_zera);
        setIconLargeResId(R.drawable.ic_details_appliance_zera);
        setDashboardIcon(R.drawable.ic_list_item_appliance_zera);
    }

    public int convertCycleStateToProgress() {
        // Null or empty state gives 0. Otherwise an exact, case-sensitive match in CycleState
        // gives its step, for example "TransferState" gives 5. Both "transferstate" and an unknown
        // string give 0, the same as BootupState.
        if (getCycleState() == null || getCycleState().isEmpty())
            return 0;
        CycleState state = CycleState.getStateFromServerValue(getCycleState());
        if (state != null)
            return state.getProgress();
        else
            return 0;
    }

    public int convertComposterCycleStateToProgress() {

        // Same mapping as convertCycleStateToProgress, but the state string comes from the
        // superclass's getDishWasherCycleState(true) rather than getCycleState().
        String cycleState = this.getDishWasherCycleState(true);
        if (cycleState == null || cycleState.isEmpty())
            return 0;
        CycleState state = CycleState.getStateFromServerValue(cycleState);
        if (state != null)
            return state.getProgress();
        else
            return 0;
    }

    @Override
    public com.google.gson.JsonElement getCycleSetCycleSelect() {
        return null;
    }

    @Override
    public void setAvailableCycles(List<Cycle> availableCycles) {

    }

    @Override
    public List<Cycle> getAvailableCycles() {

        List<Cycle> cycles = new ArrayList<>();

        // Loads only when the cache is null or empty and a data model exists. Up to three cycles
        // are taken from the "Cycles" ruleset in fixed order: half-hour wash, normal, rinse only.
        // Null ones are skipped.
        if ((mAvailableCycles == null || mAvailableCycles.isEmpty()) && hasApplianceDataModel()) {
            Type type = new TypeToken<ListCycles>() {
            }.getType();
            ListCycles cycle = getApplianceDataModel().getRuleset("Cycles", type);
            if (cycle == null) {
                // A missing ruleset returns a fresh empty list without caching, so the next call
                // tries again.
                return new ArrayList<>();
            }

            if (cycle.getCycleHalfHourWash() != null) {
                cycles.add(cycle.getCycleHalfHourWash());
            }
            if (cycle.getCycleNormal() != null) {
                cycles.add(cycle.getCycleNormal());
            }
            if (cycle.getCycleRinseOnly() != null) {
                cycles.add(cycle.getCycleRinseOnly());
            }
            // If all three cycles were null, an empty list is cached here. Because it is empty,
            // the next call reloads.
            mAvailableCycles = cycles;
        }

        // Can't return null
        if (mAvailableCycles == null) {
            return new ArrayList<>();
        }


        // Returns a new list holding the cached elements, so callers can add or remove entries
        // without changing the cache.
        return new ArrayList<>(mAvailableCycles);
    }

    @Override
    public Cycle getCycle() {
        return null;
    }

    @Override
    public void setCycle(Cycle cycle) {
    }


    @Override
    public List<Cycle> getUtilityCycles() {
        return null;
    }

    @Override
    public Map<String, Cycles> getAppliancesAvailableCycles(String cycleColection) {
        // A null or empty collection name falls back to "Cycles".
        if (TextUtils.isEmpty(cycleColection)) {
            cycleColection = "Cycles";
        }
        // The cache is not keyed by collection. Once filled, a later call with a different name
        // returns the map loaded first. The map itself is returned, so changes by callers stay in
        // the cache.
        if ((mComposterAvailableCycles == null || mComposterAvailableCycles.isEmpty()) && hasApplianceDataModel()) {
            Type type = new TypeToken<HashMap<String, Cycles>>() {
            }.getType();
            mComposterAvailableCycles = getApplianceDataModel().getRuleset(cycleColection, type);
        }

        // Can't return null
        if (mComposterAvailableCycles == null) {
            return new HashMap<>();
        }
        return mComposterAvailableCycles;

    }


    public boolean isStartCycleAllowed() {
        // Start, pause and cancel permissions each read a Sys attribute and default to false when
        // absent.
        return this.getEntityAttributeBoolean("Sys",
                "Sys_OperationStatusStartOperationAllowed", false);
    }

    public boolean isPauseCycleAllowed() {
        return this.getEntityAttributeBoolean("Sys",
                "Sys_OperationStatusPauseOperationAllowed", false);
    }

    public boolean isCancelCycleAllowed() {
        return this.getEntityAttributeBoolean("Sys",
                "Sys_OperationStatusCancelOperationAllowed", false);
    }

    @Override
    public JsonElement getComoDrying() {
        return null;
    }

    @Override
    public Capability getComboCapability() {
        return null;
    }

    @Override
    public List<Cycle> getDetergentConcentrationDisplayConversions() {
        return null;
    }

    @Override
    public List<HashMap<String, JsonElement>> getJanusDownloadAndGoCycles() {
        return null;
    }

    @Override
    public boolean isRunning() {

        // True when the machine state equals, ignoring case, DigestCycleState, TransferState or
        // DigestCoolingDelay. For example, "transferstate" counts as running, while a null state
        // or "IdleState" does not.
        String mCurrentState = getComposterMachineState();
        boolean isDishLoad = mCurrentState != null && !TextUtils.isEmpty(mCurrentState) && mCurrentState.equalsIgnoreCase("DigestCycleState");

        return isDishLoad || mCurrentState != null && (mCurrentState.equalsIgnoreCase("TransferState") || mCurrentState.equalsIgnoreCase("DigestCoolingDelay") || mCurrentState.equalsIgnoreCase("DigestCycleState"));
    }

    public boolean isCancelling() {

        String mCurrentState = getComposterMachineState();
        // Only the CoolDownState machine state, compared ignoring case, counts as cancelling.
        return mCurrentState != null && !TextUtils.isEmpty(mCurrentState) && mCurrentState.equalsIgnoreCase("CoolDownState");
    }

    @Override
    public List<CycleSetting> getApplianceCycleOptions(List<CycleSetting> cycleOptions) {

        // cycleOptions must not be null, since isEmpty is called on it. An empty input or no data
        // model gives an empty list.
        List<CycleSetting> options = new ArrayList<>();
        if (!cycleOptions.isEmpty() && hasApplianceDataModel()) {

            int i = 0;
            for (CycleSetting setting : cycleOptions) {
                // Example: settings named "Dry" and "Heat" look up the Cavity attributes
                // "CycleSetDry" and "CycleSetHeat". Each display text becomes the name of a
                // BooleanSetting created as true.
                String cycleSettingName = "CycleSet" + setting.getName();
                String optionValue = getApplianceDataModel().getDisplayForAttribute("Cavity", cycleSettingName);
                BooleanSetting bSetting = new BooleanSetting(true);
                bSetting.setName(optionValue);
                // Only the first item gets the "Options" section name, so the group carries it
                // once.
                if (i == 0) {
                    bSetting.setSectionName("Options");
                }
                options.add(bSetting);
                i++;
            }
        }
        return options;
    }

    @Override
    public List<CycleSave> getUtilityCycleSelection() {
        // Guarded by hasApplianceDataModel, but parses JSON with Gson from the first capability of
        // the DDM response's personality. That capability list must have at least one entry.
        if ((mUtilityCycleSelection == null || mUtilityCycleSelection.isEmpty()) && hasApplianceDataModel()) {
            Type type = new TypeToken<List<CycleSave>>() {
            }.getType();
            mUtilityCycleSelection = new Gson().fromJson(getDdmResponse().getPersonality().getCapability().get(0).getUtilityCycleSelection(), type);
        }

        // A null result is replaced by an empty list and cached. The cached list itself is
        // returned to callers.
        if (mUtilityCycleSelection == null) {
            mUtilityCycleSelection = new ArrayList<>();
        }

        return mUtilityCycleSelection;

    }

    @Override
    public void setUtilityCycleSelection(List<CycleSave> utilityCycleSelection) {

    }

    public String getFilterStatusValue() {
        // Reads the static value shared by all instances, so it reflects the last write from any
        // Composter or Builder.
        return mfilterStatusValue;
    }

    public void setFilterStatusValue(String filterStatusValue) {
        mfilterStatusValue = filterStatusValue;
    }

    @Override
    public List<CycleSave> getSpecialtyCycles() {
        // Same load-then-default pattern as getUtilityCycleSelection, reading the specialty-cycles
        // JSON from the first capability.
        if ((mSpecialtyCycles == null || mSpecialtyCycles.isEmpty()) && hasApplianceDataModel()) {
            Type type = new TypeToken<List<CycleSave>>() {
            }.getType();
            mSpecialtyCycles = new Gson().fromJson(getDdmResponse().getPersonality().getCapability().get(0).getSpecialtyCycles(), type);
        }

        if (mSpecialtyCycles == null) {
            mSpecialtyCycles = new ArrayList<>();
        }

        return mSpecialtyCycles;
    }

    @Override
    public void setSpecialtyCycles(List<CycleSave> specialtyCycles) {

    }

    public HashMap<String, DownloadAndGoCycle> getComposterSpecialtyCycles() {
        // Only a null cache triggers loading. A missing ruleset, or no data model, is replaced
        // below by an empty map. Later calls then return that empty map without retrying.
        if (mDishWasherSpecialtyCycles == null && hasApplianceDataModel()) {
            Type type = new TypeToken<HashMap<String, DownloadAndGoCycle>>() {
            }.getType();
            mDishWasherSpecialtyCycles = getApplianceDataModel().getRuleset("SpecialtyCycles", type);
        }

        if (mDishWasherSpecialtyCycles == null) {
            mDishWasherSpecialtyCycles = new HashMap<>();
        }

        return mDishWasherSpecialtyCycles;
    }

    @Override
    public List<CycleSave> getMyCycles() {

        // Created lazily. setMyCycles may store null, and the next call here replaces it with an
        // empty list; getFavCycles works the same way.
        if (this.mMyCycles == null) {
            mMyCycles = new ArrayList<>();
        }
        return mMyCycles;
    }

    @Override
    public void setMyCycles(List<CycleSave> myCycles) {
        this.mMyCycles = myCycles;
    }

    @Override
    public List<FavoriteCycles> getFavCycles() {
        if (this.mFavCycles == null) {
            this.mFavCycles = new ArrayList<>();
        }
        return this.mFavCycles;
    }

    @Override
    public void setFavCycles(List<FavoriteCycles> favCycles) {
        this.mFavCycles = favCycles;
    }


    @Override
    public List<CycleSave> getPostCycles() {
        // Loaded from the "PostCycles" ruleset. The cached list itself is returned, and
        // setPostCycle relies on that to change the cache in place.
        if ((mPostCycles == null || mPostCycles.isEmpty()) && hasApplianceDataModel()) {
            Type type = new TypeToken<List<CycleSave>>() {
            }.getType();
            mPostCycles = getApplianceDataModel().getRuleset("PostCycles", type);
        }

        if (mPostCycles == null) {
            mPostCycles = new ArrayList<>();
        }

        return mPostCycles;
    }

    @Override
    public CycleSave getPostCycle(final String key) {

        // A null key matches nothing. Otherwise the first CycleSave whose key equals the given key
        // is returned, or null when there is none.
        if (key == null) {
            return null;
        }

        return FluentIterable.from(getPostCycles()).firstMatch(new Predicate<CycleSave>() {
            @Override
            public boolean apply(CycleSave input) {
                return key.equals(input.getKey());
            }
        }).orNull();
    }

    /**
     * Replaces the cached entry with the same key, or appends when there is none.
     */
    @Override
    public void setPostCycle(String key, Cycle cycle) {

        // Mutates the cached list from getPostCycles. remove(null) is a no-op when no entry
        // matches, and only the first match is removed. The new entry always goes to the end, so
        // [A, B, C] with key A becomes [B, C, A].
        List<CycleSave> postCycles = getPostCycles();
        postCycles.remove(getPostCycle(key));
        postCycles.add(new CycleSave(key, cycle));
    }

    @Override
    public boolean isDownloadNonPersistentEnabled() {

        return getEntityAttributeBoolean("Compartment", "DownloadNonPersistentEnabled", false);
    }

    @Override
    public boolean isDownloadPersistentEnabled() {

        return getEntityAttributeBoolean("Compartment", "DownloadPersistentEnabled", false);
    }

    public Integer getCyclePercentComplete() {

        // Returns null, not 0, when the Compartment attribute is absent.
        return getEntityAttributeInteger("Compartment", "PercentComplete", null);
    }

    public void setCyclePercentComplete(int cyclePercentagev) {

        setEntityAttributeValue("Compartment", "PercentComplete", cyclePercentagev);
    }

    public String getSpecialtyCycleName(int id) {


        // Fills the cache through getComposterSpecialtyCycles when it is null or empty.
        if (mDishWasherSpecialtyCycles == null || mDishWasherSpecialtyCycles.isEmpty()) {
            mDishWasherSpecialtyCycles = getComposterSpecialtyCycles();
        }


        for (Map.Entry<String, DownloadAndGoCycle> entry : mDishWasherSpecialtyCycles.entrySet()) {
            String key = entry.getKey();
            DownloadAndGoCycle value = entry.getValue();
            // Compares the id as a decimal string, so id 12 matches a download-and-go id of "12".
            // HashMap order is unspecified, so if two entries share an id, either name may be
            // returned.
            if (value != null && String.valueOf(id).equals(value.getDownloadAndGoId())) {
                return key;
            }
        }


        return null;
    }

    /**
     * Progress steps follow declaration order from 0 to 8, so each step equals the constant's
     * ordinal.
     */
    enum CycleState {
        BOOTUPSTATE("BootupState", 0),
        IDLESTATE("IdleState", 1),
        LEVELMIXINGSTATE("LevelMixingState", 2),
        DIGESTBINREADYSTATE("DigestBinReadyState", 3),
        DIGESTSTATE("DigestState", 4),
        TRANSFERSTATE("TransferState", 5),
        COOLDOWNSTATE("CoolDownState", 6),
        DIAGNOSTICSTATE("DiagnosticState", 7),
        ERRORSTATE("ErrorState", 8);

        private String mServerValue;
        private int mProgress;

        CycleState(String serverValue, int progress) {
            mServerValue = serverValue;
            mProgress = progress;
        }

        public final String getServerValue() {
            return mServerValue;
        }

        public final int getProgress() {
            return mProgress;
        }

        /**
         * Exact, case-sensitive match on the server value. Null input or an unknown string gives
         * null, which the progress converters turn into 0.
         */
        public static CycleState getStateFromServerValue(String serverValue) {
            for (CycleState cycleState : CycleState.values()) {
                if (cycleState.getServerValue().equals(serverValue)) {
                    return cycleState;
                }
            }
            return null;
        }
    }
}
