/*
 * Models a combination washer appliance on top of TimeAppliance, built either through the nested
 * Builder or the public constructor, both of which leave an ApplianceDataObject in place. Most
 * cycle data is read from the first capability of the DDM response personality, either handed back
 * as raw JSON or parsed with Gson into Cycle or CycleSave lists. Some of those lists are cached in
 * fields, and an empty cache counts as not loaded. Status flags come from entity attributes and
 * shadow attributes. Post cycles come from the appliance data model's ruleset and are kept one per
 * key, and icons are picked by two checks on the data model key.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import android.text.TextUtils;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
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

import timber.log.Timber;

/**
 * Builds on TimeAppliance and implements the cycle-select, fan-fresh, remote-control, cleaner and
 * detergent interfaces, mostly by reading DDM capability and rule-set data.
 */
public class Combo extends TimeAppliance implements CycleSelectAppliance,FanFreshAppliance,
        RemoteControlAppliance,AffreshAppliance,DetergentAppliance, Serializable {

    /**
     * Written and read only through its own setter and getter; getAppliancesAvailableCycles does
     * not consult it.
     */
    private Map<String, Cycles> mDishWasherAvailableCycles;
    /**
     * Lazy cache for getSpecialtyCycles; a null or empty value makes the next call parse the
     * capability JSON again.
     */
    private List<CycleSave> mSpecialtyCycles;
    /**
     * Lazy cache for getUtilityCycleSelection, refilled under the same null-or-empty rule as the
     * specialty cache.
     */
    private List<CycleSave> mUtilityCycleSelection;
    /**
     * Only assigned through setFavCycles; getFavCycles swaps a null for a fresh empty list and
     * keeps it.
     */
    private List<FavoriteCycles> mFavCycles;
    /**
     * Post cycles keyed by CycleSave key, loaded from the data model's PostCycles ruleset and
     * changed in place by setPostCycle.
     */
    private List<CycleSave> mPostCycles;
    private List<CycleSave> mMyCycles;
    /**
     * Each map holds raw JSON elements, taken from the capability as they are without Gson
     * conversion.
     */
    private List<HashMap<String, JsonElement>> mDownloadAndGoCycles;
    /**
     * Returned by getApplianceCycleOptions; it stays null until setMDishwasherCycleOptions is
     * called.
     */
    private List<CycleSetting> mDishwasherCycleOptions;
    /**
     * Shared result slot: getAvailableCycles, getUtilityCycles and
     * getDetergentConcentrationDisplayConversions each overwrite it with whatever they parsed
     * last.
     */
    private List<Cycle> mAvailableCycles;
    private Cycle mCycle;

    public void setMDishWasherAvailableCycles(Map<String, Cycles> mDishWasherAvailableCycles) {
        this.mDishWasherAvailableCycles = mDishWasherAvailableCycles;
    }

    public Map<String, Cycles> getMDishWasherAvailableCycles() {
        return mDishWasherAvailableCycles;
    }

    @Override
    public Map<String, Cycles> getAppliancesAvailableCycles(String cycleType) {
        return null;
    }
    public void setMDishwasherCycleOptions(List<CycleSetting> mDishwasherCycleOptions) {
        this.mDishwasherCycleOptions = mDishwasherCycleOptions;
    }

    @Override
    public void setCycle(Cycle cycle) {

    }

    @Override
    public Cycle getCycle() {
        return null;
    }

    @Override
    public boolean ifRecipeRunningInLowerCavity() {
        return false;
    }

    @Override
    public boolean ifRecipeRunningInUpperCavity() {
        return false;
    }

    @Override
    public void setAvailableCycles(List<Cycle> list) {
    }

    /**
     * Fluent builder; each override passes its value to the matching TimeAppliance.Builder setter
     * and returns this, so calls chain before build().
     */
    public static class Builder extends TimeAppliance.Builder<Builder, Combo> {

        private boolean mFanFreshEnabled;

        public Builder(String dataModelKey, int applianceId, String serialNumber,
                       int linkedApplianceId, String modelNumber, String category, String brand) {
            super(dataModelKey, applianceId, serialNumber, linkedApplianceId, modelNumber, category,
                    brand);
        }

        @Override
        public Builder timeRemainingOnCycle(int timeRemainingOnCycle) {
            super.setTimeRemainingOnCycle(timeRemainingOnCycle);
            return this;
        }


        @Override
        public Builder dataModelKey(String dataModelKey) {
            super.setDataModelKey(dataModelKey);
            return this;
        }

        @Override
        public Builder odometer(int odometer) {
            super.setOdometer(odometer);
            return this;
        }

        @Override
        public Builder modelNumber(String modelNumber) {
            super.setModelNumber(modelNumber);
            return this;
        }

        @Override
        public Builder replenishmentModelNumber(String replenishmentModelNumber) {
            super.setReplenishmentModelNumber(replenishmentModelNumber);
            return this;
        }

        @Override
        public Builder dateTime(String dateTime) {
            super.setDateTime(dateTime);
            return this;
        }

        @Override
        public Builder dateTimeMode(int dateTimeMode) {
            super.setDateTimeMode(dateTimeMode);
            return this;
        }

        @Override
        public Builder accountId(int accountId) {
            super.setAccountId(accountId);
            return this;
        }

        @Override
        public Builder serialNumber(String serialNum) {
            super.setSerialNumber(serialNum);
            return this;
        }

        @Override
        public Builder cycle(String cycle) {
            // The cycle argument is stored as the cycle display name.
            super.setCycleDisplayName(cycle);
            return this;
        }

        @Override
        public Builder cycleState(String cycleState) {
            super.setCycleState(cycleState);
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
        public Builder createdDate(DateTime createdDate) {
            super.setCreatedDate(createdDate);
            return this;
        }

        @Override
        public Builder updatedDate(DateTime updatedDate) {
            super.setUpdatedDate(updatedDate);
            return this;
        }

        /**
         * Boxed overload beside the int version further down; both delegate to
         * setLinkedApplianceId.
         */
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
        public Builder delayed(boolean delayed) {
            super.setDelayed(delayed);
            return this;
        }

        @Override
        public Builder delayedTime(String delayedTime) {
            super.setDelayedTime(delayedTime);
            return this;
        }

        @Override
        public Builder m2mDeviceId(String m2mDeviceId) {
            super.setM2mDeviceId(m2mDeviceId);
            return this;
        }

        @Override
        public Builder m2mIBMDeviceId(String ibmDeviceId) {
            super.setM2mIBMDeviceId(ibmDeviceId);
            return this;
        }

        @Override
        public Builder m2mArrayentDeviceId(String arrayentDeviceId) {
            super.setM2mArrayentDeviceId(arrayentDeviceId);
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
        public Builder description(String description) {
            return this;
        }

        @Override
        public Builder category(String category) {
            super.setCategory(category);
            return this;
        }

        @Override
        public Builder state(Appliance.State state) {
            super.setState(state);
            return this;
        }

        @Override
        public Builder linkedApplianceId(int linkedApplianceId) {
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }


        @Override
        public Combo build() {
            return new Combo(this);
        }
    }


    /**
     * Public, non-final and mutable, so any code holding the class can change its contents at run
     * time.
     */
    public static Set<String> V10K_WASHER_MODELS = new HashSet<String>(Arrays.asList("WTW8700EC"));

    /**
     * An ApplianceDataObject supplied to the builder is kept; a new one is created only when none
     * was set.
     */
    private Combo(Builder builder) {
        super(builder);
        // Set the appliance data
        if(getApplianceDataObject() == null){
            setApplianceDataObject(new ApplianceDataObject());
        }
    }

    /**
     * Unlike the builder path, this constructor always installs a fresh ApplianceDataObject.
     */
    public Combo(String dataModelKey, int applianceId, String serialNumber,
                 int linkedApplianceId, String modelNumber, String category, String brand) {


        super(dataModelKey, applianceId, serialNumber, linkedApplianceId, modelNumber, category, brand);
        // Set the appliance data
        setApplianceDataObject(new ApplianceDataObject());
    }


    /**
     * Compares the shadow recipe id, ignoring case, with one fixed id string; a missing value or a
     * NullPointerException while reading it gives false, and the exception is only logged.
     */
    @Override
    public boolean ifRecipeIsFromYummly()
    {
        try
        {
            String smart = getShadowValueFromDDM   (this,"SysHeader_RecipeSetRecipeId");
            if ( smart!= null && smart.equalsIgnoreCase("1234")) {
                return true;
            }
        }
        catch(NullPointerException e)
        {
            Timber.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * The first model-key check wins if both would match; a key matching neither falls back to the
     * superclass icon.
     */
    @Override
    public int getIconResId() {
        if (isRadiantCombo(getDateModelKey())){
            return R.drawable.ic_cabrio_washer_small;
        }else if(isJanusCombo(getDateModelKey())){
            return R.drawable.janus_combo_dashboard;
        }
        return super.getIconResId();
    }

    @Override
    public int getDashboardIcon() {

            if (isRadiantCombo(getDateModelKey())) {
                return R.drawable.radiant_combo_dashboard;
            } else if (isJanusCombo(getDateModelKey())) {
                return R.drawable.janus_combo_dashboard;
            }
           return R.drawable.appliance_dummy_dash;
      }

    /**
     * Same order of checks as getIconResId, with large detail drawables and a superclass fallback.
     */
    @Override
    public int getIconLargeResId() {
        if (isRadiantCombo(getDateModelKey())){
            return R.drawable.radiant_combo_detail_large;
        }else if(isJanusCombo(getDateModelKey())){
            return R.drawable.janus_combo_details;
        }

        return super.getIconLargeResId();
    }

    /**
     * The small and large icons share one drawable; only the dashboard icon differs.
     */
    @Override
    protected void setupIcons()
    {
        setIconResId(R.drawable.smart_washer_detail);
        setIconLargeResId(R.drawable.smart_washer_detail);
        setDashboardIcon(R.drawable.smart_washer_dash);
    }

    /**
     * Parses the combo cycles JSON again on every call with no cache check. JSON that parses to
     * null returns a new empty list while mAvailableCycles stays null. Any exception, including an
     * empty capability list failing at get(0), returns null, so callers must handle a list, an
     * empty list or null.
     */
    @Override
    public List<Cycle> getAvailableCycles() {
        List<Cycle> cycleList = null;
        try
        {
            Type type = new TypeToken<List<Cycle>>() {}.getType();
            // The navigation chain fails when any link is null or the capability list is empty;
            // the catch below turns that into a null result.
            JsonElement mComboCycleListObj = getDdmResponse().getPersonality().getCapability().get(0).getComboCycles();
            cycleList =  new Gson().fromJson(mComboCycleListObj, type);
            mAvailableCycles = cycleList;
            if (mAvailableCycles == null) {
                return new ArrayList<>();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        return mAvailableCycles;
    }

    /**
     * Returns the cycle-select JSON unparsed; the TypeToken built here is not used for it. Any
     * failure on the way returns null.
     */
    @Override
    public JsonElement getCycleSetCycleSelect()
    {
        JsonElement element = null;
        try
        {
            Type type = new TypeToken<List<Cycle>>() {}.getType();
            element = getDdmResponse().getPersonality().getCapability().get(0).getComboCyclesSelect();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        return element;
    }

    /**
     * Returns the combo drying options JSON unparsed, with null on any exception while reaching
     * it.
     */
    @Override
    public JsonElement getComoDrying() {
        JsonElement element = null;
        try
        {
            Type type = new TypeToken<List<Cycle>>() {}.getType();
            element = getDdmResponse().getPersonality().getCapability().get(0).getComboDryingOptions();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        return element;
    }

    /**
     * Gives the first capability entry itself, so later capability readers see the same object;
     * failures give null.
     */
    @Override
    public Capability getComboCapability()
    {
        Capability capability = null;
        try
        {
            Type type = new TypeToken<List<Cycle>>() {}.getType();
            capability = getDdmResponse().getPersonality().getCapability().get(0);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        return capability;
    }

    /**
     * Reads the same utility cycle JSON as getUtilityCycleSelection, but parses it as Cycle
     * objects, never caches it, and leaves the result in mAvailableCycles.
     */
    @Override
    public List<Cycle> getUtilityCycles()
    {
        List<Cycle> cycleList = null;
        try
        {
            Type type = new TypeToken<List<Cycle>>() {}.getType();
            JsonElement mComboCycleListObj = getDdmResponse().getPersonality().getCapability().get(0).getUtilityCycleSelection();
            cycleList =  new Gson().fromJson(mComboCycleListObj, type);
            mAvailableCycles = cycleList;
            if (mAvailableCycles == null)
            {
                return new ArrayList<>();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        return mAvailableCycles;
    }

    /**
     * Parses the detergent concentration conversions with the Cycle type and follows the same
     * rules: null JSON gives an empty list, exceptions give null, and mAvailableCycles is
     * overwritten.
     */
    @Override
    public List<Cycle> getDetergentConcentrationDisplayConversions()
    {
        List<Cycle> cycleList = null;
        try
        {
            Type type = new TypeToken<List<Cycle>>() {}.getType();
            JsonElement mComboCycleListObj = getDdmResponse().getPersonality().getCapability().get(0).getDetergentConcentrationDisplayConversions();
            cycleList =  new Gson().fromJson(mComboCycleListObj, type);
            mAvailableCycles = cycleList;
            if (mAvailableCycles == null)
            {
                return new ArrayList<>();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        return mAvailableCycles;
    }

    /**
     * Parses the capability JSON into CycleSave objects only while the cache is null or empty. An
     * empty parse result therefore sends every call back to the JSON. A null parse is stored as an
     * empty list, while an exception returns null and leaves the cache as it was.
     */
    @Override
    public List<CycleSave> getUtilityCycleSelection(){
        try {
            if(mUtilityCycleSelection == null || mUtilityCycleSelection.isEmpty())
            {
                Type type = new TypeToken<List<CycleSave>>() {}.getType();
                JsonElement mSpecialtyListObj = getDdmResponse().getPersonality().getCapability().get(0).getUtilityCycleSelection();
                mUtilityCycleSelection =  new Gson().fromJson(mSpecialtyListObj, type);

            }

            if(mUtilityCycleSelection == null){
                mUtilityCycleSelection = new ArrayList<>();
            }
            return mUtilityCycleSelection;
        } catch(JsonSyntaxException jsex){
            jsex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void setUtilityCycleSelection(List<CycleSave> mSpecialtyCycles) {
    }



    /**
     * Same lazy rules as getUtilityCycleSelection, applied to the specialty cycles JSON.
     */
    @Override
    public List<CycleSave> getSpecialtyCycles() {
        try {
            if(mSpecialtyCycles == null || mSpecialtyCycles.isEmpty())
            {
                Type type = new TypeToken<List<CycleSave>>() {}.getType();
                JsonElement mSpecialtyListObj = getDdmResponse().getPersonality().getCapability().get(0).getSpecialtyCycles();
                mSpecialtyCycles =  new Gson().fromJson(mSpecialtyListObj, type);

            }

            if(mSpecialtyCycles == null){
                mSpecialtyCycles = new ArrayList<>();
            }
            return mSpecialtyCycles;
        } catch(JsonSyntaxException jsex){
            jsex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void setSpecialtyCycles(List<CycleSave> mSpecialtyCycles) {
    }

    /**
     * The capability getter already yields the list of maps, so no Gson parsing happens. Only
     * JsonSyntaxException and NullPointerException are caught, so an IndexOutOfBoundsException
     * from an empty capability list reaches the caller.
     */
    @Override
    public List<HashMap<String, JsonElement>> getJanusDownloadAndGoCycles() {
        try {

            if(mDownloadAndGoCycles == null || mDownloadAndGoCycles.isEmpty())
            {
                Type type = new TypeToken<ArrayList<HashMap<String,List<String>>>>() {}.getType();
                Gson gson = new Gson();
                mDownloadAndGoCycles = getDdmResponse().getPersonality().getCapability().get(0).getJanusDownLoadAndGoCycles();
            }

            if(mDownloadAndGoCycles == null){
                mDownloadAndGoCycles = new ArrayList<>();
            }
            return mDownloadAndGoCycles;
        } catch(JsonSyntaxException jsex){
            jsex.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The empty list created here is kept in the field, so items added to the returned list are
     * seen by later calls; after setMyCycles(null) the next call makes a new one.
     */
    @Override
    public List<CycleSave> getMyCycles() {
        if (mMyCycles == null) {
            mMyCycles = new ArrayList<>();
        }
        return mMyCycles;
    }

    @Override
    public void setMyCycles(List<CycleSave> myCycles) {
        this.mMyCycles = myCycles;
    }

    /**
     * Same lazy empty-list rule as getMyCycles, applied to favourites.
     */
    @Override
    public List<FavoriteCycles> getFavCycles() {
        if (mFavCycles == null) {
            mFavCycles = new ArrayList<>();
        }
        return mFavCycles;
    }

    @Override
    public void setFavCycles(List<FavoriteCycles> myCycles) {
        this.mFavCycles = myCycles;
    }

    /**
     * The ruleset is consulted only when a data model exists. Without one, or when the ruleset
     * gives null, the field becomes an empty list, and because an empty list triggers a reload,
     * later calls try the ruleset again. The field itself is returned so that setPostCycle can
     * change it in place.
     */
    @Override
    public List<CycleSave> getPostCycles() {
        if (mPostCycles == null || mPostCycles.isEmpty())
        {
            if (hasApplianceDataModel()) {
                Type type = new TypeToken<List<CycleSave>>() {}.getType();
                mPostCycles = getApplianceDataModel().getRuleset("PostCycles", type);
            }
        }

        if (mPostCycles == null) {
            mPostCycles = new ArrayList<>();
        }

        return mPostCycles;
    }

    /**
     * A null key gives null at once. Otherwise this returns the first post cycle whose key equals
     * the argument, or null through orNull when none does; an entry with a null key never matches,
     * since key.equals(null) is false.
     */
    @Override
    public CycleSave getPostCycle(final String key) {
        if (key == null) return null;
        return FluentIterable.from(getPostCycles()).firstMatch(new Predicate<CycleSave>() {
            @Override
            public boolean apply(CycleSave input) {
                return key.equals(input.getKey());
            }
        }).orNull();
    }

    @Override
    public void setPostCycle(String key, Cycle postCycle) {
        // An older entry with the same key is replaced by the one added here.
        List<CycleSave> postCycles = getPostCycles();
        // When nothing matches, remove receives null and the list is left alone unless it holds a
        // null element; only the first match is removed, so the list stays one per key only if it
        // already was.
        postCycles.remove(getPostCycle(key));
        // A null key passes the lookup as null and still adds an entry with a null key.
        postCycles.add(new CycleSave(key, postCycle));
    }

    /**
     * Each of these flags reads a boolean on the Compartment entity and defaults to false when the
     * attribute is absent.
     */
    @Override
    public boolean isDownloadNonPersistentEnabled() {
        return getEntityAttributeBoolean("Compartment", "DownloadNonPersistentEnabled", false);
    }

    @Override
    public boolean isDownloadPersistentEnabled() {
        return getEntityAttributeBoolean("Compartment", "DownloadPersistentEnabled", false);
    }

    @Override
    public boolean isAffreshNeeded() {
        return getEntityAttributeBoolean("Compartment", "AffreshNeeded", false);
    }

    /**
     * Reads the wash-cavity clean reminder attribute instead of AffreshNeeded;
     * getAffreshStatusCombo uses this flag, and getAffreshStatus uses the other one.
     */
    @Override
    public boolean isAffreshNeededCombo() {
        return getEntityAttributeBoolean("Compartment", "WashCavity_CycleStatusCleanReminder", false);
    }

    @Override
    public AffreshAppliance.AffreshStatus getAffreshStatus() {
        return AffreshAppliance.AffreshStatus.serverValueToAffreshStatus(isAffreshNeeded());
    }

    /**
     * Writes only the AffreshNeeded attribute, so it can change getAffreshStatus but not
     * getAffreshStatusCombo.
     */
    @Override
    public void setAffreshStatus(AffreshAppliance.AffreshStatus affreshStatus) {
        setEntityAttributeValue("Compartment", "AffreshNeeded",
                affreshStatus.getServerValue());
    }

    @Override
    public AffreshAppliance.AffreshStatusCombo getAffreshStatusCombo() {
        return AffreshAppliance.AffreshStatusCombo.serverValueToAffreshStatus(isAffreshNeededCombo());
    }

    /**
     * Both supply getters look up a supply item by one of the combo supply types.
     */
    @Override
    public SupplyItemLiteral getAffreshSupply() {
        return getSupplyByType(SupplyItemLiteral.SupplyType.AFFRESH_WIPES_COMBO);
    }

    @Override
    public SupplyItemLiteral getAffreshCleanerSupply() {
        return getSupplyByType(SupplyItemLiteral.SupplyType.AFFRESH_CLEANER_COMBO);
    }

    @Override
    public void setDetergentStatus(DetergentAppliance.DetergentStatus detergentStatus) {}

    @Override
    public DetergentAppliance.DetergentStatus getDetergentStatus() {
        return null;
    }

    /**
     * Passes the bulk-dispense-1 enable string from the Cavity entity, or null when it is missing,
     * to the enum's server-value converter.
     */
    @Override
    public DetergentAppliance.VmaxDetergentStatus1Level getDetergentEnableStatus() {
        return DetergentAppliance.VmaxDetergentStatus1Level.serverValueToDetergentStatus(
                getEntityAttributeString("Cavity", "WashCavity_CycleSetBulkDispense1Enable", null));
    }

    /**
     * This and getVmax1DetergentStatus read the same level-1 attribute and differ only in the enum
     * that maps its value.
     */
    @Override
    public DetergentAppliance.RadiantDetergentStatus1Level getRadiantLevel1DetergentStatus() {
        return DetergentAppliance.RadiantDetergentStatus1Level.serverValueToDetergentStatus(getEntityAttributeString("Cavity", "WashCavity_OpStatusBulkDispense1Level", null));
    }

    @Override
    public DetergentAppliance.VmaxDetergentStatus2Level getVmax1DetergentStatus() {
        return DetergentAppliance.VmaxDetergentStatus2Level.serverValueToDetergentStatus(getEntityAttributeString("Cavity", "WashCavity_OpStatusBulkDispense1Level", null));
    }

    /**
     * Level 2 reads the second bulk-dispense level attribute with the same null default.
     */
    @Override
    public DetergentAppliance.RadiantDetergentStatus2Level getRadiantLevel2DetergentStatus() {
        return DetergentAppliance.RadiantDetergentStatus2Level.serverValueToDetergentStatus(getEntityAttributeString("Cavity", "WashCavity_OpStatusBulkDispense2Level", null));
    }

    /**
     * Derived from getStartPauseAllowed, so it depends on the rule set and the current machine
     * state, not on the Compartment attribute that setRemoteControlState writes.
     */
    @Override
    public RemoteControlAppliance.RemoteControlState getRemoteControlState() {
        return RemoteControlAppliance.RemoteControlState.serverValueToRemoteControlState(
                getStartPauseAllowed());
    }

    @Override
    public void setRemoteControlState(RemoteControlAppliance.RemoteControlState remoteControlState) {
        setStartPauseAllowed(remoteControlState.getServerValue());
    }

    /**
     * Changeable means only that the DDM has a FanFreshStatus attribute; the setter below writes
     * to the CycleOptionsWHR entity instead.
     */
    @Override
    public boolean isFanFreshChangeable() {
        return hasDDMAttribute("FanFreshStatus");
    }

    @Override
    public void setFanFreshChangeable(boolean b) {
        setEntityAttributeValue("CycleOptionsWHR", "FanFreshChangeable",
                b);
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any case, so a missing shadow value reads
     * as off.
     */
    @Override
    public boolean isFanFreshOn() {
        return Boolean.parseBoolean(getShadowAttribute(this, "FanFreshStatus"));
    }

    @Override
    public void setFanFresh(boolean b) {
        setEntityAttributeValue("CycleOptionsWHR", "FanFresh", b);
    }

    /**
     * Quiet when either the alert-tone or the key-press volume is exactly "0"; TextUtils.equals is
     * null-safe, so missing values count as not quiet.
     */
    public boolean isQuietModeEnabled(){
        return TextUtils.equals(getShadowAttribute(this, "Sys_OpSetAlertToneVolume"), "0")
                ||TextUtils.equals(getShadowAttribute(this, "Sys_OpSetKeyPressToneVolume"), "0");
    }

    /**
     * A missing lock value gives false and any value other than "0" counts as locked, so "1" gives
     * true and "0" gives false.
     */
    public boolean isComboControlModeEnabled(){
       String comboLocked =  getShadowAttribute(this, "Sys_OpSetControlLock");
       return comboLocked == null ? false :  !comboLocked.equals("0");
    }

    /**
     * Applies the same two volume checks as isQuietModeEnabled.
     */
    public boolean isJanusQuieteModeEnabled() {
        return TextUtils.equals(getShadowAttribute(this, "Sys_OpSetAlertToneVolume"), "0")
                ||TextUtils.equals(getShadowAttribute(this,"Sys_OpSetKeyPressToneVolume"), "0");
    }

    public String getApplianceStateCode() {
        return getEntityAttributeString("Appliance", "State", null);
    }

    /**
     * Turns the raw state code into its enum display text through the data model; without a data
     * model the result is null.
     */
    @Override
    public String getApplianceStateName() {
        if (hasApplianceDataModel()) {
            return getApplianceDataModel().getDisplayForAttributeEnum("Appliance", "State", getApplianceStateCode());
        }
        return null;
    }

    /**
     * Searches the first rule set's allowed-state map and returns the first key whose
     * machine-state list contains the current machine state. If several keys match, the map's
     * iteration order decides which one is returned. Any exception, such as an empty rule-set
     * list, gives null.
     */
    @Override
    public String getStartPauseAllowed() {
        try {
            RuleSet mRuleSet = getDdmResponse().getPersonality().getRuleSet().get(0);
            if (mRuleSet.getCycleStartPauseAllowed() != null) {
                for (Map.Entry<String, RuleSet.CycleNames> entry : mRuleSet.getCycleStartPauseAllowed().getAllowedStates().entrySet()) {
                    if (entry.getValue().getMachineState().contains(getMachineState())) {
                        return entry.getKey();
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return null;
    }

    /**
     * Stores the value on the Compartment entity; getStartPauseAllowed derives its answer from the
     * rule set rather than reading it back from here.
     */
    @Override
    public void setStartPauseAllowed(String startpause) {
        setEntityAttributeValue("Compartment", "StartPauseAllowed", startpause);
    }


    /**
     * Compartment boolean, false when the attribute is absent.
     */
    public boolean isLoadFreshEnabled(){
        return getEntityAttributeBoolean("Compartment", "LoadFreshEnabled", false);
    }

    /**
     * The argument is ignored; the result is the list last given to setMDishwasherCycleOptions, or
     * null.
     */
    @Override
    public List<CycleSetting> getApplianceCycleOptions(List<CycleSetting> list) {
        return mDishwasherCycleOptions;
    }

    /**
     * Returns the first rule set's smart-tip list object itself, not a copy; it is null when that
     * rule set has no tips or reading the response throws.
     */
    public ArrayList<RuleSet.SmartTipObject> getSmartTipsArray(){
        try
        {
            RuleSet mRuleSet = getDdmResponse().getPersonality().getRuleSet().get(0);
            if (mRuleSet.getSmartTip()!= null) {
                return mRuleSet.getSmartTip();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
}
