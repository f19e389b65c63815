/*
 * Models a dishwasher on top of TimeAppliance, reading and writing its state through entity
 * attributes, device-shadow values and the data-model response. Most cycle-list getters parse JSON
 * with Gson from the first capability entry of that response and cache the result in a field. An
 * empty cached list is parsed again on the next call, while a list that was never filled is
 * replaced by a stored empty list. The nested Builder collects the base fields plus three status
 * values, and build() hands itself to the private constructor, which copies those statuses.
 * Model-key checks pick which attribute is read or written and which icon is shown.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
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
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DishwasherAffreshAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.FilterAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

public class Dishwasher extends TimeAppliance implements AffreshAppliance, DishwasherAffreshAppliance,
        ControlLockAppliance, CycleSelectAppliance, FilterAppliance {


    public static Set<String> V10K_DISHWASHER_MODELS = new HashSet<>(Arrays.asList("WDT995SAFM0", "WDT975SAH0"));
    public static Set<String> SMARTGRID_DISHWASHER_MODELS = new HashSet<>(Arrays.asList("WDL785SAAM0", "WDL785SAAM"));
    public static List<String> V10K_DISHWASHER_MODELS_ARRAY = new ArrayList<>(Arrays.asList("WDT995SAFM0", "WDT975SAH",
            "WDT755SAH", "WDTA55SAH", "WDTA75SAH"));
    /**
     * Keys that isFIDDishwasher matches against, by containment in either direction. These
     * collections are public, static and not final, so any caller can change the matching for
     * every instance.
     */
    public static List<String> FID_DISHWASHER_MODELS_ARRAY = new ArrayList<>(Arrays.asList
            ("DDM_DISHWASHER_GEBL_DISH17_FID_A75", "DDM_DISHWASHER_GEBL_DISH17_FID_A55"));


    /**
     * Cache filled only by getAvailableCycles. It holds at most three entries, in half-hour,
     * normal, rinse-only order.
     */
    private List<Cycle> mAvailableCycles;
    private Cycle mCycle;
    /**
     * Created as an empty list on the first getMyCycles call and never filled from JSON in this
     * class.
     */
    private List<CycleSave> mMyCycles;
    /**
     * Caches for getSpecialtyCycles, getUtilityCycleSelection and getPostCycles. An empty list
     * counts as not loaded, so it is parsed again on the next read.
     */
    private List<CycleSave> mSpecialtyCycles;
    private List<CycleSave> mUtilityCycleSelection;
    private List<CycleSave> mPostCycles;

    /**
     * Holds whatever list setFavCycles was given, by reference. getFavCycles creates an empty list
     * when this is null.
     */
    private List<FavoriteCycles> mFavCycles;

    /**
     * Specialty cycles keyed by name. The LinkedHashMap keeps the JSON order, so
     * getSpecialtyCycleName returns the first matching name in that order.
     */
    private LinkedHashMap<String, DownloadAndGoCycle> mDishWasherSpecialtyCycles;

    /**
     * Null until set by the Builder or a setter; the getters then store and return GOOD.
     */
    protected DishwasherAffreshStatus mAffreshStatus;
    protected FilterStatus mFilterStatus;
    /**
     * Unlike the other two statuses, this one gets no default and can stay null.
     */
    private ControlLockStatus mControlLockStatus;

    /**
     * Reads the recipe-id shadow value and treats any non-null value other than "0" as a recipe
     * being present, so "0" and null both give false. Any exception thrown during the lookup is
     * printed and the method returns false instead of propagating it.
     */
    @Override
    public boolean ifRecipeIsFromYummly() {
        boolean yummlyRecipePresent = false;
        try {
            String recipeId = getShadowValueFromDDM(this, "SysHeader_RecipeSetRecipeId");
            if (recipeId != null && !recipeId.equalsIgnoreCase("0")) {
                yummlyRecipePresent = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yummlyRecipePresent;
    }

    /**
     * Same check as ifRecipeIsFromYummly, but it reads the upper-cavity custom cycle id. Null, "0"
     * or an exception all give false.
     */
    @Override
    public boolean ifRecipeRunningInUpperCavity() {
        boolean yummlyRecipePresent = false;
        try {
            String recipeId = getShadowValueFromDDM(this, "OvenUpperCavity_CustomCycleSetId");
            if (recipeId != null && !recipeId.equalsIgnoreCase("0")) {
                yummlyRecipePresent = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yummlyRecipePresent;
    }

    /**
     * Same check against the lower-cavity custom cycle id, with the same false result for null,
     * "0" or an exception.
     */
    @Override
    public boolean ifRecipeRunningInLowerCavity() {
        boolean yummlyRecipePresent = false;
        try {
            String recipeId = getShadowValueFromDDM(this, "OvenLowerCavity_CustomCycleSetId");
            if (recipeId != null && !recipeId.equalsIgnoreCase("0")) {
                yummlyRecipePresent = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yummlyRecipePresent;
    }

    /**
     * A null status is replaced by GOOD and stored. Passing null to setDishwasherAffreshStatus
     * therefore reads back as GOOD on the next call.
     */
    @Override
    public DishwasherAffreshStatus getDishwasherAffreshStatus() {
        if (mAffreshStatus == null) {
            mAffreshStatus = DishwasherAffreshStatus.GOOD;
        }
        return mAffreshStatus;
    }

    @Override
    public void setDishwasherAffreshStatus(DishwasherAffreshStatus affreshStatus) {
        this.mAffreshStatus = affreshStatus;
    }

    /**
     * Same lazy default as the dishwasher status: a null field becomes GOOD and stays stored.
     */
    @Override
    public FilterStatus getFilterStatus() {
        if (mFilterStatus == null) {
            mFilterStatus = FilterStatus.GOOD;
        }
        return mFilterStatus;
    }


    @Override
    public void setFilterStatus(FilterStatus filterStatus) {
        this.mFilterStatus = filterStatus;
    }

    /**
     * Reads the Cavity "AffreshNeeded" flag, passing false as the fallback value. It does not
     * branch on the model the way getAffreshStatus does.
     */
    @Override
    public boolean isAffreshNeeded() {

        return getEntityAttributeBoolean("Cavity",
                "AffreshNeeded", false);

    }


    @Override
    public AffreshStatus getAffreshStatus() {
        // Smartgrid dishwashers report the Affresh status through a different attribute
        if (isSmartgridDishwasher(getDateModelKey())) {
            if (getEntityAttributeBoolean("Cavity", "AffreshNeeded", false)) {
                return AffreshStatus.ALERT;
            } else {
                return AffreshStatus.GOOD;
            }
        } else {
            // Both branches turn a boolean into a status, true to ALERT and false to GOOD, so this
            // getter can only return those two values.
            if (getEntityAttributeBoolean("Cavity",
                    "Cavity_OperationSetAffreshCycleNeeded", false)) {
                return AffreshStatus.ALERT;
            }
            return AffreshStatus.GOOD;
        }
    }

    /**
     * Smartgrid models store a 0/1 flag: a status whose server value equals GOOD's writes "0", and
     * any other status writes "1". Other models store the status's own server value. A null status
     * fails when getServerValue is called on it.
     */
    @Override
    public void setAffreshStatus(AffreshStatus affreshStatus) {
        if (isSmartgridDishwasher(getDateModelKey())) {
            if (AffreshStatus.GOOD.getServerValue() == affreshStatus.getServerValue()) {
                setEntityAttributeValue("Cavity", "AffreshNeeded", "0");
            } else {
                setEntityAttributeValue("Cavity", "AffreshNeeded", "1");
            }
        } else {
            setEntityAttributeValue("Cavity", "Cavity_OperationSetAffreshCycleNeeded",
                    affreshStatus.getServerValue());
        }
    }

    /**
     * Looks up the account's supply entry of the dishwasher type via getSupplyByType.
     */
    @Override
    public SupplyItemLiteral getAffreshSupply() {
        return getSupplyByType(SupplyItemLiteral.SupplyType.AFFRESH_DISHWASHER);
    }

    /**
     * This and the combo methods below return fixed values (null or false), so callers must handle
     * a missing result.
     */
    @Override
    public SupplyItemLiteral getAffreshCleanerSupply() {
        return null;
    }

    /**
     * Asks for the same supply type as getAffreshSupply, so both methods return the same item.
     */
    @Override
    public SupplyItemLiteral getFilterSupply() {
        return getSupplyByType(SupplyItemLiteral.SupplyType.AFFRESH_DISHWASHER);
    }

    @Override
    public AffreshStatusCombo getAffreshStatusCombo() {
        return null;
    }

    @Override
    public boolean isAffreshNeededCombo() {
        return false;
    }

    /**
     * Status fields are not set here. The dishwasher and filter statuses fall back to GOOD when
     * read, but the control lock status stays null until setControlLockStatus is called.
     */
    public Dishwasher(String displayName, int ownerApplianceId, String modelNumber,
                      int accountId, String serialNumber, String brand, String cycleState) {
        super(displayName, ownerApplianceId, modelNumber, accountId, serialNumber, brand, cycleState);
    }

    /**
     * Requires mControlLockStatus to be non-null, set through the Builder or setControlLockStatus,
     * because it is dereferenced without a check.
     */
    @Override
    public boolean isControlLocked() {
        return mControlLockStatus.toBoolean();
    }

    @Override
    public ControlLockStatus getControlLockStatus() {
        return mControlLockStatus;
    }

    @Override
    public void setControlLockStatus(ControlLockStatus controlLockStatus) {
        this.mControlLockStatus = controlLockStatus;
    }

    /**
     * Reads the raw shadow string, so an absent attribute (null) gives false. For example, "2"
     * gives true and "0" gives false.
     */
    public boolean isQuietModeEnabled() {
        String isQuietModeEnabledString = getShadowValueFromDDM(this, "Sys_OperationSetQuietModeEnabled");
        // Consider value other than 0 as QuietModeEnabled
        if (isQuietModeEnabledString != null && !isQuietModeEnabledString.equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * Writes only when the shadow already holds this attribute. Otherwise the call does nothing
     * and creates no attribute. It writes "1" or "0", which isQuietModeEnabled reads back as true
     * or false.
     */
    public void setQuietModeEnabled(boolean enable) {
        if (getDeviceShadow().getAttributes().get("Sys_OperationSetQuietModeEnabled") != null) {
            String value;
            if (enable) {
                value = "1";
            } else {
                value = "0";
            }
            getDeviceShadow().getAttributes().get("Sys_OperationSetQuietModeEnabled")
                    .setValue(value);
        }
    }

    /**
     * Returns the raw Compartment string, or null when the fallback applies.
     */
    public String getStartPauseAllowed() {
        return getEntityAttributeString("Compartment", "StartPauseAllowed", null);
    }

    public void setStartPauseAllowed(String startPauseAllowed) {
        setEntityAttributeValue("Compartment", "StartPauseAllowed", startPauseAllowed);
    }

    /**
     * Converts the same attribute that getStartPauseAllowed reads, and setRemoteControlState
     * writes it back through its server value, so the two methods round-trip.
     */
    public RemoteControlAppliance.RemoteControlState getRemoteControlState() {
        return RemoteControlAppliance.RemoteControlState.serverValueToRemoteControlState(getStartPauseAllowed());
    }

    public void setRemoteControlState(RemoteControlAppliance.RemoteControlState newState) {
        setStartPauseAllowed(newState.getServerValue());
    }

    /**
     * Dishwasher keys get the detail drawable whether or not they are FID models, because both
     * branches return the same resource. Other keys use the superclass icon.
     */
    @Override
    public int getIconResId() {
        if (isDishwasher(getDateModelKey())) {
            if (isFIDDishwasher(getDateModelKey())) {
                return R.drawable.dishwasher_cc_detail;
            }
            return R.drawable.dishwasher_cc_detail;
        } else {
            return super.getIconResId();
        }
    }

    /**
     * The checks run in order, so a key containing the CleanConnect substring wins even if it also
     * matches FID or smartgrid. getDateModelKey must be non-null because contains is called on it.
     */
    @Override
    public int getIconLargeResId() {
        if (getDateModelKey().contains("DDM_Dishwasher_CleanConnect")) {
            return R.drawable.cc_appliance_detail;
        }
        if (isFIDDishwasher(getDateModelKey())) {
            return R.drawable.dishwasher_cc_detail;
        }
        if (isSmartgridDishwasher(getDateModelKey())) {
            return R.drawable.smart_dishwasher_dash;
        }
        return super.getIconLargeResId();
    }

    /**
     * Uses the same first two checks as getIconLargeResId, but every other key falls back to the
     * smart dashboard drawable rather than the superclass icon.
     */
    @Override
    public int getDashboardIcon() {
        if (getDateModelKey().contains("DDM_Dishwasher_CleanConnect")) {
            return R.drawable.cc_appliance_detail;
        } else if (isFIDDishwasher(getDateModelKey())) {
            return R.drawable.dishwasher_cc_detail;
        }
        return R.drawable.smart_dishwasher_dash;
    }

    @Override
    protected void setupIcons() {
        setIconResId(R.drawable.smart_dishwasher_detail);
        setIconLargeResId(R.drawable.smart_dishwasher_detail);
        getDashboardIcon();
    }

    /**
     * Convert the cycle state string to it's corresponding progress bar index.
     *
     * @return the state progress.
     */
    public int convertCycleStateToProgress() {
        // Null or empty states give 0, and so does any string that matches no enum value exactly.
        // For example, "Final Rinse" gives 2, while "final rinse" gives 0.
        if (getCycleState() != null && !getCycleState().isEmpty()) {
            CycleState state = CycleState.getStateFromServerValue(getCycleState());
            return state != null ? state.getProgress() : 0;
        }
        return 0;
    }

    /**
     * Same mapping as convertCycleStateToProgress, but the state string comes from
     * getDishWasherCycleState(true) instead of getCycleState.
     */
    public int convertDishwasherCycleStateToProgress() {
        String state = getDishWasherCycleState(true);
        if (state != null && !state.isEmpty()) {
            CycleState cycleState = CycleState.getStateFromServerValue(state);
            return cycleState != null ? cycleState.getProgress() : 0;
        }
        return 0;
    }

    /**
     * Maps the state strings reported for a cycle to progress steps 1 to 3, with several states
     * sharing a step. Callers use 0 for unknown or absent states.
     */
    enum CycleState {

        WASHING("Prewash", 1),
        RINSING("Main Wash", 1),
        INTERMEDIATE_RINSE("Intermediate Rinse", 2),
        FINAL_RINSE("Final Rinse", 2),
        DRYING("Drying", 3);

        private String mServerValue;
        private int mProgress;

        CycleState(String serverValue, int progress) {
            mServerValue = serverValue;
            mProgress = progress;
        }

        /**
         * A linear scan with a case-sensitive exact match. A null argument returns null, because
         * equals(null) is false for every constant.
         */
        public static CycleState getStateFromServerValue(String serverValue) {
            for (CycleState state : values()) {
                if (state.getServerValue().equals(serverValue)) {
                    return state;
                }
            }
            return null;
        }

        public final String getServerValue() {
            return mServerValue;
        }

        public final int getProgress() {
            return mProgress;
        }
    }

    /**
     * A non-empty cache is returned as is. Otherwise the cycles are parsed from the first
     * capability entry, but only when an appliance data model exists.
     */
    @Override
    public List<Cycle> getAvailableCycles() {
        List<Cycle> content = new ArrayList<>();
        if ((mAvailableCycles == null || mAvailableCycles.isEmpty())) {
            if (hasApplianceDataModel()) {
                Type type = new TypeToken<ListCycles>() {
                }.getType();
                Type typelist = new TypeToken<List<Cycle>>() {
                }.getType();
                // The first capability entry must exist, otherwise get(0) throws.
                JsonElement nestedJson = getDdmResponse()
                        .getPersonality().getCapability().get(0)
                        .getCycles();
                ListCycles cycles = new Gson().fromJson(nestedJson, type);

                // Only these three cycles are collected, in this fixed order, and null ones are
                // skipped. If all three are null the cache is empty and the next call parses
                // again.
                if (cycles.getCycleHalfHourWash() != null) {
                    content.add(cycles.getCycleHalfHourWash());
                }
                if (cycles.getCycleNormal() != null) {
                    content.add(cycles.getCycleNormal());
                }
                if (cycles.getCycleRinseOnly() != null) {
                    content.add(cycles.getCycleRinseOnly());
                }
                mAvailableCycles = content;
            }
        }
        // When nothing was ever parsed, a new list is returned each call and not stored, so items
        // added to it are lost.
        return mAvailableCycles == null ? new ArrayList<Cycle>() : mAvailableCycles;
    }

    @Override
    public void setAvailableCycles(List<Cycle> cycles) {

    }

    @Override
    public List<Cycle> getUtilityCycles() {
        return null;
    }

    @Override
    public List<CycleSetting> getApplianceCycleOptions(List<CycleSetting> cycles) {
        return null;
    }

    /**
     * Uses the same cache rule as the other cycle lists: null or empty triggers a parse, and only
     * when a data model exists.
     */
    @Override
    public List<CycleSave> getUtilityCycleSelection() {
        if (mUtilityCycleSelection == null || mUtilityCycleSelection.isEmpty()) {
            if (hasApplianceDataModel()) {
                Type type = new TypeToken<List<CycleSave>>() {
                }.getType();
                // This reads the first capability entry, like the other lookups.
                JsonElement nestedJson = getDdmResponse()
                        .getPersonality().getCapability().get(0)
                        .getUtilityCycleSelection();
                mUtilityCycleSelection = new Gson().fromJson(nestedJson, type);
            }
        }
        // The assignment inside the ternary stores the empty list, so callers without a data model
        // keep getting the same list object.
        return mUtilityCycleSelection == null ? mUtilityCycleSelection = new ArrayList<CycleSave>() : mUtilityCycleSelection;
    }


    @Override
    public void setUtilityCycleSelection(List<CycleSave> cycles) {

    }

    /**
     * Parses the specialtyCycles element of the first capability entry as a list of CycleSave. The
     * cache and empty-list rules match getUtilityCycleSelection.
     */
    @Override
    public List<CycleSave> getSpecialtyCycles() {
        if (mSpecialtyCycles == null || mSpecialtyCycles.isEmpty()) {
            if (hasApplianceDataModel()) {
                Type type = new TypeToken<List<CycleSave>>() {
                }.getType();
                JsonElement nestedJson = getDdmResponse()
                        .getPersonality().getCapability().get(0)
                        .getSpecialtyCycles();
                mSpecialtyCycles = new Gson().fromJson(nestedJson, type);
            }
        }
        return mSpecialtyCycles == null ? mSpecialtyCycles = new ArrayList<CycleSave>() : mSpecialtyCycles;
    }

    /**
     * Reads the same specialtyCycles element that getSpecialtyCycles reads, but as a name-to-cycle
     * map. The response, personality and capability list are null-checked, but the list must still
     * hold at least one entry.
     */
    public LinkedHashMap<String, DownloadAndGoCycle> getDishwasherSpecialtyCycles() {
        if (mDishWasherSpecialtyCycles == null) {
            if (getDdmResponse() != null && getDdmResponse().getPersonality() != null
                    && getDdmResponse().getPersonality().getCapability() != null) {
                Type type = new TypeToken<LinkedHashMap<String, DownloadAndGoCycle>>() {
                }.getType();
                Gson gson = new Gson();
                JsonElement jsonElement = getDdmResponse()
                        .getPersonality().getCapability().get(0)
                        .getSpecialtyCycles();
                if (jsonElement != null) {
                    mDishWasherSpecialtyCycles = gson.fromJson(jsonElement, type);
                }
            }
        }
        // Only a null cache triggers parsing, so an empty map stored here is returned on every
        // later call without being parsed again.
        return mDishWasherSpecialtyCycles == null
                ? mDishWasherSpecialtyCycles = new LinkedHashMap<String, DownloadAndGoCycle>() :
                mDishWasherSpecialtyCycles;
    }

    /**
     * Compares the id as its decimal string, so 12 matches "12" but not "012". The first entry in
     * map order wins. No match, or any exception, gives null.
     */
    public String getSpecialtyCycleName(int downloadAndGoCycleID) {
        try {
            // Refills through getDishwasherSpecialtyCycles. Once that has stored an empty map, the
            // map stays empty, and the loop below finds nothing.
            if (mDishWasherSpecialtyCycles == null || mDishWasherSpecialtyCycles.isEmpty()) {
                mDishWasherSpecialtyCycles = getDishwasherSpecialtyCycles();
            }
            for (Map.Entry<String, DownloadAndGoCycle> entry :
                    mDishWasherSpecialtyCycles.entrySet()) {
                String name = entry.getKey();
                DownloadAndGoCycle downloadAndGoCycle = entry.getValue();
                if (downloadAndGoCycle != null && downloadAndGoCycle.getDownloadAndGoId() != null
                        && downloadAndGoCycle.getDownloadAndGoId()
                        .equals(String.valueOf(downloadAndGoCycleID))) {
                    return name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setSpecialtyCycles(List<CycleSave> cycles) {

    }

    @Override
    public List<CycleSave> getMyCycles() {
        if (mMyCycles == null) {
            mMyCycles = new ArrayList<>();
        }
        return mMyCycles;
    }

    @Override
    public void setMyCycles(List<CycleSave> cycles) {

    }

    /**
     * A null set through setFavCycles is replaced by a fresh empty list on the next read.
     */
    @Override
    public List<FavoriteCycles> getFavCycles() {
        if (mFavCycles == null) {
            mFavCycles = new ArrayList<>();
        }
        return mFavCycles;
    }

    @Override
    public void setFavCycles(List<FavoriteCycles> cycles) {
        this.mFavCycles = cycles;
    }

    /**
     * Loads from the data model's "PostCycles" ruleset with an unchecked cast. It follows the same
     * null-or-empty reload rule as the other cycle lists.
     */
    @Override
    public List<CycleSave> getPostCycles() {
        if (mPostCycles == null || mPostCycles.isEmpty()) {
            if (hasApplianceDataModel()) {
                Type type = new TypeToken<List<CycleSave>>() {
                }.getType();
                mPostCycles = (List<CycleSave>) getApplianceDataModel()
                        .getRuleset("PostCycles", type);
            }
        }
        return mPostCycles == null ? mPostCycles = new ArrayList<CycleSave>() : mPostCycles;
    }

    /**
     * A null name gives null. Otherwise the result is the first entry whose key equals the name,
     * or null through orNull. Entries with null keys are skipped, because name.equals(null) is
     * false.
     */
    @Override
    public CycleSave getPostCycle(String name) {
        if (name == null) {
            return null;
        }
        return FluentIterable.from(getPostCycles()).firstMatch(
                (CycleSave cycleSetp) -> name.equals(cycleSetp.getKey())).orNull();
    }

    @Override
    public void setPostCycle(String name, Cycle cycle) {
        // An entry with the same name is replaced. The entry goes into the cached list that
        // getPostCycles stores, so later reads see it.
        List<CycleSave> postCycles = getPostCycles();
        // When no entry matches, remove(null) leaves the list unchanged. Only the first match is
        // removed, so for example [A, B] with setPostCycle("A", c) becomes [B, A].
        postCycles.remove(getPostCycle(name));
        postCycles.add(new CycleSave(name, cycle));
    }

    /**
     * Both download flags read Compartment attributes, with false as the fallback.
     */
    @Override
    public boolean isDownloadNonPersistentEnabled() {
        return getEntityAttributeBoolean("Compartment", "DownloadNonPersistentEnabled", false);
    }

    @Override
    public boolean isDownloadPersistentEnabled() {
        return getEntityAttributeBoolean("Compartment", "DownloadPersistentEnabled", false);
    }

    /**
     * Boxed Integer with a null fallback, so callers must check for null before unboxing.
     */
    public Integer getCyclePercentComplete() {
        return getEntityAttributeInteger("Compartment", "PercentComplete", null);
    }

    public void setCyclePercentComplete(int cyclePercentComplete) {
        setEntityAttributeValue("Compartment", "PercentComplete", cyclePercentComplete);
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
    public List<Cycle> getDetergentConcentrationDisplayConversions() {
        return null;
    }

    private Map<String, Cycles> mDishwasherAvailableCycles;

    @Override
    public Map<String, Cycles> getAppliancesAvailableCycles(String subBrand) {
        return null;
    }

    private List<CycleSetting> mDishwasherCycleOptions;

    private List<CycleSetting> mDishwasherSpcialtyCycleOptions;

    @Override
    public List<HashMap<String,JsonElement>> getJanusDownloadAndGoCycles() {
        return null;
    }

    @Override
    public Capability getComboCapability() {
        return null;
    }

    @Override
    public Cycle getCycle() {
        return null;
    }

    @Override
    public void setCycle( Cycle cycle) {

    }



    /**
     * A fluent builder. Each override below forwards its value to the matching
     * TimeAppliance.Builder setter and returns this. The three status fields are held here until
     * build() passes the builder to the private constructor.
     */
    public static class Builder extends TimeAppliance.Builder<Dishwasher.Builder, Dishwasher> {

        private DishwasherAffreshStatus mAffreshStatus;
        private FilterStatus mFilterStatus;
        private ControlLockStatus mControlLockStatus;

        public Builder(String category_name, int ownerApplianceId, String modelNumber,
                       int accountId, String serialNumber, String brand, String cycleState) {
            super(category_name, ownerApplianceId, modelNumber, accountId, serialNumber, brand, cycleState);
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder timeRemainingOnCycle(
                int timeRemainingOnCycle) {
            super.setTimeRemainingOnCycle(timeRemainingOnCycle);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder odometer(int odometer) {
            super.setOdometer(odometer);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder modelNumber(
                String modelNumber) {
            super.setModelNumber(modelNumber);
            return this;
        }


        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder description(
                String description) {
            return this;
        }

        /**
         * Declared to return Appliance.Builder, as state and the int overload of linkedApplianceId
         * are, so a chain continued after these calls only sees the base builder's methods.
         */
        @Override
        public Appliance.Builder dataModelKey(String dataModelKey) {
            super.setDataModelKey(dataModelKey);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder replenishmentModelNumber(
                String replenishModelNumber) {
            super.setReplenishmentModelNumber(replenishModelNumber);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder dateTime(
                String dateTime) {
            super.setDateTime(dateTime);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder dateTimeMode(
                int dateTimeMode) {
            super.setDateTimeMode(dateTimeMode);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder brand(String brand) {
            super.setBrand(brand);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder cxcPhone(String cxcPhone) {
            super.setCxcPhone(cxcPhone);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder cxcEmail(String cxcEmail) {
            super.setCxcEmail(cxcEmail);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder cxcHours(String cxcHours) {
            super.setCxcHours(cxcHours);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder accountId(int accountId) {
            super.setAccountId(accountId);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder serialNumber(
                String serialNumber) {
            super.setSerialNumber(serialNumber);
            return this;
        }

        /**
         * Stores the value as the cycle display name, not as the cycle state.
         */
        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder cycle(String cycle) {
            super.setCycleDisplayName(cycle);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder category(String category) {
            super.setCategory(category);
            return this;
        }

        @Override
        public Appliance.Builder state(Appliance.State state) {
            super.setState(state);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder cycleState(
                String cycleState) {
            super.setCycleState(cycleState);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder createdDate(
                DateTime createdDate) {
            super.setCreatedDate(createdDate);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder updatedDate(
                DateTime updatedDate) {
            super.setUpdatedDate(updatedDate);
            return this;
        }

        /**
         * The Integer overload accepts null. A plain int argument resolves to the int overload
         * below, which returns Appliance.Builder.
         */
        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder linkedApplianceId(
                Integer linkedApplianceId) {
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }

        @Override
        public Appliance.Builder linkedApplianceId(int linkedApplianceId) {
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder linkedApplianceParentId(
                int linkedApplianceParentId) {
            super.setLinkedApplianceParentId(linkedApplianceParentId);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder cycleHandoff(
                boolean cycleHandoff) {
            super.setCycleHandoff(cycleHandoff);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder realTimePowerReading(
                int realTimePowerReading) {
            super.setRealTimePowerReading(realTimePowerReading);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder nestActive(
                boolean nestActive) {
            super.setNestActive(nestActive);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder delayed(boolean delayed) {
            super.setDelayed(delayed);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder delayedTime(
                String delayedTime) {
            super.setDelayedTime(delayedTime);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder m2mDeviceId(
                String m2mDeviceId) {
            super.setM2mDeviceId(m2mDeviceId);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder m2mIBMDeviceId(
                String m2mIBMDeviceId) {
            super.setM2mIBMDeviceId(m2mIBMDeviceId);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder m2mArrayentDeviceId(
                String m2mArrayentDeviceId) {
            super.setM2mArrayentDeviceId(m2mArrayentDeviceId);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder applianceDataObject(
                ApplianceDataObject applianceDataObject) {
            super.setApplianceDataObject(applianceDataObject);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder applianceDataModel(
                ApplianceDataModel applianceDataModel) {
            super.setApplianceDataModel(applianceDataModel);
            return this;
        }

        @Override
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher build() {
            return new Dishwasher(this);
        }

        /**
         * These three setters are not forwarded to the superclass. The private Dishwasher
         * constructor reads them directly from the builder.
         */
        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder affreshStatus(
                DishwasherAffreshStatus affreshStatus) {
            this.mAffreshStatus = affreshStatus;
            return this;
        }

        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder filterStatus(
                FilterStatus filterStatus) {
            this.mFilterStatus = filterStatus;
            return this;
        }

        public com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher.Builder controlLockStatus(
                ControlLockStatus controlLockStatus) {
            this.mControlLockStatus = controlLockStatus;
            return this;
        }
    }

    /**
     * The superclass is initialised from the builder first, and then the statuses are copied.
     * Statuses left unset stay null, so the dishwasher and filter getters return GOOD, while the
     * control lock status stays null.
     */
    private Dishwasher(Builder builder) {
        super(builder);
        this.mAffreshStatus = builder.mAffreshStatus;
        this.mFilterStatus = builder.mFilterStatus;
        this.mControlLockStatus = builder.mControlLockStatus;
    }

    /**
     * modelKey must be non-null, and matching is case-sensitive. For example, a key that extends
     * "DDM_DISHWASHER_GEBL_DISH17_FID_A75" with a suffix contains that entry, and a key that is a
     * substring of an entry, such as "FID_A55", is contained in it; both give true. Keys of equal
     * length go to the else branch, where containment means equality.
     */
    @Override
    public boolean isFIDDishwasher(String modelKey) {
        // Matches when the shorter of the two keys is contained in the longer one
        for (int i = 0; i < FID_DISHWASHER_MODELS_ARRAY.size(); i++) {
            if (FID_DISHWASHER_MODELS_ARRAY.get(i).length() > modelKey.length()) {
                if (FID_DISHWASHER_MODELS_ARRAY.get(i).contains(modelKey))
                    return true;
            } else {
                if (modelKey.contains(FID_DISHWASHER_MODELS_ARRAY.get(i)))
                    return true;
            }
        }
        return false;
    }



}
