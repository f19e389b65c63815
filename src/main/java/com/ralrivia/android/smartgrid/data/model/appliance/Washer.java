/*
 * Models a washer-type appliance whose cycle lists, status flags and control rules come from the
 * device's data-model (DDM) response, its entity attributes and its device shadow. Cycle getters
 * take the first capability of the DDM personality, turn its JSON into lists with Gson, and keep
 * most results in fields; an empty cached list is parsed again on each call. Status getters read
 * compartment or cavity attributes and map them to enum values, and setters write the matching
 * server values back. The nested Builder collects base appliance fields and creates instances.
 * Start/pause and load-fresh answers come from the first rule set entry that matches the current
 * compartment or machine state.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycles;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.FanFreshAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DetergentAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as several appliance roles at once, so one instance answers cycle-selection, fan-fresh,
 * remote-control, affresh and detergent queries from the same cached DDM data.
 */
public class Washer extends TimeAppliance implements CycleSelectAppliance, FanFreshAppliance, RemoteControlAppliance, AffreshAppliance, DetergentAppliance, Serializable {

    /**
     * Truncated model numbers that get the dedicated dashboard icon in getDashboardIcon; the
     * lookup is an exact set match.
     */
    public static Set<String> V10K_WASHER_MODELS = new HashSet<String>(Arrays.asList("WTW8700EC"));

    /**
     * Written by both getAvailableCycles and getDetergentConcentrationDisplayConversions, so it
     * holds whichever list was parsed last.
     */
    private List<Cycle> mAvailableCycles;

    /**
     * Only set through setDishwasherCycleOptions; stays null until that call.
     */
    private List<CycleSetting> mDishwasherCycleOptions;

    /**
     * Caches follow one pattern: null or empty means the getter parses the capability JSON again,
     * and a null parse result is replaced with an empty list.
     */
    private List<CycleSave> mMyCycles;
    private List<FavoriteCycles> mFavCycles;

    private List<CycleSave> mSpecialtyCycles;
    private List<CycleSave> mUtilityCycleSelection;
    private List<CycleSave> mPostCycles;
    /**
     * Raw maps taken straight from the capability without Gson conversion.
     */
    private List<HashMap<String, JsonElement>> mDownloadAndGoCycles;
    private Map<String, Cycles> mDishWasherAvailableCycles;

    public void setDishWasherAvailableCycles(Map<String, Cycles> dishWasherAvailableCycles) {
        mDishWasherAvailableCycles = dishWasherAvailableCycles;
    }

    public Map<String, Cycles> getDishWasherAvailableCycles() {
        return mDishWasherAvailableCycles;
    }

    @Override
    public void setAvailableCycles(List<Cycle> cycles) {
    }

    @Override
    public void setMyCycles(List<CycleSave> cycles) {
        mMyCycles = cycles;
    }

    @Override
    public void setFavCycles(List<FavoriteCycles> cycles) {
        mFavCycles = cycles;
    }

    @Override
    public Cycle getCycle() {
        return null;
    }

    @Override
    public void setCycle(Cycle cycle) {
    }

    @Override
    public List<CycleSetting> getApplianceCycleOptions(List<CycleSetting> cyclesettings) {
        // Returns the stored list as is, so the result is null until setDishwasherCycleOptions has
        // run.
        return mDishwasherCycleOptions;
    }

    public void setDishwasherCycleOptions(
            List<CycleSetting> dishwasherCycleOptions) {
        mDishwasherCycleOptions = dishwasherCycleOptions;
    }

    @Override
    public JsonElement getComoDrying() {

        return null;
    }

    @Override
    public JsonElement getCycleSetCycleSelect() {
        return null;
    }

    @Override
    public void setSpecialtyCycles(List<CycleSave> cycles) {
    }

