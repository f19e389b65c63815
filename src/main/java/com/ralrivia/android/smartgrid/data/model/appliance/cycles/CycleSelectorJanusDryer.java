/*
 * Builds the dryer cycle choices for an appliance from JSON cycle data and keeps the user's
 * current choice as two Cycle objects. The main cycle is built from the select entry of the chosen
 * how-to and carries temperature, static guard, eco boost, steam and damp signal. The dryer cycle
 * is built from the same entry and carries the dryness, manual dry time, wrinkle shield and damp
 * dry lists. The constructor parses the cycle map, picks a what-to/how-to pair and runs both
 * reload methods; later setters store choices and rerun one or both reloads, which end in
 * CombineBothCycle merging the dryer settings into the main cycle in place. loadComboCycle
 * restores a saved Cycle by replaying its choices through the setters, and the static
 * isEditFavourite flag of CycleSelectionJanusDryerFragment decides whether its final reloads run.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import android.text.TextUtils;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditFavoriteComboFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditJanusDryerFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusDryerFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.model.appliance.LimitedCycle;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CycleSelectorJanusDryer implements Serializable {
    public static final String OFF = "Off";
    public static final String AUTO = "Auto";
    public static final String DEFAULT = "Default";
    private static final String TAG = "CycleSelectorJanusDryer";
    private static final String WHAT_TO_UTILITY = "Utility";
    private static final int DEFAULT_POS = 0;
    Appliance mAppliance;
    String mCycleShadowKey;
    LimitedCycle mLimitedCycleData;
    /**
     * When true, getComboWhatToOptions, getDryerWhatToOptions and getComboHowToOptions return
     * empty lists; setSelectedDrying with Off resets it to false.
     */
    boolean DryOnlyChecked = false;
    boolean mTumbleFreshSelected = false;
    boolean mstaticGuardSelected = false;
    boolean ecoboostSelected = false;
    Boolean mDefaultEcoboost = false;
    String mDefaultDryness;
    String mDefaultManualDryTime;
    String mDefaultRinse;
    String mDefaultWrinkleShield;
    String mDrynessSelected;
    String mManualDryTimeSelected;
    /**
     * mLimitedCycle holds the DryCavity_CycleStatusLimitedCycle shadow value, forced to "0" when
     * the constructor gets limitedOff; "1" switches the cycle data to the rule set's limited cycle
     * and changes how CombineBothCycle merges manual time.
     */
    String mTempShadowKey, mLimitedCycle;
    String mSelectedTemp;
    BooleanSetting ecoboostSelectedSetting;
    boolean steamSelected = false;
    private String mDefaultHowTo;
    private String mSelectedDrying;
    private String mSelectedUtilityCycle;
    private String mSelectedWhatTo;
    private String mSelectedHowTo;
    private String mSelectedWhatToDrying;
    /**
     * mWhatToOptions is rebuilt by both getComboWhatToOptions and getDryerWhatToOptions, so it
     * holds whichever list was built last; mWhatToDryOptions runs parallel to the combo list and
     * is indexed by its positions.
     */
    private List<String> mWhatToOptions;
    private List<String> mWhatToDryOptions;
    private List<Cycle> mAvailableDryingCycles;
    /**
     * One Cycle per key of the dryer-cycle JSON, holding its default what-to value, that same
     * value as what-to-dry, and the how-to names from its drying options list; filled once by the
     * constructor.
     */
    private final List<Cycle> mAvailableCycles = new ArrayList<>();
    private Cycle mSelectedCycle;
    private Cycle mSelectedDryerCycle;
    /**
     * Allowed-value lists rebuilt by setupDryerSelected for the matched entry; CombineBothCycle
     * reads their sizes to decide which settings the merged cycle keeps. They stay null until an
     * entry first matches.
     */
    ArrayList<String> listManualDry;
    ArrayList<String> listDryness;
    ArrayList<String> listWrinkle;
    ArrayList<String> listDampDry;
    /**
     * JSON array whose objects are keyed by how-to cycle name; both reload methods look up the
     * current how-to here.
     */
    JsonElement mAvailableCyclesSelect;
    /**
     * Array of objects keyed by drying option name, each holding a DryCavity_CycleSetCycleSelect
     * array; read by getComboDryingOptions and getComboWhatToDryOptions.
     */
    private JsonElement mAvailableDryingOptions = null;
    private int mDelayStartTime = 0;
    private String mDelayStartTimeString = "0";
    private String mWrinkleSelected = null;
    String mDefaultDampDry;
    private String mDampDryerSelected = null;
    private final List<JanusCycle> mDryerCycles = null;


    /**
     * Looks for cycles whose how-to enumeration contains the given value, ignoring case, and
     * stores that cycle's default as the what-to. The break leaves only the inner loop, so when
     * several cycles list the value the last one wins; with no match mSelectedWhatTo keeps its old
     * value, which is returned.
     */
    private String getSelectedJanusWhatToOption(String dryerSelectedWhatTo) {
        if (mAvailableCycles != null) {
            for (int i = 0; i < mAvailableCycles.size(); i++) {
                List<String> enumerationList = mAvailableCycles.get(i).getEnumeration();
                for (String enumValue : enumerationList) {
                    if (enumValue.equalsIgnoreCase(dryerSelectedWhatTo)) {
                        mSelectedWhatTo = mAvailableCycles.get(i).getDefault();
                        break;
                    }
                }
            }
        }
        return mSelectedWhatTo;
    }

    /**
     * limitedOff forces the capability data even when the appliance reports a limited cycle. With
     * neither source present mAvailableCycles stays empty, setWhatToHowTo leaves both selections
     * null, and both reloads clear their cycles.
     */
    public CycleSelectorJanusDryer(Capability dryerCapability, Appliance appliance, String mSelectedHowTo, boolean limitedOff) throws JSONException {
        Map<String, JanusCycleItem> optionsMap = new HashMap<String, JanusCycleItem>();
        this.mAppliance = appliance;
        // Reads the appliance's limited-cycle status; the override to "0" makes the checks below
        // fall through to the capability.
        mLimitedCycle = mAppliance.getShadowValueFromDDM(mAppliance, "DryCavity_CycleStatusLimitedCycle");
        if (limitedOff) {
            mLimitedCycle = "0";
        }
        if (mLimitedCycle != null && mLimitedCycle.equals("1") && !limitedOff) {
            // Limited data always comes from the first rule set of the appliance's personality.
            mLimitedCycleData = mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0).getmLimitedCycle();
            // Each key of this object names one cycle entry; Gson maps the entry to a
            // JanusCycleItem whose default becomes the what-to and whose drying options list
            // becomes the how-to enumeration. Example: an entry with Default A and list [x, y]
            // gives a Cycle with default A and enumeration [x, y].
            JSONObject dryers = new JSONObject(mLimitedCycleData.getmDryerCycles().toString());
            Iterator<String> myKeysItr = dryers.keys();// Iterates through cycles and add into the list
            while (myKeysItr.hasNext()) {
                Cycle cycle = new Cycle();
                String key = myKeysItr.next();
                JanusCycleItem options = new Gson().fromJson(dryers.get(key).toString(), JanusCycleItem.class);
                cycle.setDefault(options.getDefault());
                cycle.setWhatToDry(options.getDefault());
                cycle.setEnumeration(options.getDryingOptions().getList());
                optionsMap.put(key, options);
                mAvailableCycles.add(cycle);
            }

        } else if (dryerCapability != null && dryerCapability.getmDryerCycles() != null) {
            // Same parsing as the limited branch, applied to the capability's dryer cycles.
            JSONObject dryers = new JSONObject(dryerCapability.getmDryerCycles().toString());
            Iterator<String> myKeysItr = dryers.keys();// Iterates through cycles and add into the list
            while (myKeysItr.hasNext()) {
                Cycle cycle = new Cycle();
                String key = myKeysItr.next();
                JanusCycleItem options = new Gson().fromJson(dryers.get(key).toString(), JanusCycleItem.class);
                cycle.setDefault(options.getDefault());
                cycle.setWhatToDry(options.getDefault());
                cycle.setEnumeration(options.getDryingOptions().getList());
                optionsMap.put(key, options);
                mAvailableCycles.add(cycle);

            }
        }
        // Uses the same source choice as the cycle map above, so the select entries and the cycle
        // map come from one data set.
        if (mLimitedCycle != null && mLimitedCycle.equals("1") && !limitedOff) {
            mAvailableCyclesSelect = mLimitedCycleData.getmDryerCyclesSelectJson();
        } else if (dryerCapability != null) {
            mAvailableCyclesSelect = dryerCapability.getmDryerCyclesSelectJson();
        }
        if (dryerCapability != null) {
            // Drying options always come from the capability, even in limited mode.
            mAvailableDryingOptions = dryerCapability.getComboDryingOptions();
        }
        // Order matters: setWhatToHowTo fixes the what-to and how-to that both reloads read, and
        // the main cycle is built before the dryer cycle so setupDryCavityManualDryTime and
        // CombineBothCycle have mSelectedCycle to work on.
        setWhatToHowTo(mSelectedHowTo);
        reloadDryerSelectedCycle();
        reloadDryerSelected();
    }

    public List<Cycle> getAvailableCycles() {
        return mAvailableCycles;
    }

    public List<Cycle> getAvailableDryingCycles() {
        return mAvailableDryingCycles;
    }

    public Cycle getSelectedCycle() {
        return mSelectedCycle;
    }

    public Cycle getSelectedDryerCycle() {
        return mSelectedDryerCycle;
    }

    public String getSelectedWhatTo() {
        return mSelectedWhatTo;
    }

    public String getSelectedHowTo() {
        return mSelectedHowTo;
    }

    public String getDefaultHowTo() {
        return mDefaultHowTo;
    }

    public String getSelectedUtilityCycle() {
        return mSelectedUtilityCycle;
    }

    public String getSelectedDrying() {
        return mSelectedDrying;
    }

    public String getSelectedWhatToDrying() {
        return mSelectedWhatToDrying;
    }

    /**
     * Replaces the main cycle without reloading; the next CombineBothCycle changes this object in
     * place.
     */
    public void setSelectedCycle(Cycle selectedCycle) {
        mSelectedCycle = selectedCycle;
    }

    /**
     * A given selection is used only outside limited mode, and its what-to becomes the default of
     * the first cycle listing it; otherwise the first what-to and that cycle's first how-to are
     * taken. Example: cycles A:[x, y] and B:[z] with selection z give what-to B and how-to z; with
     * null they give A and x. A selection listed by no cycle keeps what-to A while how-to becomes
     * the selection.
     */
    private void setWhatToHowTo(String selection) {
        if (mAvailableCycles != null && !mAvailableCycles.isEmpty()) {
            mSelectedWhatTo = getComboWhatToOptions().get(DEFAULT_POS);
            if (selection != null && (mLimitedCycle == null || !mLimitedCycle.equals("1"))) {
                mSelectedHowTo = selection;
                if (getComboWhatToForSetDry() != null) {
                    mSelectedWhatTo = getComboWhatToForSetDry();
                }
            } else {
                mSelectedWhatTo = getComboWhatToOptions().get(DEFAULT_POS);
                mSelectedHowTo = getComboHowToOptions().get(DEFAULT_POS);
            }
            // The what-to and what-to-dry lists are deduplicated separately but built from equal
            // values in the constructor, so the same index finds the matching drying value.
            int pos = getComboWhatToOptions().indexOf(mSelectedWhatTo);
            mSelectedWhatToDrying = mWhatToDryOptions.get(pos);
        }
    }

    /**
     * Same as getComboWhatToOptions but over mAvailableDryingCycles, giving an empty list when
     * that is null, and without filling mWhatToDryOptions. With DryOnlyChecked set it clears the
     * list object last built by either getter, so a list a caller got earlier becomes empty too;
     * that list must have been built once before.
     */
    public List<String> getDryerWhatToOptions() {
        if (DryOnlyChecked) {
            mWhatToOptions.clear();
        } else {
            mWhatToOptions = new ArrayList<>();
            if (mAvailableDryingCycles != null) {
                for (int i = 0; i < mAvailableDryingCycles.size(); i++) {
                    String defaultWhatTo = mAvailableDryingCycles.get(i).getDefault();
                    String whatToDry = mAvailableDryingCycles.get(i).getWhatToDry();
                    mWhatToOptions.add(defaultWhatTo);
                    // Deduplicates on every pass while keeping first-seen order, e.g. [A, B, A]
                    // becomes [A, B]; ImmutableSet.copyOf throws on a null default.
                    mWhatToOptions = Lists.newArrayList(ImmutableSet.copyOf(mWhatToOptions));
                }
            }
        }
        return mWhatToOptions;
    }

    /**
     * Stored flag is read by currentStaticGuardEnable at the next main-cycle reload; steamSelected
     * below is used the same way by currentSteamCleanEnable.
     */
    public void setstaticGuardSelected(boolean mstaticGuardSelected) {

        this.mstaticGuardSelected = mstaticGuardSelected;
    }

    /**
     * Keeps the given setting object and copies its selection; a null argument throws at
     * getSelected.
     */
    public void setEcoboostSelected(BooleanSetting mECO_BOOST_ENABLE) {
        this.ecoboostSelectedSetting = mECO_BOOST_ENABLE;
        this.ecoboostSelected = ecoboostSelectedSetting.getSelected();
    }

    public void setSteamCleanSelected(boolean steamCleanSelected) {
        this.steamSelected = steamCleanSelected;
    }


    /**
     * Rebuilds the what-to list and the parallel what-to-dry list from mAvailableCycles, each
     * deduplicated in first-seen order; setWhatToHowTo and setSelectedWhatTo rely on this call to
     * refresh mWhatToDryOptions before indexing it. With DryOnlyChecked set it only empties the
     * shared list and leaves mWhatToDryOptions as it was.
     */
    public List<String> getComboWhatToOptions() {
        if (DryOnlyChecked) {
            mWhatToOptions.clear();
        } else {
            mWhatToOptions = new ArrayList<>();
            mWhatToDryOptions = new ArrayList<>();
            if (mAvailableCycles != null) {
                for (int i = 0; i < mAvailableCycles.size(); i++) {
                    String defaultWhatTo = mAvailableCycles.get(i).getDefault();
                    String whatToDry = mAvailableCycles.get(i).getWhatToDry();
                    mWhatToOptions.add(defaultWhatTo);
                    mWhatToDryOptions.add(whatToDry);
                    mWhatToOptions = Lists.newArrayList(ImmutableSet.copyOf(mWhatToOptions));
                    mWhatToDryOptions = Lists.newArrayList(ImmutableSet.copyOf(mWhatToDryOptions));
                }
            }
        }
        return mWhatToOptions;
    }

    /**
     * Returns the default of the first cycle whose how-to enumeration contains the current how-to,
     * matched exactly, or null when none does.
     */
    public String getComboWhatToForSetDry() {
        List<String> setOptionsList = new ArrayList<>();
        if (mAvailableCycles != null) {
            for (int i = 0; i < mAvailableCycles.size(); i++) {
                setOptionsList = mAvailableCycles.get(i).getEnumeration();
                if (setOptionsList.contains(mSelectedHowTo)) {
                    return mAvailableCycles.get(i).getDefault();
                }
            }
        }
        return null;
    }

    /**
     * First resolves the what-to from the given how-to, changing mSelectedWhatTo as a side effect,
     * then returns the enumeration of the first cycle whose default equals it. Until a match is
     * found the list stays empty, so no match returns an empty list.
     */
    public List<String> getJanusHowToOptions(String dryerSelectedWhatTo) {
        mSelectedWhatTo = getSelectedJanusWhatToOption(dryerSelectedWhatTo);
        List<String> setOptionsList = new ArrayList<>();

        if (mAvailableCycles != null) {
            for (int i = 0; i < mAvailableCycles.size(); i++) {
                String whatToOptionsList = mAvailableCycles.get(i).getDefault();
                if (whatToOptionsList.equals(mSelectedWhatTo)) {
                    setOptionsList = mAvailableCycles.get(i).getEnumeration();
                    break;
                } else {
                    setOptionsList = Lists.newArrayList(ImmutableSet.copyOf(setOptionsList));
                }
            }
        }
        return setOptionsList;
    }

    /**
     * Returns the how-to enumeration of the first cycle whose default equals the current what-to
     * and stores that cycle's default in mDefaultHowTo. An empty list comes back when nothing
     * matches or DryOnlyChecked is set; a cycle with a null default throws at equals.
     */
    public List<String> getComboHowToOptions() {
        List<String> setOptionsList = new ArrayList<>();
        if (DryOnlyChecked) {
            setOptionsList.clear();
        } else {
            if (mAvailableCycles != null) {
                for (int i = 0; i < mAvailableCycles.size(); i++) {
                    String whatToOptionsList = mAvailableCycles.get(i).getDefault();
                    if (whatToOptionsList.equals(getSelectedWhatTo())) {
                        setOptionsList = mAvailableCycles.get(i).getEnumeration();
                        mDefaultHowTo = mAvailableCycles.get(i).getDefault();
                        break;
                    } else {
                        setOptionsList = Lists.newArrayList(ImmutableSet.copyOf(setOptionsList));
                    }
                }
            }
        }
        return setOptionsList;
    }

    /**
     * Collects, for the current drying option only, the what-to-dry names across all objects in
     * mAvailableDryingOptions, deduplicated. Example: [{"T": {"DryCavity_CycleSetCycleSelect":
     * [{"a": …}, {"b": …}]}}] with drying T gives [a, b], and any other drying value gives []. A
     * JSON error stops the scan, is logged, and the names gathered so far are returned.
     */
    public List<String> getComboWhatToDryOptions() {
        List<String> mList = new ArrayList<>();
        if (mAvailableDryingOptions != null) {
            JsonArray ddmCycles = mAvailableDryingOptions.getAsJsonArray();
            try {
                for (int i = 0; i < ddmCycles.size(); i++) {
                    JsonObject ddmCycle = ddmCycles.get(i).getAsJsonObject();
                    JSONObject ddmCycleObj = new JSONObject(ddmCycle.toString());
                    mList.addAll(getWhatToDryOptions(ddmCycleObj, ddmCycleObj.keys()));
                }
            } catch (JSONException e) {
                Timber.e(TAG, e.getMessage());
            }
        }
        return Lists.newArrayList(ImmutableSet.copyOf(mList));
    }

    /**
     * Only the key equal to mSelectedDrying is read, and from each element of its cycle-select
     * array only the first key is taken; the loop stops after that key. TextUtils.equals makes a
     * null drying match nothing.
     */
    private List<String> getWhatToDryOptions(JSONObject ddmExtendedCycleObj, Iterator<String> cycleNames) throws JSONException {
        List<String> mList = new ArrayList<>();
        while (cycleNames.hasNext()) {
            String cycleName = cycleNames.next();
            if (!TextUtils.equals(mSelectedDrying, cycleName)) {
                continue;
            }
            JSONArray selectWhatToDryObj = ddmExtendedCycleObj.getJSONObject(cycleName).getJSONArray("DryCavity_CycleSetCycleSelect");
            for (int index = 0; index < selectWhatToDryObj.length(); index++) {
                mList.add(selectWhatToDryObj.getJSONObject(index).keys().next());
            }
            break;
        }
        return mList;
    }

    /**
     * Returns every top-level key of every object in mAvailableDryingOptions, deduplicated;
     * setComboOtherCycles accepts a saved drying value only if it is in this list. Null options
     * give an empty list.
     */
    public List<String> getComboDryingOptions() {
        List<String> mList = new ArrayList<>();
        try {
            if (mAvailableDryingOptions != null) {
                JsonArray ddmCycles = mAvailableDryingOptions.getAsJsonArray();
                for (int i = 0; i < ddmCycles.size(); i++) {
                    JsonObject ddmCycle = ddmCycles.get(i).getAsJsonObject();
                    JSONObject ddmCycleObj = new JSONObject(ddmCycle.toString());
                    Iterator<String> cycleNames = ddmCycleObj.keys();
                    while (cycleNames.hasNext()) {
                        mList.add(cycleNames.next());
                    }
                }
            }
        } catch (JSONException e) {
            Timber.e(TAG, e.getMessage());
        }
        return Lists.newArrayList(ImmutableSet.copyOf(mList));
    }

    /**
     * Returns the how-to of each available cycle whose what-to is exactly Utility.
     * Lists.newArrayList forces the lazy FluentIterable inside the try, so an exception while
     * filtering, such as a null what-to, is logged and null is returned instead of a list.
     */
    public List<String> getUtilityCycles() {
        try {
            return Lists.newArrayList(FluentIterable.from(mAvailableCycles).filter(cycle -> cycle.getWhatTo().equals(WHAT_TO_UTILITY)
            ).transform(cycle -> cycle.getHowTo()));
        } catch (Exception e) {
            Timber.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Clears any utility selection and realigns the what-to-dry value by position. The value must
     * be one of getComboWhatToOptions(), which is empty while DryOnlyChecked is set; otherwise
     * indexOf gives -1 and get throws IndexOutOfBoundsException. Neither cycle is rebuilt here.
     */
    public void setSelectedWhatTo(String selectedWhatTo) {
        mSelectedWhatTo = selectedWhatTo;
        mSelectedUtilityCycle = null;
        int pos = getComboWhatToOptions().indexOf(mSelectedWhatTo);
        mSelectedWhatToDrying = mWhatToDryOptions.get(pos);
    }

    /**
     * Rebuilds the dryer side first, then the main cycle, so the final CombineBothCycle in
     * reloadDryerSelectedCycle merges the freshly built dryer lists into the new main cycle;
     * setupDryCavityManualDryTime, run in the first step, still acts on the previous main cycle.
     */
    public void setSelectedComboHowTo(String selectedCycle) {
        mSelectedHowTo = selectedCycle;
        mSelectedUtilityCycle = null;
        reloadDryerSelected();
        reloadDryerSelectedCycle();
    }

    /**
     * The argument must be non-null, since equals is called on it. Off turns DryOnlyChecked off;
     * any other value leaves it unchanged.
     */
    public void setSelectedDrying(String selectedCycle) {
        mSelectedDrying = selectedCycle;
        if (mSelectedDrying.equals(OFF)) {
            DryOnlyChecked = false;
        }
        reloadDryerSelectedCycle();
        reloadDryerSelected();
    }

    /**
     * Stores the dryness choice only; currentDrynessSetting and CombineBothCycle pick it up at the
     * next reload.
     */
    public void setSelectedDryness(String sDrying) {
        mDrynessSelected = sDrying;
    }

    public void setSelectedTemperature(String mTemperatureSelected) {
        mSelectedTemp = mTemperatureSelected;
    }

    public void setSelectedDryingTime(String sTime) {
        mManualDryTimeSelected = sTime;
    }

    /**
     * Only the main cycle is rebuilt; the dryer cycle and its lists keep their values until a
     * dryer reload.
     */
    public void setDryOnlyChecked(boolean dryVisible) {
        DryOnlyChecked = dryVisible;
        reloadDryerSelectedCycle();
    }

    /**
     * Stores the picker value multiplied by 60, e.g. 3 becomes 180, then rebuilds the main cycle.
     */
    public void setDelayPicker(int selectedTime) {
        mDelayStartTime = selectedTime * 60;
        reloadDryerSelectedCycle();
    }

    /**
     * Keeps the text as given, without conversion.
     */
    public void setDelayPicker(String selectedTime) {
        mDelayStartTimeString = selectedTime;
        reloadDryerSelectedCycle();
    }

    /**
     * Only the dryer cycle is rebuilt; its CombineBothCycle then writes this value into the main
     * cycle as the combo what-to-dry when the dryness or manual time list is non-empty.
     */
    public void setSelectedWhatToDrying(String selectedWhatToDrying) {
        mSelectedWhatToDrying = selectedWhatToDrying;
        reloadDryerSelected();
    }

    /**
     * Stored only; currentDampDrySetting, CombineBothCycle and the edit-favourite restore in
     * reloadDryerSelectedCycle read it later.
     */
    public void setSelectedDampDrySignal(String selectedDampDry) {
        mDampDryerSelected = selectedDampDry;
    }

    /**
     * One value becomes the utility cycle, the what-to and the how-to at once; no reload runs, so
     * the cycles change only at the next reload.
     */
    public void setSelectedUtilityCycle(String selectedUtilityCycle) {
        mSelectedUtilityCycle = selectedUtilityCycle;
        mSelectedWhatTo = selectedUtilityCycle;
        mSelectedHowTo = selectedUtilityCycle;
    }

    /**
     * Stored only; currentWrinkleShieldSetting and CombineBothCycle read it at the next reload.
     */
    public void setSelectedWrinkle(String selectedWrinkleShield) {
        mWrinkleSelected = selectedWrinkleShield;
    }

    /**
     * With no how-to the dryer cycle is cleared; otherwise it is rebuilt for the how-to and the
     * current drying option.
     */
    private void reloadDryerSelected() {
        String selectedDrying = this.mSelectedDrying;
        String selectedCycle = mSelectedHowTo;
        if (selectedCycle != null) {
            setupDryerSelected(selectedCycle, selectedDrying);
        } else {
            mSelectedDryerCycle = null;
        }
    }

    /**
     * Finds the select entry for the how-to, rebuilds the four allowed-value lists from it, parses
     * it into mSelectedDryerCycle and merges with CombineBothCycle. Only the first key of each
     * array element is compared, unlike reloadDryerSelectedCycle, which checks all keys. Any
     * exception is logged and skips the rest, including CombineBothCycle; with no matching entry
     * the lists and dryer cycle keep their earlier values.
     */
    private void setupDryerSelected(String selectedCycle, String selectedDrying) {
        try {
            JsonArray ddmCycles = mAvailableCyclesSelect.getAsJsonArray();
            for (int i = 0; i < ddmCycles.size(); i++) {
                JsonObject ddmCycle = ddmCycles.get(i).getAsJsonObject();
                JSONObject ddmCycleObj = new JSONObject(ddmCycle.toString());
                Iterator<String> cycleNames = ddmCycleObj.keys();
                String cycleName = cycleNames.next();
                if (!cycleName.equals(selectedCycle)) {
                    continue;
                }
                final JSONObject dryerCycleObj = ddmCycleObj.getJSONObject(cycleName);
                listDryness = new ArrayList<>();
                listManualDry = new ArrayList<String>();
                listWrinkle = new ArrayList<String>();
                listDampDry = new ArrayList<String>();
                // Dryness runs before manual time, so when an entry has both,
                // setupDryCavityManualDryTime empties listDryness and the entry is treated as
                // timed drying. Example: dryness [a, b] and time list [20, 40] end as listDryness
                // [] and listManualDry [20, 40].
                setupDryCavityDryness(dryerCycleObj);
                setupDryCavityManualDryTime(dryerCycleObj);
                // A missing wrinkle shield key throws JSONException here, before
                // initSelectedDryerCycle runs.
                setupWrinkleShield(dryerCycleObj);
                // Utility how-to names get no damp dry list, so listDampDry stays empty for them.
                if (!CycleSelectionEditJanusDryerFragment.isUtilityCycle(selectedCycle)) {
                    setupDampDryVolume(dryerCycleObj);
                }
                initSelectedDryerCycle(dryerCycleObj.toString(), selectedCycle, selectedDrying);
                break;
            }
            mSelectedDryerCycle = getSelectedDryerCycle();
            CombineBothCycle();
        } catch (Exception e) {
            Timber.e(e, TAG);
        }
    }

    /**
     * The volume key is optional, but once present its Enumeration and Default are required, since
     * org.json getters throw JSONException when a key is missing.
     */
    private void setupDampDryVolume(JSONObject dryerCycleObj) throws JSONException {

        if (dryerCycleObj.has("DrySys_OpSetDampNotificationToneVolume")) {
            JSONObject ddmDampObj = dryerCycleObj.getJSONObject("DrySys_OpSetDampNotificationToneVolume");
            JSONArray mDampDry = ddmDampObj.getJSONArray("Enumeration");
            mDefaultDampDry = ddmDampObj.getString("Default");
            if (mDampDry != null) {
                for (int j = 0; j < mDampDry.length(); j++) {
                    listDampDry.add(mDampDry.getString(j));
                }
            }
        }
    }

    /**
     * Fills listWrinkle and the wrinkle default; unlike the other setup methods it does not check
     * for the key first.
     */
    private void setupWrinkleShield(JSONObject dryerCycleObj) throws JSONException {
        JSONObject ddmWrinkleShieldObj = dryerCycleObj.getJSONObject("DryCavity_CycleSetWrinkleShield");
        JSONArray wrinkleShieldObj = ddmWrinkleShieldObj.getJSONArray("Enumeration");
        mDefaultWrinkleShield = ddmWrinkleShieldObj.getString("Default");
        if (wrinkleShieldObj != null) {
            for (int j = 0; j < wrinkleShieldObj.length(); j++) {
                listWrinkle.add(wrinkleShieldObj.getString(j));
            }
        }
    }


    /**
     * When the entry has a manual dry time it clears the dryness list, fills listManualDry from
     * the List array, records the default, and removes static guard from the main cycle. That last
     * step needs mSelectedCycle; if it is null the exception is logged by setupDryerSelected and
     * the remaining setup is skipped.
     */
    private void setupDryCavityManualDryTime(JSONObject dryerCycleObj) throws JSONException {
        if (dryerCycleObj.has("DryCavity_CycleSetManualDryTime")) {
            listDryness.clear();
            JSONObject ddmManualDryObj = dryerCycleObj.getJSONObject("DryCavity_CycleSetManualDryTime");
            if (ddmManualDryObj != null) {
                JSONArray mManualDryTemp = ddmManualDryObj.getJSONArray("List");
                mDefaultManualDryTime = ddmManualDryObj.getString("Default");
                if (mManualDryTemp != null) {
                    for (int j = 0; j < mManualDryTemp.length(); j++) {
                        listManualDry.add(mManualDryTemp.getString(j));

                    }
                }
            }
            mSelectedCycle.setmStaticGuardEnabled(null);
        }
    }

    /**
     * Fills listDryness from the dryness Enumeration and records its default when the entry has a
     * dryness setting; nothing changes otherwise.
     */
    private void setupDryCavityDryness(JSONObject dryerCycleObj) throws JSONException {
        if (dryerCycleObj.has("DryCavity_CycleSetDryness")) {
            listManualDry.clear();
            JSONObject ddmDrynessObj = dryerCycleObj.getJSONObject("DryCavity_CycleSetDryness");
            JSONArray mDrynessObj = ddmDrynessObj.getJSONArray("Enumeration");
            mDefaultDryness = ddmDrynessObj.getString("Default");
            if (mDrynessObj != null) {
                for (int j = 0; j < mDrynessObj.length(); j++) {
                    listDryness.add(mDrynessObj.getString(j));
                }
            }
        }
    }


    /**
     * Gson maps the whole select entry onto a new Cycle; the how-to name is stored as its combo
     * what-to-dry and the drying value comes from the parameter. Allowed values are set only for
     * non-empty lists, and the wrinkle and damp settings must have been parsed from the entry
     * since their getters are used without a null check. A non-empty manual time list again
     * removes static guard from the main cycle.
     */
    private void initSelectedDryerCycle(String cycleString, String cycleName, String mSelectedDrying) {
        mSelectedDryerCycle = new Gson().fromJson(cycleString, Cycle.class);
        mSelectedDryerCycle.setComboWhatToDry(cycleName);
        mSelectedDryerCycle.setmComboHowToDry(mSelectedHowTo);
        mSelectedDryerCycle.setDrying(mSelectedDrying);
        if (listDryness.size() > 0 && mSelectedDryerCycle.getComboDryness() != null) {
            mSelectedDryerCycle.getComboDryness().setAllowedValues(listDryness);
        }
        if (listWrinkle.size() > 0) {
            mSelectedDryerCycle.getComboWrinkleShield().setAllowedValues(listWrinkle);
        }
        if (listDampDry.size() > 0) {
            if (cycleName != null && !CycleSelectionEditJanusDryerFragment.isUtilityCycle(cycleName)) {
                mSelectedDryerCycle.getDampDrySignal().setAllowedValues(listDampDry);
            }
        }
        if (listManualDry.size() > 0) {
            if (mSelectedDryerCycle.getComboManualDryTime() != null) {
                mSelectedDryerCycle.getComboManualDryTime().setAllowedValues(listManualDry);
            }
            mSelectedCycle.setmStaticGuardEnabled(null);
        }
        mSelectedDryerCycle.copyJanusDryer();
    }

    /**
     * Rebuilds the main cycle from the select entry for the current how-to, scanning every key of
     * every array element, then merges the dryer side with CombineBothCycle. When what-to or
     * how-to is null the main cycle is cleared and nothing is merged. mAvailableCyclesSelect is
     * read outside the try, so it must be set whenever both selections are. A JSON error, or no
     * matching entry, leaves the previous mSelectedCycle in place before the merge.
     */
    public void reloadDryerSelectedCycle() {
        String selectedWhatTo = mSelectedWhatTo;
        String selectedHowTO = mSelectedHowTo;
        if ((selectedWhatTo != null) && (selectedHowTO != null)) {
            JsonArray ddmCycles = mAvailableCyclesSelect.getAsJsonArray();
            try {
                for (int i = 0; i < ddmCycles.size(); i++) {
                    JsonObject ddmCycle = ddmCycles.get(i).getAsJsonObject();
                    JSONObject ddmCycleObj = new JSONObject(ddmCycle.toString());
                    Iterator<String> cycleNames = ddmCycleObj.keys();
                    ArrayList<String> mEnumerationList;

                    while (cycleNames.hasNext()) {
                        String cycleName = cycleNames.next();
                        if (!cycleName.equals(selectedHowTO)) {
                            continue;
                        }
                        JSONObject cycle = ddmCycleObj.getJSONObject(cycleName);
                        // Temperature is required for every entry; its Enumeration becomes the
                        // allowed temperatures below.
                        JSONObject temperatureObj = cycle.getJSONObject("DryCavity_CycleSetTemperature");

                        // Damp volume is optional; without it mDryVolumeList stays empty and the
                        // damp signal below gets an empty allowed list.
                        JSONObject mDampVolume = null;
                        if (cycle.has("DrySys_OpSetDampNotificationToneVolume")) {
                            mDampVolume = cycle.getJSONObject("DrySys_OpSetDampNotificationToneVolume");
                        }

                        JSONArray unit;

                        ArrayList<String> mDryVolumeList = new ArrayList<String>();
                        if (mDampVolume != null) {
                            unit = mDampVolume.getJSONArray("Enumeration");
                            if (unit != null) {
                                for (int j = 0; j < unit.length(); j++) {
                                    mDryVolumeList.add(unit.getString(j));
                                }
                            }
                        }

                        mEnumerationList = new ArrayList<String>();
                        unit = temperatureObj.getJSONArray("Enumeration");
                        if (unit != null) {
                            for (int j = 0; j < unit.length(); j++) {
                                mEnumerationList.add(unit.getString(j));
                            }
                        }


                        // Gson maps the entry onto a fresh Cycle each time, so choices held by the
                        // old main cycle carry over only through the stored fields used below.
                        // getmJanusDryerTemp must be parsed from the entry; only JSONException is
                        // caught here, so other runtime exceptions reach the caller.
                        mSelectedCycle = new Gson().fromJson(cycle.toString(), Cycle.class);
                        mSelectedCycle.setCycleId(selectedHowTO);
                        mSelectedCycle.setComboWhatToDry(selectedWhatTo);
                        mSelectedCycle.setmComboHowToDry(selectedHowTO);
                        mSelectedCycle.getmJanusDryerTemp().setAllowedValues(mEnumerationList);
                        // Static guard and steam are offered only when the entry declares them,
                        // and take their selection from the stored flags rather than the JSON.
                        if (cycle.has("DryCavity_CycleSetStaticGuardEnable")) {
                            BooleanSetting isStaticGuardEnable = currentStaticGuardEnable();
                            mSelectedCycle.setmStaticGuardEnabled(isStaticGuardEnable);
                        } else {
                            mSelectedCycle.setmStaticGuardEnabled(null);
                        }
                        if (ecoboostSelectedSetting != null) {
                            BooleanSetting isEcoBoostEnable = currentEcoBoostEnable(cycle);
                            mSelectedCycle.setmEcoBoostEnabled(isEcoBoostEnable);


                        }

                        if (cycle.has("Cavity_CycleSetSteamEnable")) {
                            BooleanSetting steamCleanEnable = currentSteamCleanEnable();
                            mSelectedCycle.setSteamClean(steamCleanEnable);
                        } else {
                            mSelectedCycle.setSteamClean(null);
                        }

                        // The eco boost value kept is decided here: only when the entry declares
                        // it and the appliance's data-model key contains one of the two listed
                        // names; otherwise it is null. Its selection is the entry's Default.
                        if (cycle.has("DryCavity_CycleSetEcoBoostEnable")) {
                            if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER") || mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")) {
                                BooleanSetting isEcoBoostEnable = currentEcoBoostEnable(cycle);
                                mSelectedCycle.setmEcoBoostEnabled(isEcoBoostEnable);
                            } else {
                                mSelectedCycle.setmEcoBoostEnabled(null);

                            }
                        } else {
                            mSelectedCycle.setmEcoBoostEnabled(null);
                        }

                        // The damp signal list is skipped for utility what-to values; in
                        // edit-favourite mode the stored damp choice is restored onto it.
                        if (mSelectedCycle.getDampDrySignal() != null && !CycleSelectionEditJanusDryerFragment.isUtilityCycle(selectedWhatTo)) {
                            mSelectedCycle.getDampDrySignal().setAllowedValues(mDryVolumeList);
                            if (CycleSelectionJanusDryerFragment.isEditFavourite && mSelectedCycle.getDampDrySignal() != null && mDampDryerSelected != null) {
                                mSelectedCycle.getDampDrySignal().setSelected(mDampDryerSelected);
                            }
                        }
                        mSelectedCycle.copyJanusDryer();
                        break;
                    }
                }
            } catch (JSONException ex) {
                Timber.e(TAG, ex.getMessage());
            }
            mSelectedCycle = getSelectedCycle();
            CombineBothCycle();
        } else {
            mSelectedCycle = null;
        }
    }

    /**
     * Builds a true/false setting for static guard with default false and the selection from
     * mstaticGuardSelected. The byte round trip leaves this ASCII text unchanged, and both
     * charsets are always available in Java, so the catch does not trigger.
     */
    private BooleanSetting currentStaticGuardEnable() {
        String staticGuardString = "Static Guard";
        try {
            staticGuardString = new String(staticGuardString.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(TAG, e.getMessage());
        }
        BooleanSetting settingsObj = new BooleanSetting();
        settingsObj.setName(staticGuardString);

        List<Boolean> mOptions = new ArrayList<>();
        mOptions.add(true);
        mOptions.add(false);
        settingsObj.setAllowedValues(mOptions);
        settingsObj.setSelected(mstaticGuardSelected);
        settingsObj.setDefault(false);
        settingsObj.canChange();
        return settingsObj;
    }

    /**
     * Like currentStaticGuardEnable, but default and selection both come from the entry's eco
     * boost Default, which the cast expects to be a JSON boolean. A missing key is logged and
     * leaves both unset.
     */
    private BooleanSetting currentEcoBoostEnable(JSONObject cycle) {
        String ecoBoostString = "Eco Boost";
        try {
            ecoBoostString = new String(ecoBoostString.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(TAG, e.getMessage());
        }
        BooleanSetting settingsObj = new BooleanSetting();
        settingsObj.setName(ecoBoostString);

        List<Boolean> mOptions = new ArrayList<>();
        mOptions.add(true);
        mOptions.add(false);
        settingsObj.setAllowedValues(mOptions);
        try {
            Boolean defaultEcoboost = (Boolean) cycle.getJSONObject("DryCavity_CycleSetEcoBoostEnable").get("Default");
            settingsObj.setDefault(defaultEcoboost);
            settingsObj.setSelected(defaultEcoboost);
        } catch (JSONException e) {
            Timber.e(TAG, e.getMessage());
        }
        settingsObj.canChange();
        return settingsObj;
    }

    /**
     * Same pattern as currentStaticGuardEnable, with the selection from steamSelected.
     */
    private BooleanSetting currentSteamCleanEnable() {
        String steamCleanString = "Steam Clean";
        try {
            steamCleanString = new String(steamCleanString.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(TAG, e.getMessage());
        }
        BooleanSetting settingsObj = new BooleanSetting();
        settingsObj.setName(steamCleanString);

        List<Boolean> mOptions = new ArrayList<>();
        mOptions.add(true);
        mOptions.add(false);
        settingsObj.setAllowedValues(mOptions);
        settingsObj.setSelected(steamSelected);
        settingsObj.setDefault(false);
        settingsObj.canChange();
        return settingsObj;
    }

    /**
     * Merges the dryer settings into the main cycle in place and returns the object it changed;
     * the reload methods ignore the result. It handles three cases, both cycles present, only the
     * main cycle, or only the dryer cycle, and returns null when neither is present.
     */
    public Cycle CombineBothCycle() {
        Cycle upperCombo = null;
        if (getSelectedCycle() != null) {
            upperCombo = getSelectedCycle();
            if (mSelectedDryerCycle != null) {
                // Both cycles present: each non-empty list installs a fresh setting built from the
                // stored selection and default, while an empty dryness or manual list removes that
                // setting from the main cycle.
                if (listDryness.size() > 0) {
                    upperCombo.setComboDryness(currentDrynessSetting());

                    if (upperCombo.getComboDryness() != null) {
                        upperCombo.getComboDryness().setAllowedValues(listDryness);
                    }
                    upperCombo.setComboWhatToDry(mSelectedWhatToDrying);
                    upperCombo.setmComboHowToDry(mSelectedHowTo);
                } else {
                    upperCombo.setComboDryness(null);
                }
                if (listManualDry.size() > 0) {
                    // In limited mode the dryer cycle itself becomes the result, so everything
                    // from here on lands on mSelectedDryerCycle while the dryness change above
                    // stays on mSelectedCycle.
                    if (mLimitedCycle != null && mLimitedCycle.equals("1")) {
                        upperCombo = mSelectedDryerCycle;
                    } else {
                        upperCombo.setComboManualDryTime(mSelectedDryerCycle.getComboManualDryTime());
                    }
                    if (upperCombo.getComboManualDryTime() != null) {
                        upperCombo.getComboManualDryTime().setAllowedValues(listManualDry);
                    }
                    upperCombo.setComboWhatToDry(mSelectedWhatToDrying);
                    upperCombo.setmComboHowToDry(mSelectedHowTo);
                    // Timed drying excludes dryness and static guard, matching the clear done in
                    // setupDryCavityManualDryTime.
                    upperCombo.setComboDryness(null);
                    upperCombo.setmStaticGuardEnabled(null);
                } else {
                    upperCombo.setComboManualDryTime(null);
                }
                if (listWrinkle.size() > 0) {
                    upperCombo.setComboWrinkleShield(currentWrinkleShieldSetting());
                    if (upperCombo.getComboWrinkleShield() != null) {
                        upperCombo.getComboWrinkleShield().setAllowedValues(listWrinkle);
                    }
                }
                if (listDampDry.size() > 0) {
                    upperCombo.setDampDrySignal(currentDampDrySetting());
                    if (upperCombo.getDampDrySignal() != null) {
                        upperCombo.getDampDrySignal().setAllowedValues(listDampDry);
                    }
                }
            } else {
                // Main cycle only: in edit-favourite mode a dryness setting is built from the
                // stored choice; otherwise all dryer settings and combo names are removed.
                if (CycleSelectionJanusDryerFragment.isEditFavourite) {
                    upperCombo.setComboDryness(currentDrynessSetting());
                } else {
                    upperCombo.setComboDryness(null);
                    upperCombo.setComboManualDryTime(null);
                    upperCombo.setComboWrinkleShield(null);
                    upperCombo.setComboWhatToDry(null);
                    upperCombo.setmComboHowToDry(null);
                }
            }
        } else {
            // Dryer cycle only: the choices stored by the setters are written into its existing
            // settings, so the wrinkle and damp settings must already exist on it when their lists
            // are non-empty.
            upperCombo = getSelectedDryerCycle();
            if (upperCombo != null) {
                if ((listDryness != null) && (listDryness.size() > 0) && (upperCombo.getComboDryness() != null)) {
                    upperCombo.getComboDryness().setAllowedValues(listDryness);
                    upperCombo.getComboDryness().setSelected(mDrynessSelected);
                } else {
                    upperCombo.setComboDryness(null);
                }
                if ((listManualDry != null) && listManualDry.size() > 0 && (upperCombo.getComboManualDryTime() != null)) {
                    upperCombo.getComboManualDryTime().setAllowedValues(listManualDry);
                    upperCombo.getComboManualDryTime().setSelected(mManualDryTimeSelected);
                } else {
                    upperCombo.setComboManualDryTime(null);
                }
                if ((listWrinkle != null) && listWrinkle.size() > 0) {
                    upperCombo.getComboWrinkleShield().setAllowedValues(listWrinkle);
                    upperCombo.getComboWrinkleShield().setSelected(mWrinkleSelected);
                }
                if ((listDampDry != null) && listDampDry.size() > 0) {
                    upperCombo.getDampDrySignal().setAllowedValues(listDampDry);
                    upperCombo.getDampDrySignal().setSelected(mDampDryerSelected);
                }

            }
        }
        return upperCombo;
    }

    /**
     * True only for the exact name DryCycleSteamRefresh; setComboOtherCycles uses it to skip the
     * damp dry restore for that cycle.
     */
    private boolean isDryUtilityCycle(String selectedHowTO) {
        return (selectedHowTO != null) && TextUtils.equals(selectedHowTO, "DryCycleSteamRefresh");
    }

    /**
     * Returns Utility for the DryCycleSteamRefresh how-to and an empty string otherwise, so
     * loadComboCycle compares strings rather than a boolean.
     */
    private String isUtilityCycle(Cycle cycle) {
        return (TextUtils.equals(cycle.getHowTo(), "DryCycleSteamRefresh")) ? WHAT_TO_UTILITY : "";
    }


    /**
     * Builds a dryness setting from the stored choice and the default of the last matched entry;
     * the three settings below follow the same shape.
     */
    private StringSetting currentDrynessSetting() {
        StringSetting settingsObj = new StringSetting();
        settingsObj.setName("Drying Level");
        settingsObj.setOptionsType(1);
        settingsObj.setSelected(mDrynessSelected);
        settingsObj.setDefault(mDefaultDryness);
        return settingsObj;
    }

    /**
     * Installed by loadComboCycle and setComboOtherCycles for the models they check, whatever the
     * current lists hold.
     */
    private StringSetting currentManualDryTimeSetting() {
        StringSetting settingsObj = new StringSetting();
        settingsObj.setName("Drying Time");
        settingsObj.setOptionsType(1);
        settingsObj.setSelected(mManualDryTimeSelected);
        settingsObj.setDefault(mDefaultManualDryTime);
        return settingsObj;
    }

    private StringSetting currentWrinkleShieldSetting() {
        StringSetting settingsObj = new StringSetting();
        settingsObj.setName("Wrinkle Shield");
        settingsObj.setOptionsType(1);
        settingsObj.setSelected(mWrinkleSelected);
        settingsObj.setDefault(mDefaultWrinkleShield);
        return settingsObj;
    }

    private StringSetting currentDampDrySetting() {
        StringSetting settingsObj = new StringSetting();
        settingsObj.setName("Damp Dry Signal");
        settingsObj.setOptionsType(1);
        settingsObj.setSelected(mDampDryerSelected);
        settingsObj.setDefault(mDefaultDampDry);
        return settingsObj;
    }


    /**
     * Restores a saved cycle: replays its choices through setComboOtherCycles, then repeats that
     * method's final steps with only the isJanusDryer check. Outside edit-favourite mode the
     * reload replaces the saved object with a freshly built main cycle; in edit-favourite mode the
     * saved cycle stays as mSelectedCycle and is changed in place.
     */
    public void loadComboCycle(Appliance appliance, Cycle cycle) {
        // A utility cycle first sets what-to and how-to to its how-to name.
        if ("Utility".equals(isUtilityCycle(cycle))) {
            setSelectedUtilityCycle(cycle.getHowTo());
        }
        setComboOtherCycles(appliance, cycle);
        setSelectedCycle(cycle);
        if (!CycleSelectionJanusDryerFragment.isEditFavourite) {
            reloadDryerSelectedCycle();
        }
        if (appliance.isJanusDryer(appliance.getModelNumber())) {
            StringSetting manualDryObj = currentManualDryTimeSetting();
            // Replaces the manual time setting with one built from the stored choice and default.
            getSelectedCycle().setComboManualDryTime(manualDryObj);

        }
        if (!CycleSelectionJanusDryerFragment.isEditFavourite) {
            reloadDryerSelected();
        }
        if (getSelectedCycle() != null) {
            // The saved cycle's option map is applied last, after any reloads above have run.
            getSelectedCycle().setDryerOptionFromMap(cycle.getSelectedComboOptionsMap());
        }


    }

    /**
     * Each saved choice is applied only if it appears among the options currently offered, in this
     * order: what-to, how-to, what-to-dry, drying. The how-to check calls getJanusHowToOptions,
     * which itself resets mSelectedWhatTo from the how-to, and setSelectedComboHowTo and
     * setSelectedDrying reload both cycles whatever the edit-favourite flag.
     */
    private void setComboOtherCycles(Appliance appliance, Cycle cycle) {
        if (getComboWhatToOptions().contains(cycle.getComboWhatToDry())) {
            setSelectedWhatTo(cycle.getComboWhatToDry());
        }
        if (getJanusHowToOptions(cycle.getHowTo()).contains(cycle.getHowTo())) {
            setSelectedComboHowTo(cycle.getHowTo());
        }
        // The what-to-dry choices depend on mSelectedDrying, which still holds the earlier value
        // here because the saved drying is applied next.
        if (getComboWhatToDryOptions().contains(cycle.getComboWhatToDry())) {
            setSelectedWhatToDrying(cycle.getComboWhatToDry());
        }
        // getComboDryingOptions holds no nulls, so passing this check also means getDrying() is
        // non-null for the equals below; the edit fragment's static DryOnlyVisible flag becomes
        // false only for Off.
        if (getComboDryingOptions().contains(cycle.getDrying())) {
            setSelectedDrying(cycle.getDrying());
            if (cycle.getDrying().equals(OFF)) {
                CycleSelectionEditFavoriteComboFragment.DryOnlyVisible = false;
            } else {
                CycleSelectionEditFavoriteComboFragment.DryOnlyVisible = true;
            }
        }
        // Each saved choice is passed through the appliance's getEnumValueFromDDM for its key
        // before being stored; the stored values take effect at the reloads below.
        if (cycle.getComboDryness() != null) {
            String dryness = appliance.getEnumValueFromDDM("DryCavity_CycleSetDryness", cycle.getComboDryness().getSelected());
            setSelectedDryness(dryness);
        }
        if (cycle.getComboWrinkleShield() != null) {
            String wrinkelsSelected = appliance.getEnumValueFromDDM("DryCavity_CycleSetWrinkleShield", cycle.getComboWrinkleShield().getSelected());
            setSelectedWrinkle(wrinkelsSelected);
        }


        // The damp choice is not restored for the DryCycleSteamRefresh cycle id.
        if (cycle.getDampDrySignal() != null && !isDryUtilityCycle(cycle.getmCycleId())) {
            String mSelected = appliance.getEnumValueFromDDM("DrySys_OpSetDampNotificationToneVolume", cycle.getDampDrySignal().getSelected());
            setSelectedDampDrySignal(mSelected);
        }
        if (cycle.getmJanusDryerTemp() != null) {
            // This converts the saved cycle's temperature.
            String mTemperature = appliance.getEnumValueFromDDM("DryCavity_CycleSetTemperature", cycle.getmJanusDryerTemp().getSelected());
            setSelectedTemperature(mTemperature);
        }
        if (cycle.getmStaticGuardEnabled() != null) {
            setstaticGuardSelected(cycle.getmStaticGuardEnabled().getSelected());
        }
        if (cycle.getmEcoBoostEnabled() != null) {
            setEcoboostSelected(cycle.getmEcoBoostEnabled());
        }
        if (cycle.getSteamClean() != null) {

            setSteamCleanSelected(cycle.getSteamClean().getSelected());
        }

        if (cycle.getComboManualDryTime() != null) {
            // Parsing to int and back normalises the text, e.g. "045" becomes "45"; non-numeric
            // text throws NumberFormatException, which is not caught here.
            int time = Integer.parseInt(cycle.getComboManualDryTime().getSelected());
            String mManualDryTime = String.valueOf(time);
            setSelectedDryingTime(mManualDryTime);

        }
        // Same tail as loadComboCycle, except the manual time setting is also installed for
        // isJanusVmaxDryer models.
        setSelectedCycle(cycle);
        if (!CycleSelectionJanusDryerFragment.isEditFavourite) {
            reloadDryerSelectedCycle();
        }
        if (appliance.isJanusDryer(appliance.getModelNumber()) || appliance.isJanusVmaxDryer(appliance.getModelNumber())) {

            StringSetting manualDryObj = currentManualDryTimeSetting();

            getSelectedCycle().setComboManualDryTime(manualDryObj);

        }
        if (!CycleSelectionJanusDryerFragment.isEditFavourite) {
            reloadDryerSelected();
        }
        if (getSelectedCycle() != null) {
            getSelectedCycle().setDryerOptionFromMap(cycle.getSelectedComboOptionsMap());
        }


    }
}
