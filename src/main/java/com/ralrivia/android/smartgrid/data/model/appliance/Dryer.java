/*
 * Models a dryer appliance on top of a time-based appliance base, reading nearly all of its live
 * state from the loaded DDM response rather than from fields: shadow attribute values, the first
 * entry of the personality's capability list, and the first entry of its rule set list. Most
 * boolean feature checks count any non-null shadow value other than "0" as on, and setters write
 * back through setEntityAttributeValue with an entity name and attribute name. Specialty,
 * utility-selection and post cycle lists are parsed with Gson from capability JSON on first use
 * and cached in fields, while my-cycles and favorites live only in memory. The nested Builder
 * gathers values through base-class setters, and build() passes it to a private constructor that
 * makes sure an ApplianceDataObject exists.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycles;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.WrinkleShieldAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AirFlowAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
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

public class Dryer extends TimeAppliance implements CycleSelectAppliance,
        RemoteControlAppliance, WrinkleShieldAppliance, AirFlowAppliance {

    /**
     * The comma-separated model list is split once at class load into V10K_DRYER_MODELS; the icon
     * methods look up getTruncatedModelNumber() in that HashSet, so a model matches only when its
     * truncated string equals an entry exactly, case included.
     */
    private static final String V10K_DYANMO_PRODUCTS = "WGD8700EC,WED8700EC,WED8700EC0";
    public static Set<String> V10K_DRYER_MODELS = new HashSet<>(Arrays.asList(V10K_DYANMO_PRODUCTS.split(",")));

    /**
     * The specialty, utility and post caches are refilled from the first capability whenever they
     * are null or empty, while mMyCycles and mFavCycles are set only by their setters and become
     * empty lists on first read.
     */
    private List<CycleSave> mMyCycles;
    private List<CycleSave> mSpecialtyCycles;
    private List<CycleSave> mUtilityCycles;
    private List<CycleSave> mPostCycles;
    private List<FavoriteCycles> mFavCycles;
    /**
     * Set only by setDishwasherCycleOptions and returned unchanged by getApplianceCycleOptions, so
     * it stays null until that setter is called.
     */
    private List<CycleSetting> mDishwasherCycleOptions;
    private Map<String, Cycles> mDishWasherAvailableCycles;
    /**
     * getAvailableCycles and getUtilityCycles both overwrite this on every call, so it holds
     * whichever of the two lists was parsed most recently.
     */
    private List<Cycle> mAvailableCycles;

    public void setDishWasherAvailableCycles(Map<String, Cycles> dishWasherAvailableCycles) {
        mDishWasherAvailableCycles = dishWasherAvailableCycles;
    }

    public Map<String, Cycles> getDishWasherAvailableCycles() {
        return mDishWasherAvailableCycles;
    }

    public void setDishwasherCycleOptions(List<CycleSetting> applianceCycleOptions) {
        mDishwasherCycleOptions = applianceCycleOptions;
    }

    /**
     * Hands the identity fields to the base class and installs a fresh ApplianceDataObject, so
     * code that reads the data object right after construction finds a non-null instance.
     */
    public Dryer(String id, int type, String category, int accountId, String brand,
                     String description, String serialNumber) {
        super(id, type, category, accountId, brand, description, serialNumber);
        setApplianceDataObject(new ApplianceDataObject());
    }

    /**
     * True only when SysHeader_RecipeSetRecipeId has a shadow value other than "0" (compared
     * ignoring case); a null value or any exception from the lookup gives false.
     */
    @Override
    public boolean ifRecipeIsFromYummly() {
        try {
            String ShadowValue = getShadowValueFromDDM(this,
                    "SysHeader_RecipeSetRecipeId");
            if (ShadowValue != null && !ShadowValue.equalsIgnoreCase("0")) {
                return true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * Same rule as the recipe-id check, applied to OvenUpperCavity_CustomCycleSetId, with
     * exceptions printed and turned into false.
     */
    @Override
    public boolean ifRecipeRunningInUpperCavity() {
        try {
            String ShadowValue = getShadowValueFromDDM(this,
                    "OvenUpperCavity_CustomCycleSetId");
            if (ShadowValue != null && !ShadowValue.equalsIgnoreCase("0")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same rule applied to OvenLowerCavity_CustomCycleSetId; a missing attribute yields null and
     * therefore false.
     */
    @Override
    public boolean ifRecipeRunningInLowerCavity() {
        try {
            String ShadowValue = getShadowValueFromDDM(this,
                    "OvenLowerCavity_CustomCycleSetId");
            if (ShadowValue != null && !ShadowValue.equalsIgnoreCase("0")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks run in a fixed order: the V10K model set, then isJanusDryer, then isJanusVmaxDryer on
     * the data model key, then the default drawable. A model that is in the V10K set and also
     * matches a Janus key gets the v10k drawable, because that check comes first.
     */
    @Override
    public int getDashboardIcon() {
        if (V10K_DRYER_MODELS.contains(getTruncatedModelNumber())) {
            return R.drawable.v10k_dryer_dashboard;
        } else if (isJanusDryer(getDateModelKey())) {
            return R.drawable.janus_dryer_dashboard;
        } else if (isJanusVmaxDryer(getDateModelKey())) {
            return R.drawable.whr_dryer_dashboard;
        }
        return R.drawable.smart_dryer_dash;
    }

    /**
     * Unlike the dashboard icon, both Janus variants share janus_dryer_details here; anything else
     * falls back to the base class icon.
     */
    @Override
    public int getIconResId() {
        if (V10K_DRYER_MODELS.contains(getTruncatedModelNumber())) {
            return R.drawable.v10k_dryer_detail;
        } else if (isJanusDryer(getDateModelKey()) || isJanusVmaxDryer(getDateModelKey())) {
            return R.drawable.janus_dryer_details;
        }
        return super.getIconResId();
    }

    /**
     * Same order as getDashboardIcon, but the Vmax variant gets whr_dryer_dashboard as its large
     * icon, while plain Janus gets janus_dryer_details.
     */
    @Override
    public int getIconLargeResId() {
        if (V10K_DRYER_MODELS.contains(getTruncatedModelNumber())) {
            return R.drawable.v10k_dryer_detail;
        } else if (isJanusDryer(getDateModelKey())) {
            return R.drawable.janus_dryer_details;
        } else if (isJanusVmaxDryer(getDateModelKey())) {
            return R.drawable.whr_dryer_dashboard;
        }
        return super.getIconLargeResId();
    }

    /**
     * Ignores its argument; getAvailableCycles re-parses the list from the DDM response on every
     * call, so nothing stored here would be read.
     */
    @Override
    public void setAvailableCycles(List<Cycle> cycles) {
    }

    /**
     * The TypeToken keeps the List<Cycle> element type, which erasure would otherwise lose, so
     * Gson builds Cycle objects. Gson returns null for JSON null, and that case becomes a fresh
     * empty list. The chain needs a loaded DDM response with at least one capability; otherwise it
     * throws, because there is no try block here.
     */
    @Override
    public List<Cycle> getAvailableCycles() {
        Type listType = new TypeToken<List<Cycle>>(){}.getType();
        JsonElement cycleOptionsElement = getDdmResponse().getPersonality().getCapability().get(0).getCycles();
        mAvailableCycles = new Gson().fromJson(cycleOptionsElement,listType);
        if (mAvailableCycles == null)
            return new ArrayList<>();
        else
            return mAvailableCycles;
    }

    /**
     * Ignores its argument; getUtilityCycleSelection builds its own cache from the DDM response
     * instead.
     */
    @Override
    public void setUtilityCycleSelection(List<CycleSave> cycles) {
    }

    /**
     * Parses the same utility-selection JSON as getUtilityCycleSelection, but as Cycle objects and
     * with no caching. A JSON null gives an empty list, while any exception along the chain is
     * printed and gives null, so callers must handle both.
     */
    @Override
    public List<Cycle> getUtilityCycles() {
        try {
            Type listType = new TypeToken<List<Cycle>>(){}.getType();
            JsonElement cycleOptions = getDdmResponse().getPersonality().getCapability().get(0).getUtilityCycleSelection();
            mAvailableCycles = new Gson().fromJson(cycleOptions,listType);

            if (mAvailableCycles == null)
                return new ArrayList<>();
            else
                return mAvailableCycles;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Ignores its argument; getSpecialtyCycles fills mSpecialtyCycles from the first capability
     * instead.
     */
    @Override
    public void setSpecialtyCycles(List<CycleSave> cycles) {
    }

    /**
     * Returns the combo cycle-select JSON of the first capability unparsed, leaving interpretation
     * to the caller; any exception along the lookup chain gives null.
     */
    @Override
    public JsonElement getCycleSetCycleSelect() {
        try {
            Type listType = new TypeToken<List<Cycle>>() {
            }.getType();
            return getDdmResponse().getPersonality().getCapability().get(0).getComboCyclesSelect();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the first capability's combo drying options as raw JSON; any exception gives null.
     */
    @Override
    public JsonElement getComoDrying() {
        try {
            Type listType = new TypeToken<List<Cycle>>() {
            }.getType();
            return getDdmResponse().getPersonality().getCapability().get(0).getComboDryingOptions();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the first capability object itself. Only a NullPointerException along the chain
     * becomes null, so other exceptions, such as an index error on an empty capability list, reach
     * the caller.
     */
    @Override
    public Capability getComboCapability() {
        try {
            Type listType = new TypeToken<List<Cycle>>() {
            }.getType();
            return getDdmResponse().getPersonality().getCapability().get(0);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the specialty cycles, parsed from the first capability when none are cached.
     * @return List<CycleSave>
     */
    @Override
    public List<CycleSave> getSpecialtyCycles() {
        // The cache is re-parsed when it is empty as well as when it is null, so a capability with
        // no specialty cycles is parsed again on each call.
        if (mSpecialtyCycles == null || mSpecialtyCycles.isEmpty()) {
            Type listType = new TypeToken<List<CycleSave>>(){}.getType();
            JsonElement cycleOptions = getDdmResponse().getPersonality().getCapability().get(0).getSpecialtyCycles();
            mSpecialtyCycles = new Gson().fromJson(cycleOptions,listType);
        }

        // Gson yields null when the JSON is null or absent; swapping in an empty list means
        // callers always receive a non-null list that they can change in place.
        if (mSpecialtyCycles == null) {
            mSpecialtyCycles = new ArrayList<>();
        }

        return mSpecialtyCycles;
    }

    /**
     * Same lazy scheme as getSpecialtyCycles, but over the utility-selection JSON as CycleSave
     * objects, cached in mUtilityCycles and kept apart from the Cycle list that getUtilityCycles
     * writes.
     */
    @Override
    public List<CycleSave> getUtilityCycleSelection() {
        if (mUtilityCycles == null || mUtilityCycles.isEmpty()) {
            Type listType = new TypeToken<List<CycleSave>>(){}.getType();
            JsonElement cycleOptions = getDdmResponse().getPersonality().getCapability().get(0).getUtilityCycleSelection();
            mUtilityCycles = new Gson().fromJson(cycleOptions,listType);
        }

        if (mUtilityCycles == null) {
            mUtilityCycles = new ArrayList<>();
        }

        return mUtilityCycles;
    }

    /**
     * Creates the empty list once and returns that same instance each time, so items a caller adds
     * persist until setMyCycles replaces the list.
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
        mMyCycles = myCycles;
    }

    /**
     * Same lazy-empty rule as getMyCycles: the returned list is the live field, so a caller's
     * changes stick.
     */
    @Override
    public List<FavoriteCycles> getFavCycles() {
        if (mFavCycles == null) {
            mFavCycles = new ArrayList<>();
        }

        return mFavCycles;
    }

    @Override
    public void setFavCycles(List<FavoriteCycles> favCycles) {
        mFavCycles = favCycles;
    }

    /**
     * setPostCycle changes this cached list in place, so once it holds at least one entry it is
     * never re-parsed from the DDM response and local edits win.
     */
    @Override
    public List<CycleSave> getPostCycles() {
        if (mPostCycles == null || mPostCycles.isEmpty()) {
            Type listType = new TypeToken<List<CycleSave>>() {
            }.getType();
            JsonElement postCycles = getDdmResponse().getPersonality().getCapability().get(0).getPostCycles();
            mPostCycles = new Gson().fromJson(postCycles,listType);
        }

        if (mPostCycles == null) {
            mPostCycles = new ArrayList<>();
        }

        return mPostCycles;
    }

    /**
     * A null key gives null at once. Otherwise the post cycles (loaded first if needed) are
     * scanned in order for the first entry whose getKey() equals the key, and orNull() gives null
     * when none matches.
     */
    @Override
    public CycleSave getPostCycle(final String key) {
        if (key == null) {
            return null;
        }
        return FluentIterable.from(getPostCycles()).firstMatch(new Predicate<CycleSave>() {
            @Override
            public boolean apply(CycleSave cycleSave) {
                return key.equals(cycleSave.getKey());
            }
        }).orNull();
    }

    /**
     * Always returns null, so callers must not rely on a current Cycle object from this class.
     */
    @Override
    public Cycle getCycle() {
        return null;
    }

    /**
     * Ignores its argument; no current cycle is stored.
     */
    @Override
    public void setCycle(Cycle cycle) {
    }

    @Override
    public void setPostCycle(String key, Cycle cycle) {
        // The list is first filled from the DDM if empty, and an entry with the same key is
        // replaced.
        List<CycleSave> postCycles = getPostCycles();
        // When no entry has the key, getPostCycle returns null and remove(null) removes nothing
        // from a list without null elements, so only the add below takes effect.
        postCycles.remove(getPostCycle(key));
        // The new entry always goes at the end. For example, with [A, B], replacing key B gives
        // [A, B'], and replacing A gives [B, A'], so the order of entries can change.
        postCycles.add(new CycleSave(key, cycle));
    }

    /**
     * Reads the boolean from entity Compartment, attribute DownloadNonPersistentEnabled, with
     * false when it is absent.
     */
    @Override
    public boolean isDownloadNonPersistentEnabled() {
        return getEntityAttributeBoolean("Compartment", "DownloadNonPersistentEnabled", Boolean.FALSE);
    }

    /**
     * Unlike the non-persistent check, this one reads the shadow value
     * Compartment_DownloadCyclePersist; null or exactly "0" gives false, and any other string
     * gives true.
     */
    @Override
    public boolean isDownloadPersistentEnabled() {
        String ShadowValue = getShadowValueFromDDM(this, "Compartment_DownloadCyclePersist");
        if (ShadowValue != null && !ShadowValue.equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * Passing null as the default means an absent PercentComplete comes back as null, not 0, so
     * callers must check before unboxing.
     */
    public Integer getCyclePercentComplete() {
        return getEntityAttributeInteger("Compartment", "PercentComplete", null);
    }

    public void setCyclePercentComplete(int datValue) {
        setEntityAttributeValue("Compartment", "PercentComplete", datValue);
    }

    /**
     * For a key containing DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER, only the alert tone volume must be
     * "0"; for other keys both alert and key-press volumes must be "0". A null volume gives false,
     * and dataModelKey must be non-null because contains is called on it.
     */
    public  boolean isJanusQuieteModeEnabled(final String dataModelKey) {
        String alertToneVolume = getShadowAttribute(this, "Sys_OpSetAlertToneVolume");
        String keyPressToneVolume = getShadowAttribute(this, "Sys_OpSetKeyPressToneVolume");
        if(dataModelKey.contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")){
            return alertToneVolume != null && alertToneVolume.equalsIgnoreCase("0");
        }else{
            return alertToneVolume != null && keyPressToneVolume != null
                    && alertToneVolume.equalsIgnoreCase("0")
                    && keyPressToneVolume.equalsIgnoreCase("0");
        }
    }

    /**
     * The default is the reverse of the other flags here: a missing drum-light attribute counts as
     * on, and only an explicit "0" (ignoring case) turns it off.
     */
    public boolean isVMaxDrumLightEnabled(){
        String dryerDrumLight = getShadowAttribute(this, "Cavity_DisplaySetDrumLightOn");
        return dryerDrumLight == null || !dryerDrumLight.equalsIgnoreCase("0");
    }

    @Override
    public AirflowStatus getAirflowStatus() {
        // Airflow status may be reported under one of three attributes; use the first one present.
        String rawStatus = hasDDMAttribute("Compartment_AirFlowStatus") ? getShadowValueFromDDM(this, "Compartment_AirFlowStatus") :
                hasDDMAttribute("DryCavity_CycleStatusAirFlowStatus") ? getShadowValueFromDDM(this, "DryCavity_CycleStatusAirFlowStatus") :
                        getShadowValueFromDDM(this, "AirFlowStatus");
        // rawStatus is null when the third attribute is also missing; mapping that case is left to
        // serverValueToAirflowStatus.
        return AirflowStatus.serverValueToAirflowStatus(rawStatus);
    }

    /**
     * Always writes Compartment/AirFlowStatus, whichever of the three attributes getAirflowStatus
     * read from. airflowStatus must be non-null, because getServerValue is called on it.
     */
    @Override
    public void setAirflowStatus(AirflowStatus airflowStatus) {
        setEntityAttributeValue("Compartment", "AirFlowStatus", airflowStatus.getServerValue());
    }

    /**
     * Only the exact, case-sensitive strings "On" and "Steam" count as on. Each comparison calls
     * getWrinkleShieldStatus again, so two lookups can run.
     */
    @Override
    public boolean isWrinkleShieldOn() {
        return "On".equals(getWrinkleShieldStatus()) ||
                "Steam".equals(getWrinkleShieldStatus());
    }

    /**
     * The fallback runs only when WrinkleShield is null; an empty string or any other value from
     * the first attribute is returned as it is.
     */
    @Override
    public String getWrinkleShieldStatus() {
        String wrinkleShieldStatus = getShadowValueFromDDM(this, "WrinkleShield");
        if (wrinkleShieldStatus == null) {
            wrinkleShieldStatus = getShadowValueFromDDM(this,
                    "CycleOptionsWHR_WrinkleShield");
        }
        return wrinkleShieldStatus;
    }

    /**
     * Writes the raw status string to CycleOptionsWHR/WrinkleShield; isWrinkleShieldOn recognises
     * only "On" and "Steam".
     */
    @Override
    public void setWrinkleShieldStatus(String status) {
        setEntityAttributeValue("CycleOptionsWHR", "WrinkleShield", status);
    }

    /**
     * Null or exactly "0" means not changeable; any other value, including an empty string, means
     * changeable.
     */
    @Override
    public boolean isWrinkleShieldChangeable() {
        String shadowValue = getShadowValueFromDDM(this, "CycleOptionsWHR_WrinkleShieldChangeable");
        if (shadowValue != null && !shadowValue.equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * Same null-or-"0" rule as the other changeable flags, on
     * CycleOptionsWHR_StaticGuardChangeable.
     */
    public boolean isStaticGuardChangeable() {
        String shadowValue = getShadowValueFromDDM(this, "CycleOptionsWHR_StaticGuardChangeable");
        if (shadowValue != null && !shadowValue.equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * On for any non-null value of CycleOptionsWHR_StaticGuard other than "0".
     */
    public boolean isStaticGuardOn() {
        String shadowValue = getShadowValueFromDDM(this, "CycleOptionsWHR_StaticGuard");
        if (shadowValue != null && !shadowValue.equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * Writes the boolean to CycleOptionsWHR/StaticGuard, the attribute that isStaticGuardOn reads
     * as CycleOptionsWHR_StaticGuard.
     */
    public void setStaticGuard(boolean staticGuardOn) {
        setEntityAttributeValue("CycleOptionsWHR", "StaticGuard", staticGuardOn);
    }

    /**
     * Same null-or-"0" rule, on CycleOptionsWHR_EcoBoostChangeable.
     */
    public boolean isEcoBoostChangeable() {
        String shadowValue = getShadowValueFromDDM(this, "CycleOptionsWHR_EcoBoostChangeable");
        if (shadowValue != null && !shadowValue.equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * The source is picked by hasDDMAttribute, not by a null check, so when EcoBoost is declared
     * but has no value the result is false and the CycleOptionsWHR_EcoBoost fallback is not
     * consulted.
     */
    public boolean isEcoBoostOn() {
        String shadowValue;
        if(hasDDMAttribute("EcoBoost")){
            shadowValue = getShadowValueFromDDM(this, "EcoBoost");
        }else{
            shadowValue = getShadowValueFromDDM(this, "CycleOptionsWHR_EcoBoost");
        }

        if (shadowValue != null && !shadowValue.equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * Always writes CycleOptionsWHR/EcoBoost, even on a model whose isEcoBoostOn reads the plain
     * EcoBoost attribute.
     */
    public void setEcoBoost(boolean ecoBoostOn) {
        setEntityAttributeValue("CycleOptionsWHR", "EcoBoost", ecoBoostOn);
    }

    /**
     * True when the first rule set's compartment wrinkle-release rule has an allowed-state entry
     * keyed CycleOptionsWHR_WrinkleShield (ignoring case) whose compartment states contain the
     * current getCompartmentState(). Needs a loaded DDM response with at least one rule set, since
     * nothing here guards that chain.
     */
    public boolean isWrinkleReleaseEnabled() {
        RuleSet rs = getDdmResponse().getPersonality().getRuleSet().get(0);
        if (rs.getCompartmentWrinkleRelease() != null) {
            Map<String, RuleSet.CycleNames> allowedStates = rs.getCompartmentWrinkleRelease().getAllowedStates();
            for (Map.Entry<String, RuleSet.CycleNames> entry : allowedStates.entrySet()) {
                if (entry.getKey().equalsIgnoreCase("CycleOptionsWHR_WrinkleShield") && entry.getValue().getCompartmentState().contains(getCompartmentState()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Writes attribute CycleOptionsWHR_WrinkleShield under the Compartment entity, a different
     * entity and attribute pair from the one setWrinkleShieldStatus uses.
     */
    public void setWrinkleReleaseEnabled(boolean wrinkleReleaseEnabled) {
        setEntityAttributeValue("Compartment",
                "CycleOptionsWHR_WrinkleShield", wrinkleReleaseEnabled);
    }

    /**
     * Null or "0" in Appliance_QuietModeEnabled means off; this check is separate from the
     * tone-volume check in isJanusQuieteModeEnabled.
     */
    public boolean isQuietModeEnabled() {
        String shadowValue = getShadowValueFromDDM(this, "Appliance_QuietModeEnabled");
        if (shadowValue != null && !shadowValue.equals("0")) {
            return true;
        }
        return false;
    }

    public void setQuietModeEnabled(boolean quietModeOn) {
        setEntityAttributeValue("Appliance", "QuietModeEnabled", quietModeOn);
    }

    /**
     * An absent Appliance/State gives null, because null is passed as the default.
     */
    public String getApplianceStateCode() {
        return getEntityAttributeString("Appliance", "State", null);
    }

    public void setApplianceStateCode(String stateCode) {
        setEntityAttributeValue("Appliance", "State", stateCode);
    }

    /**
     * Returns the raw CycleId from the Compartment entity, or null when it is absent.
     */
    public String getCycleNameCode() {
        return getEntityAttributeString("Compartment", "CycleId", null);
    }

    public void setCycleNameCode(String stateCode) {
        setEntityAttributeValue("Compartment", "CycleId", stateCode);
    }

    /**
     * Returns the key of the first allowed-state entry that matches. The compartment rule is
     * preferred and matches on compartment state; only when it is absent does the cycle rule
     * apply, matching on machine state. With several matching entries, the result depends on the
     * map's iteration order. It returns null when no entry matches.
     */
    @Override
    public String getStartPauseAllowed() {
        // Guards the lookup chain so a missing response, personality or rule set list gives null
        // instead of throwing; an empty rule set list would still fail at get(0).
        if(getDdmResponse() == null || getDdmResponse().getPersonality() == null || getDdmResponse().getPersonality().getRuleSet() == null)
            return null;
        RuleSet rs = getDdmResponse().getPersonality().getRuleSet().get(0);
        if (rs.getCompartmentStartPauseAllowed() != null) {
            Map<String, RuleSet.CycleNames> allowedStates = rs.getCompartmentStartPauseAllowed().getAllowedStates();
            for (Map.Entry<String, RuleSet.CycleNames> entry : allowedStates.entrySet()) {
                if (entry.getValue().getCompartmentState().contains(getCompartmentState()))
                    return entry.getKey();
            }
        } else if (rs!= null && rs.getCycleStartPauseAllowed() != null) {
            Map<String, RuleSet.CycleNames> allowedStates = rs.getCycleStartPauseAllowed().getAllowedStates();
            for (Map.Entry<String, RuleSet.CycleNames> entry : allowedStates.entrySet()) {
                if (entry.getValue().getMachineState().contains(getMachineState()))
                    return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Writes the raw string to Compartment/StartPauseAllowed, while getStartPauseAllowed derives
     * its value from the rule set rather than from this attribute.
     */
    @Override
    public void setStartPauseAllowed(String allowed) {
        setEntityAttributeValue("Compartment",
                "StartPauseAllowed", allowed);
    }

    /**
     * Feeds the allowed key, possibly null, from getStartPauseAllowed into
     * serverValueToRemoteControlState, which decides the state for each key, null included.
     */
    @Override
    public RemoteControlAppliance.RemoteControlState getRemoteControlState() {
        return RemoteControlAppliance.RemoteControlState.serverValueToRemoteControlState(getStartPauseAllowed());
    }

    /**
     * Stores the enum's server value through setStartPauseAllowed; remoteControlState must be
     * non-null.
     */
    @Override
    public void setRemoteControlState(RemoteControlAppliance.RemoteControlState remoteControlState) {
        setStartPauseAllowed(remoteControlState.getServerValue());
    }

    /**
     * Ignores the cycleSettings argument and returns the list stored by setDishwasherCycleOptions,
     * or null if it was never set.
     */
    @Override
    public List<CycleSetting> getApplianceCycleOptions(List<CycleSetting> cycleSettings) {
        return mDishwasherCycleOptions;
    }

    /**
     * Stores smart_dryer_detail as both the small and large icon; the model-specific drawables
     * come from the getIconResId, getIconLargeResId and getDashboardIcon overrides.
     */
    @Override
    protected void setupIcons() {
        int iconLargeResId = R.drawable.smart_dryer_detail;
        setIconResId(R.drawable.smart_dryer_detail);
        setIconLargeResId(iconLargeResId);
        getDashboardIcon();
    }

    /**
     * Returns the first rule set's smart tips when present; null is returned when there are none
     * or when any exception occurs, such as when no DDM response is loaded.
     */
    public ArrayList<RuleSet.SmartTipObject> getSmartTipsArray() {
        try {
            RuleSet rs = getDdmResponse().getPersonality().getRuleSet().get(0);
            if (rs.getSmartTip() != null) {
                return rs.getSmartTip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Always returns null regardless of modelId; callers must handle a null map.
     */
    @Override
    public Map<String, Cycles> getAppliancesAvailableCycles(String modelId) {
        return null;
    }

    /**
     * Always returns null, so callers must check before iterating.
     */
    @Override
    public List<Cycle> getDetergentConcentrationDisplayConversions() {
        return null;
    }

    /**
     * Always returns null; callers must handle null.
     */
    @Override
    public List<HashMap<String, JsonElement>> getJanusDownloadAndGoCycles() {
        return null;
    }

    /**
     * Each fluent method passes its value to the matching TimeAppliance.Builder setter and returns
     * this for chaining; build() then passes the builder to Dryer's private constructor.
     */
    public static class Builder extends TimeAppliance.Builder<Builder, Dryer> {

        public Builder(String applianceId, int category, String type, int brand, String model,
                       String serialNumber, String description) {
            super(applianceId, category, type, brand, model, serialNumber, description);
        }

        @Override
        public Builder timeRemainingOnCycle(int timeRemainingOnCycle) {
            super.setTimeRemainingOnCycle(timeRemainingOnCycle);
            return this;
        }

        /**
         * The declared return type is Appliance.Builder, so a chain continued after this call sees
         * only the Appliance.Builder methods unless the result is cast back.
         */
        @Override
        public Appliance.Builder dataModelKey(String dateModelKey) {
            super.setDataModelKey(dateModelKey);
            return this;
        }

        @Override
        public Builder odometer(int odometer) {
            super.setOdometer(odometer);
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
        public Builder accountId(int id) {
            super.setAccountId(id);
            return this;
        }

        @Override
        public Builder serialNumber(String serialNumber) {
            super.setSerialNumber(serialNumber);
            return this;
        }

        @Override
        public Builder cycle(String cycleDisplayName) {
            super.setCycleDisplayName(cycleDisplayName);
            return this;
        }

        /**
         * Like dataModelKey, this returns Appliance.Builder, which narrows the type seen by the
         * rest of a chained expression.
         */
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
        public Builder cycleHandoff(boolean isHandoff) {
            super.setCycleHandoff(isHandoff);
            return this;
        }

        @Override
        public Builder realTimePowerReading(int PowerReading) {
            super.setRealTimePowerReading(PowerReading);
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
        public Builder m2mIBMDeviceId(String m2mIBMDeviceId) {
            super.setM2mIBMDeviceId(m2mIBMDeviceId);
            return this;
        }

        @Override
        public Builder m2mArrayentDeviceId(String m2mArrayentDeviceId) {
            super.setM2mArrayentDeviceId(m2mArrayentDeviceId);
            return this;
        }

        @Override
        public Builder applianceDataObject(ApplianceDataObject applianceDataObject) {
            super.setApplianceDataObject(applianceDataObject);
            return this;
        }

        @Override
        public Builder applianceDataModel(ApplianceDataModel dataModel) {
            super.setApplianceDataModel(dataModel);
            return this;
        }

        @Override
        public Builder category(String category) {
            super.setCategory(category);
            return this;
        }

        /**
         * Builds through the private constructor, which also installs an ApplianceDataObject if
         * none was given.
         */
        @Override
        public Dryer build() {
            return new Dryer(this);
        }

        /**
         * Returns this without storing anything, so the description passed to the Builder
         * constructor is the one the base keeps.
         */
        @Override
        public Builder description(String description) {
            return this;
        }

        /**
         * Both this int overload and the Integer overload above route to setLinkedApplianceId;
         * this one returns Appliance.Builder.
         */
        @Override
        public Appliance.Builder linkedApplianceId(int linkedApplianceId) {
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }
    }

    /**
     * Reached only through Builder.build(); if the builder left the data object unset, a fresh one
     * is installed, matching what the public constructor provides.
     */
    private Dryer(Builder builder) {
        super(builder);
        if (getApplianceDataObject() == null)
            setApplianceDataObject(new ApplianceDataObject());
    }
}