    @Override
    public List<CycleSave> getSpecialtyCycles() {
        // The cache is rebuilt both when it is null and when it is empty, so a capability whose
        // specialty list is an empty JSON array gets parsed again on every call.
        if (mSpecialtyCycles == null || mSpecialtyCycles.isEmpty()) {
            Type cycleSaveList = new TypeToken<List<CycleSave>>() {
            }.getType();
            Gson gson = new Gson();
            // Gson returns null for a null JSON element; the check below turns that into an empty
            // list. An empty capability list makes get(0) throw, and nothing here catches it.
            mSpecialtyCycles = gson.fromJson(getDdmResponse().getPersonality().getCapability().get(0).getSpecialtyCycles(), cycleSaveList);
        }

        // Storing a new empty list keeps the return value non-null, but because it is empty the
        // next call still tries parsing again.
        if (mSpecialtyCycles == null)
            mSpecialtyCycles = new ArrayList<CycleSave>();

        return mSpecialtyCycles;
    }

    @Override
    public List<HashMap<String, JsonElement>> getJanusDownloadAndGoCycles() {
        Type cycleSaveList = new TypeToken<ArrayList<HashMap<String, List<String>>>>() {
        }.getType();
        Gson gson = new Gson();

        try {
            // The capability already hands back maps of JSON elements, so this only caches the
            // reference it returns.
            if (mDownloadAndGoCycles == null || mDownloadAndGoCycles.isEmpty()) {
                mDownloadAndGoCycles = getDdmResponse()
                        .getPersonality().getCapability().get(0)
                        .getJanusDownLoadAndGoCycles();
            }

            if (mDownloadAndGoCycles == null)
                mDownloadAndGoCycles = new ArrayList<>();

            return mDownloadAndGoCycles;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setUtilityCycleSelection(List<CycleSave> cycles) {
    }

    @Override
    public List<CycleSave> getUtilityCycleSelection() {
        if (mUtilityCycleSelection == null || mUtilityCycleSelection.isEmpty()) {
            Type cycleSaveList = new TypeToken<List<CycleSave>>() {
            }.getType();
            Gson gson = new Gson();
            // This reads the first capability, like the other lookups. The result goes into its
            // own cache, separate from the one getSpecialtyCycles fills.
            mUtilityCycleSelection = gson.fromJson(getDdmResponse().getPersonality().getCapability().get(0).getUtilityCycleSelection(), cycleSaveList);
        }

        // A null parse result becomes an empty list here; like the other caches it is parsed again
        // while empty.
        if (mUtilityCycleSelection == null)
            mUtilityCycleSelection = new ArrayList<CycleSave>();

        return mUtilityCycleSelection;
    }

    @Override
    public List<Cycle> getUtilityCycles() {
        return null;
    }

    @Override
    public List<CycleSave> getMyCycles() {
        // Never parsed from the DDM; the list holds only what setMyCycles stored, or an empty list
        // created on first read and kept from then on.
        if (mMyCycles == null)
            mMyCycles = new ArrayList<CycleSave>();
        return mMyCycles;
    }

    @Override
    public List<FavoriteCycles> getFavCycles() {
        // Creates and keeps an empty list on first read, so later additions made through the
        // returned list stay in the cache.
        if (mFavCycles == null)
            mFavCycles = new ArrayList<FavoriteCycles>();
        return mFavCycles;
    }

    @Override
    public List<CycleSave> getPostCycles() {
        // Same lazy-parse cache as the specialty cycles; setPostCycle edits the list returned here
        // in place.
        if (mPostCycles == null || mPostCycles.isEmpty()) {
            Type cycleSaveList = new TypeToken<List<CycleSave>>() {
            }.getType();
            Gson gson = new Gson();
            mPostCycles = gson.fromJson(getDdmResponse().getPersonality().getCapability().get(0).getPostCycles(), cycleSaveList);
        }

        if (mPostCycles == null)
            mPostCycles = new ArrayList<CycleSave>();

        return mPostCycles;
    }

    @Override
    public CycleSave getPostCycle(final String key) {
        // A null key returns null at once, before the cycles are loaded.
        if (key == null)
            return null;
        
        // Scans in list order and returns the first entry whose key equals the argument, or null
        // when none matches; entries with a null key never match.
        return FluentIterable.from(getPostCycles()).firstMatch(new Predicate<CycleSave>() {
            @Override
            public boolean apply(final CycleSave input) {
                return key.equals(input.getKey());
            }
        }).orNull();
    }

    @Override
    public void setPostCycle(String s, Cycle cycle) {
        // This replaces the first cached entry with the same key, or appends when none exists.
        List<CycleSave> postCycles = getPostCycles();
        for (int i = 0; i < postCycles.size(); i++) {
            // A null key never matches, so calling with a null key always appends a new entry.
            if (s != null && s.equals(postCycles.get(i).getKey())) {
                postCycles.set(i, new CycleSave(s, cycle));
                return;
            }
        }
        // Adding to an empty cache makes it non-empty, so getPostCycles stops parsing again after
        // the first stored entry.
        postCycles.add(new CycleSave(s, cycle));
    }

    @Override
    public boolean isDownloadNonPersistentEnabled() {
        // Each download and affresh flag below reads a compartment attribute and falls back to
        // false when it is missing.
        return getEntityAttributeBoolean("Compartment", "DownloadNonPersistentEnabled", Boolean.FALSE);
    }

    @Override
    public boolean isDownloadPersistentEnabled() {
        return getEntityAttributeBoolean("Compartment", "DownloadPersistentEnabled", Boolean.FALSE);
    }

    @Override
    public boolean isAffreshNeeded() {
        return getEntityAttributeBoolean("Compartment", "AffreshNeeded", Boolean.FALSE);
    }

    @Override
    public boolean isAffreshNeededCombo() {
        // The combo variant reads the wash-cavity clean-reminder attribute rather than
        // AffreshNeeded.
        return getEntityAttributeBoolean("Compartment", "WashCavity_CycleStatusCleanReminder", Boolean.FALSE);
    }

    @Override
    public AffreshStatus getAffreshStatus() {
        // Turns the boolean flag into the status enum; a missing attribute therefore maps the same
        // way as false.
        return AffreshStatus.serverValueToAffreshStatus(isAffreshNeeded());
    }

    @Override
    public AffreshStatusCombo getAffreshStatusCombo() {
        return AffreshStatusCombo.serverValueToAffreshStatus(isAffreshNeededCombo());
    }

    @Override
    public void setAffreshStatus(AffreshStatus status) {
        // Writes the enum's server value to the same attribute isAffreshNeeded reads, so the next
        // getAffreshStatus reflects it.
        setEntityAttributeValue("Compartment", "AffreshNeeded", status.getServerValue());
    }

    @Override
    public SupplyItemLiteral getAffreshCleanerSupply() {
        return null;
    }

    @Override
    public SupplyItemLiteral getAffreshSupply() {
        return getSupplyByType(SupplyItemLiteral.SupplyType.AFFRESH_WASHER);
    }

    @Override
    public DetergentStatus getDetergentStatus() {
        // A missing attribute passes null to the converter; what that maps to depends on the enum.
        return DetergentStatus.serverValueToDetergentStatus(getEntityAttributeString("Compartment", "DetergentDispenseStatus", null));
    }

    @Override
    public RadiantDetergentStatus1Level getRadiantLevel1DetergentStatus() {
        return RadiantDetergentStatus1Level.serverValueToDetergentStatus(getEntityAttributeString("Cavity", "WashCavity_OpStatusBulkDispense1Level", null));
    }

    @Override
    public VmaxDetergentStatus2Level getVmax1DetergentStatus() {
        // Reads the same level-1 bulk-dispense attribute as the radiant level-1 getter but
        // converts it with a different enum, so the two can disagree on the same raw value.
        return VmaxDetergentStatus2Level.serverValueToDetergentStatus(getEntityAttributeString("Cavity", "WashCavity_OpStatusBulkDispense1Level", null));
    }

    @Override
    public VmaxDetergentStatus1Level getDetergentEnableStatus() {
        return VmaxDetergentStatus1Level.serverValueToDetergentStatus(getEntityAttributeString("Cavity", "WashCavity_CycleSetBulkDispense1Enable", null));
    }

    @Override
    public RadiantDetergentStatus2Level getRadiantLevel2DetergentStatus() {
        return RadiantDetergentStatus2Level.serverValueToDetergentStatus(getEntityAttributeString("Cavity", "WashCavity_OpStatusBulkDispense2Level", null));
    }

    @Override
    public void setDetergentStatus(DetergentStatus status) {
        // Stores the enum's toString() text, unlike setAffreshStatus, which stores a server value;
        // the read side passes that text back through serverValueToDetergentStatus.
        setEntityAttributeValue("Compartment", "DetergentDispenseStatus",
                status.toString());
    }

    public Washer(String dataModelKey, int accountId, String serialNumber,
                  int odometer, String model, String brand,
                  String category) {
        super(dataModelKey, accountId, serialNumber, odometer, model, brand, category);
        // Always gives the instance a fresh data object, replacing anything the base constructor
        // may have set.
        setApplianceDataObject(new ApplianceDataObject());
    }

    private Washer(Washer.Builder builder) {
        super(builder);
        // Unlike the public constructor, a data object supplied through the builder is kept; a new
        // one is made only when none was given.
        if (getApplianceDataObject() == null) {
            setApplianceDataObject(new ApplianceDataObject());
        }
    }

    /**
     * Each setter stores its value through the base builder and returns this so calls can be
     * chained; build() passes the builder to the private constructor.
     */
    public static class Builder extends TimeAppliance.Builder<Builder, Washer> {

        private boolean mFanFreshEnabled;

        public Builder(String dataModelKey, int accountId, String serialNumber,
                       int odometer, String model, String brand,
                       String category) {
            super(dataModelKey, accountId, serialNumber, odometer, model, brand, category);
        }

        @Override
        public Washer.Builder timeRemainingOnCycle(int timeRemainingOnCycle) {
            super.setTimeRemainingOnCycle(timeRemainingOnCycle);
            return this;
        }

        // Appliance overrides

        @Override
        public Appliance.Builder dataModelKey(String dataModelKey) {
            // Returns the base builder type, so a chain that continues after this call sees only
            // Appliance.Builder methods until it is cast back.
            super.setDataModelKey(dataModelKey);
            return this;
        }

        @Override
        public Builder description(String description) {
            return this;
        }

        @Override
        public Washer.Builder odometer(int odometer) {
            super.setOdometer(odometer);
            return this;
        }

        @Override
        public Washer.Builder modelNumber(String modelNumber) {
            super.setModelNumber(modelNumber);
            return this;
        }

        @Override
        public Washer.Builder replenishmentModelNumber(
                String replenishmentModelNumber) {
            super.setReplenishmentModelNumber(replenishmentModelNumber);
            return this;
        }

        @Override
        public Washer.Builder dateTime(String dateTime) {
            super.setDateTime(dateTime);
            return this;
        }

        @Override
        public Washer.Builder dateTimeMode(int dateTimeMode) {
            super.setDateTimeMode(dateTimeMode);
            return this;
        }

        @Override
        public Washer.Builder accountId(int accountId) {
            super.setAccountId(accountId);
            return this;
        }

        @Override
        public Washer.Builder serialNumber(String serialNumber) {
            super.setSerialNumber(serialNumber);
            return this;
        }

        @Override
        public Washer.Builder cycle(String cycle) {
            super.setCycleDisplayName(cycle);
            return this;
        }

        @Override
        public Washer.Builder cycleState(String cycleState) {
            super.setCycleState(cycleState);
            return this;
        }

        @Override
        public Washer.Builder brand(String brand) {
            super.setBrand(brand);
            return this;
        }

        @Override
        public Washer.Builder cxcPhone(String cxcPhone) {
            super.setCxcPhone(cxcPhone);
            return this;
        }

        @Override
        public Washer.Builder cxcEmail(String cxcEmail) {
            super.setCxcEmail(cxcEmail);
            return this;
        }

        @Override
        public Washer.Builder cxcHours(String cxcHours) {
            super.setCxcHours(cxcHours);
            return this;
        }

        @Override
        public Washer.Builder createdDate(DateTime dateTime) {
            super.setCreatedDate(dateTime);
            return this;
        }

        @Override
        public Washer.Builder updatedDate(DateTime dateTime) {
            super.setUpdatedDate(dateTime);
            return this;
        }

        @Override
        public Washer.Builder linkedApplianceId(Integer linkedApplianceId) {
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }

        @Override
        public Appliance.Builder linkedApplianceId(int linkedApplianceId) {
            // The int overload shares the setter with the Integer one but returns the base builder
            // type.
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }

        @Override
        public Washer.Builder linkedApplianceParentId(int parentId) {
            super.setLinkedApplianceParentId(parentId);
            return this;
        }

        @Override
        public Washer.Builder cycleHandoff(boolean cycleHandoff) {
            super.setCycleHandoff(cycleHandoff);
            return this;
        }

        @Override
        public Washer.Builder realTimePowerReading(int powerReading) {
            super.setRealTimePowerReading(powerReading);
            return this;
        }

        @Override
        public Washer.Builder nestActive(boolean nestActive) {
            super.setNestActive(nestActive);
            return this;
        }

        @Override
        public Washer.Builder delayed(boolean isDelayed) {
            super.setDelayed(isDelayed);
            return this;
        }

        @Override
        public Builder delayedTime(String delayedTime) {
            super.setDelayedTime(delayedTime);
            return this;
        }

        @Override
        public Washer.Builder m2mDeviceId(String iotDeviceId) {
            super.setM2mDeviceId(iotDeviceId);
            return this;
        }

        @Override
        public Washer.Builder m2mIBMDeviceId(String iotDeviceId) {
            super.setM2mIBMDeviceId(iotDeviceId);
            return this;
        }

        @Override
        public Washer.Builder m2mArrayentDeviceId(String iotDeviceId) {
            super.setM2mArrayentDeviceId(iotDeviceId);
            return this;
        }

        @Override
        public Washer.Builder applianceDataObject(ApplianceDataObject ado) {
            super.setApplianceDataObject(ado);
            return this;
        }

        @Override
        public Builder applianceDataModel(ApplianceDataModel dataModel) {
            super.setApplianceDataModel(dataModel);
            return this;
        }

        @Override
        public Washer.Builder category(String category) {
            super.setCategory(category);
            return this;
        }

        @Override
        public Washer build() {
            // The private constructor adds a data object only when the builder did not supply one.
            return new Washer(this);
        }

        @Override
        public Appliance.Builder state(State state) {
            super.setState(state);
            return this;
        }

    }

    // RemoteControlAppliance

    @Override
    public void setRemoteControlState(RemoteControlState newState) {
        // Writes through setStartPauseAllowed to the StartPauseAllowed compartment attribute.
        setStartPauseAllowed(newState.getServerValue());
    }

    @Override
    public RemoteControlState getRemoteControlState() {
        // The state is derived from the rule sets by getStartPauseAllowed, not read back from the
        // attribute setRemoteControlState writes.
        return RemoteControlState.serverValueToRemoteControlState(getStartPauseAllowed());
    }

    @Override
    protected void setupIcons() {
        setIconResId(R.drawable.smart_washer_detail);
        setIconLargeResId(R.drawable.smart_washer_detail);
        setDashboardIcon(R.drawable.smart_washer_dash);
    }

    @Override
    public int getIconResId() {
        // Checks run in order: V10k first, then either Janus variant, which both share the combo
        // icon; anything else uses the base class icon.
        if (isV10kWasher(getDateModelKey())) {
            return R.drawable.ic_cabrio_washer_small;
        } else if (isJanusWasher(getDateModelKey()) || isJanusVmaxWasher(getDateModelKey())) {
            return R.drawable.janus_combo_details;
        } else {
            return super.getIconResId();
        }
    }

    @Override
    public int getDashboardIcon() {
        // Matches on the truncated model number through the model set, while the other icon
        // getters test the data model key; a Janus VMAX washer gets the generic washer dashboard
        // image.
        if (V10K_WASHER_MODELS.contains(getTruncatedModelNumber())) {
            return R.drawable.v10k_washer_dashboard;
        } else if (isJanusWasher(getDateModelKey())) {
            return R.drawable.janus_combo_dashboard;
        } else if (isJanusVmaxWasher(getDateModelKey())){
            return R.drawable.whr_washer_dashboard;
        } else {
            return R.drawable.smart_washer_dash;
        }
    }

    @Override
    public int getIconLargeResId() {
        // Same order as getIconResId, but here the Janus VMAX washer uses the dashboard image
        // instead of the combo details image.
        if (isV10kWasher(getDateModelKey())) {
            return R.drawable.ic_cabrio_washer_large;
        } else if (isJanusWasher(getDateModelKey())) {
            return R.drawable.janus_combo_details;
        } else if (isJanusVmaxWasher(getDateModelKey())) {
            return R.drawable.whr_washer_dashboard;
        } else {
            return super.getIconLargeResId();
        }
    }

    @Override
    public boolean ifRecipeIsFromYummly() {
        try {
            String recipeId = getShadowValueFromDDM(this, "SysHeader_RecipeSetRecipeId");
            // True only for a non-null id other than "0"; any exception from the shadow lookup is
            // logged and treated as false. The two cavity checks below follow the same rule.
            if (recipeId != null && !recipeId.equalsIgnoreCase("0"))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean ifRecipeRunningInUpperCavity() {
        try {
            String ccid = getShadowValueFromDDM(this, "OvenUpperCavity_CustomCycleSetId");
            if (ccid != null && !ccid.equalsIgnoreCase("0"))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean ifRecipeRunningInLowerCavity() {
        try {
            String ccid = getShadowValueFromDDM(this, "OvenLowerCavity_CustomCycleSetId");
            if (ccid != null && !ccid.equalsIgnoreCase("0"))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public Capability getComboCapability() {
        try {
            Type cycleSaveList = new TypeToken<List<Cycle>>() {
            }.getType();

            // Returns the first capability as is; a missing response, personality or capability
            // list is caught and gives null.
            return getDdmResponse().getPersonality().getCapability().get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public List<Cycle> getAvailableCycles() {
        // Parses again on every call, with no cache check, and stores the result in the shared
        // field.
        Type cycleList = new TypeToken<List<Cycle>>() {}.getType();

        JsonElement json = getDdmResponse().getPersonality().getCapability().get(0).getCycles();
        Gson gson = new Gson();

        mAvailableCycles = gson.fromJson(json, cycleList);

        // A null parse result returns a new empty list but leaves the field null.
        if (mAvailableCycles == null)
            return new ArrayList<Cycle>();
        else
            return mAvailableCycles;
    }

    @Override
    public Map<String, Cycles> getAppliancesAvailableCycles(String key) {
        return null;
    }

    @Override
    public List<Cycle> getDetergentConcentrationDisplayConversions() {

        try {
            Type cycleList = new TypeToken<List<Cycle>>() {
            }.getType();

            JsonElement json = getDdmResponse().getPersonality().getCapability().get(0).getDetergentConcentrationDisplayConversions();
            Gson gson = new Gson();

            // Overwrites the same field getAvailableCycles fills, so the two lists can replace
            // each other in the cache.
            mAvailableCycles = gson.fromJson(json, cycleList);

            if (mAvailableCycles == null)
                return new ArrayList<Cycle>();
            else
                return mAvailableCycles;
        } catch (Exception e) {
            // Unlike getAvailableCycles, failures here are caught and return null, so callers see
            // null on error and an empty list when no data is present.
            e.printStackTrace();
            return null;
        }
    }

    // FanFreshAppliance

    @Override
    public boolean isFanFreshChangeable() {
        // Only tests whether the DDM defines the attribute, not its value; setFanFreshChangeable
        // writes to a different entity.
        return hasDDMAttribute("FanFreshStatus");
    }

    @Override
    public void setFanFreshChangeable(boolean isChangeable) {
        // Stores the flag under the CycleOptionsWHR entity, which isFanFreshChangeable does not
        // read.
        setEntityAttributeValue("CycleOptionsWHR", "FanFreshChangeable", isChangeable);
    }

    public boolean isQuietModeEnabled() {
        // Any non-null value other than "0" counts as enabled; a missing value counts as disabled.
        String quietMode = getShadowValueFromDDM(this, "Appliance_QuietModeEnabled");
        return quietMode != null && !quietMode.equals("0");
    }

    /**
     * Expects a non-null data model string, since contains is called on it directly.
     */
    public boolean isJanusQuieteModeEnabled(String dataModel) {
        String soundEnabled = getShadowAttribute(this, "Sys_OpSetAlertToneVolume");
        String keypressEnabled = getShadowAttribute(this, "Sys_OpSetKeyPressToneVolume");

        // Models containing this key need only a silent alert tone; others also need the keypress
        // tone at "0". For example, alert "0" and keypress "2" give true for that model family and
        // false for others.
        if (dataModel.contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            return (soundEnabled != null && soundEnabled.equalsIgnoreCase("0"));
        } else {
            return (soundEnabled != null && soundEnabled.equalsIgnoreCase("0")) && (keypressEnabled != null && keypressEnabled.equalsIgnoreCase("0"));
        }
    }

    @Override
    public boolean isFanFreshOn() {
        String fanFresh = getShadowValueFromDDM(this, "FanFreshStatus");
        // Any non-null value other than "0" means on, so "1" and "2" both report true.
        return fanFresh != null && !fanFresh.equals("0");
    }

    @Override
    public void setFanFresh(boolean enabled) {
        String state = enabled ? "1" : "0";
        // Writes "1" or "0" straight into the shadow entry, so the shadow must already hold a
        // FanFreshStatus attribute.
        getDeviceShadow().getAttributes().get("FanFreshStatus").setValue(state);
    }

    @Override
    public String getStartPauseAllowed() {
        if (getDdmResponse() != null && getDdmResponse().getPersonality() != null
                && getDdmResponse().getPersonality().getRuleSet() != null) {
            // Only the first rule set is consulted; an empty rule set list makes get(0) throw.
            RuleSet ruleSet = getDdmResponse().getPersonality().getRuleSet().get(0);
            if (ruleSet != null) {
                // Compartment rules take precedence: when they exist, cycle rules are never
                // checked, even if no compartment entry matches.
                if (ruleSet.getCompartmentStartPauseAllowed() != null) {
                    for (Map.Entry<String, RuleSet.CycleNames> allowedState : ruleSet.getCompartmentStartPauseAllowed().getAllowedStates().entrySet()) {
                        // Returns the key of the first allowed-state entry whose state list
                        // contains the current compartment state. For example, with an entry
                        // {"Allowed": [Running, Paused]} and the compartment state Paused, the
                        // result is "Allowed". Iteration order comes from the map returned by the
                        // rule set.
                        if (allowedState.getValue().getCompartmentState().contains(getCompartmentState()))
                            return allowedState.getKey();
                    }
                } else if (ruleSet.getCycleStartPauseAllowed() != null) {
                    for (Map.Entry<String, RuleSet.CycleNames> allowedState : ruleSet.getCycleStartPauseAllowed().getAllowedStates().entrySet()) {
                        if (allowedState.getValue().getMachineState().contains(getMachineState()))
                            return allowedState.getKey();
                    }
                }
            }
        }
        // Null means no rule set applied or no state matched; getRemoteControlState converts that
        // through its own mapping.
        return null;
    }

    @Override
    public void setStartPauseAllowed(String startPauseAllowed) {
        setEntityAttributeValue("Compartment", "StartPauseAllowed", startPauseAllowed);
    }


    public boolean isLoadFreshCycle() {
        if (getDdmResponse() != null && getDdmResponse().getPersonality() != null
                && getDdmResponse().getPersonality().getRuleSet() != null &&
                getDdmResponse().getPersonality().getRuleSet().get(0) != null) {
            RuleSet ruleSet = getDdmResponse().getPersonality().getRuleSet().get(0);

            if (ruleSet.getCompartmentLoadFreshEnabled() != null) {
                for (Map.Entry<String, RuleSet.CycleNames> allowedState : ruleSet.getCompartmentLoadFreshEnabled().getAllowedStates().entrySet()) {
                    // The first entry whose states contain the current compartment state decides
                    // the result: true only if its key is LoadFreshEnabled, ignoring case, and
                    // later entries are not checked.
                    if (allowedState.getValue().getCompartmentState().contains(getCompartmentState()))
                        return allowedState.getKey().equalsIgnoreCase("LoadFreshEnabled");
                }
            }
        }

        return false;
    }

    public boolean isLoadFreshEnabled() {
        // Reports the remote-control flag, not the attribute setLoadFreshEnabled writes.
        return isRemoteControlEnabled();
    }

    public void setLoadFreshEnabled(boolean loadFreshEnabled) {
        setEntityAttributeValue("Compartment", "LoadFreshEnabled", loadFreshEnabled);
    }

    public ArrayList<RuleSet.SmartTipObject> getSmartTipsArray() {
        try {
            // Any failure while reaching the first rule set is logged and gives null, the same
            // result as a rule set without smart tips.
            RuleSet ruleSet = getDdmResponse().getPersonality().getRuleSet().get(0);

            if (ruleSet.getSmartTip() != null) {
                return ruleSet.getSmartTip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * Parses the cycle handoff entries into tips; only entries with exactly three keys are kept.
     */
    public ArrayList<Capability.WorryFreeTipObject> getWorryFreeTipsArray() {
        JsonElement worryFreeTips;
        Capability.WorryFreeTipObject worryFreeTipObject;
        ArrayList<Capability.WorryFreeTipObject> chatLogsList;
        try {
            worryFreeTips = getDdmResponse().getPersonality().getCapability().get(0).getmCycleHandoff();

            chatLogsList = new ArrayList<>();

            // Each entry goes through an org.json object only so its top-level keys can be counted
            // before Gson builds the tip. For example, entries with two, three and four keys give
            // a list holding just the three-key one.
            JsonArray jArray = worryFreeTips.getAsJsonArray();

            if (jArray != null) {
                for (int index = 0; index < jArray.size(); index++) {
                    JsonObject chatLogObj = jArray.get(index).getAsJsonObject();

                    JSONObject json = new JSONObject(chatLogObj.toString());

                    if (json != null) {

                        json.keys();

                        if (json.length() == 3) {
                            worryFreeTipObject = new Gson().fromJson(json.toString(), Capability.WorryFreeTipObject.class);
                            chatLogsList.add(worryFreeTipObject);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a null handoff element or an entry that is not an object,
            // discards the tips gathered so far and returns null rather than a partial list.
            Timber.e(TAG, ex.getMessage());
            chatLogsList = null;
        }

        return chatLogsList;
    }

}
