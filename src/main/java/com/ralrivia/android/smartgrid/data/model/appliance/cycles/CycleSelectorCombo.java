/*
 * Builds and tracks a washer-dryer combo cycle selection from an appliance's DDM capability data.
 * The constructor parses the combo cycle list with Gson, keeps the raw cycle-select and
 * drying-option JSON, picks default selections, and then builds the wash cycle and the dryer cycle
 * in that order. Each setter stores one choice and usually re-runs reloadComboSelectedCycle and/or
 * reloadDryerSelected; these rebuild mSelectedCycle and mSelectedDryerCycle from the JSON, fill
 * their allowed values, and call CombineBothCycle to fold the dryer settings into the wash cycle.
 * When a stain-guide list is supplied, it and DBManager lists override the wash selections.
 * loadComboCycle restores a saved cycle through the same setters in a fixed order and also writes
 * static flags on two fragment classes.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditFavoriteComboFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusWasherFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.persistence.DBManager;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class stores and handles the selection for the wash and dry cycles used in
 * combo. This class loads the available cycles for the customer from the DDM, and all related wash and dry cycle info.
 * This class also keeps track of the customers selected cycle and has methods to set and get the cycles selected.
 */
public class CycleSelectorCombo implements Serializable {

    private static final String TAG = "CycleSelectorCombo";

    /**
     * Drying-mode names, matched against the keys of each drying-options JSON object and against
     * mSelectedDrying.
     */
    public static final String TIMED = "Timed";
    public static final String AUTO = "Auto";
    public static final String OFF = "Off";
    /**
     * Key of the boolean array read by getAllowed when a presoak object has no "List" entry.
     */
    private static final String ALLOWED = "Allowed";
    /**
     * A cycle whose what-to equals this value is a utility cycle; getUtilityCycles and
     * loadComboCycle test for it.
     */
    private static final String WHAT_TO_UTILITY = "Utility";
    private static final String FORMAT_AM = "AM";
    private static final String FORMAT_PM = "PM";
    /**
     * Stain-guide presoak codes read from slot PRESOAK_INDEX: null or "0" means no presoak, "1"
     * turns the untimed presoak on and picks the first timed entry, "2" picks the second timed
     * entry.
     */
    private static final String PRESOAK_VALUE_ONE = "1";
    private static final String PRESOAK_VALUE_TWO = "2";
    private static final String PRESOAK_VALUE = "1";
    private static final String PRESOAK_VALUE_BLANK = "0";
    /**
     * Top-level combo cycles parsed from the capability; final, so every later lookup walks the
     * list built in the constructor.
     */
    private final List<Cycle> mAvailableCycles;
    public static final String DEFAULT = "Default";
    /**
     * Stain-guide slot holding the presoak code; slots 0, 1, 2, 3 and 5 hold what-to, temperature,
     * soil level, spin speed and extra rinse.
     */
    private static final int PRESOAK_INDEX = 6;
    /**
     * Positions in the timed presoak list picked for codes "0"/"1" and "2".
     */
    private static final int PRESOAK_LIST_ZERO = 0;
    private static final int PRESOAK_LIST_ONE = 1;
    /**
     * Static, so the application context from the most recent constructor call serves every
     * instance, including the static helpers that take it.
     */
    public static Context mContext;

    /**
     * When true, the what-to and how-to lists come back empty and reloadComboSelectedCycle clears
     * the wash cycle, so CombineBothCycle returns only the dryer cycle.
     */
    boolean DryOnlyChecked = false;
    /**
     * Copied into the tumble fresh setting as its selected value; nothing in this class sets it to
     * true.
     */
    boolean mTumbleFreshSelected = false;
    /**
     * Selected value for the steam clean setting built by currentSteamEnable; set through
     * setSelectedSteamClean.
     */
    boolean steamCleanSelected = false;
    private String modelKey = null;
    public List<Cycle> getAvailableCycles() {
        return mAvailableCycles;
    }


    /**
     * The stain-guide list must be non-null, since isEmpty is called on it directly. With a null
     * capability, the first capability of the cached DDM file for the model key is used instead.
     * The drying options must hold at least two entries when cycles exist, because the second one
     * becomes the default mode.
     */
    public CycleSelectorCombo(String mModelKey,
                              Capability capability,
                              Context context,
                              ArrayList<String> mStainGuideTxt,
                              int mProductType) {
        // The context is static, so the most recently constructed instance sets it for every
        // instance.
        mContext = context.getApplicationContext();
        this.modelKey = mModelKey;
        mStainGuide = mStainGuideTxt;
        mProductId = mProductType;
        WCloudGetDDMResponse response;
        if(capability==null){
             // Reads the DDM file stored for this model key; capability stays null when the file
             // or its personality is missing.
             response = WCloudUtils.readDDMFile(mContext, this.modelKey);
            if (response != null && response.getPersonality() != null) {
               if (response.getPersonality().getCapability().get(0) != null) {
                    capability = response.getPersonality().getCapability().get(0);
                }
            }
        }

        // Gson turns the JSON array of combo cycles into Cycle objects; a JSON null gives a null
        // list, which skips all the defaults below.
        JsonElement element = capability.getComboCycles(); // Get the cycles from ddm
        Type listType = new TypeToken<List<Cycle>>() {
        }.getType();
        mAvailableCycles = new Gson().fromJson(element, listType);//  Creates a list of the top level cycles
        // The cycle-select and drying-option trees stay as raw JSON, and each reload walks them
        // again instead of keeping parsed copies.
        mAvailableCyclesSelect = capability.getComboCyclesSelect();
        mAvailableDryingOptions = capability.getComboDryingOptions();

        if (mAvailableCycles != null && !mAvailableCycles.isEmpty()) {
            // getComboDryingOptions keeps first-seen key order after removing duplicates, so keys
            // [Off, Auto, Timed] make Auto the starting mode.
            mSelectedDrying = getComboDryingOptions().get(1); // Default, Automatic,Timed
            // Without a stain guide the first distinct cycle default is the what-to; with one,
            // slot 0 of the guide is used as is.
            if (mStainGuide.isEmpty()) {
                mSelectedWhatTo = getComboWhatToOptions().get(PRESOAK_LIST_ZERO); // Bulky, Delicate, Jeans from "DDM"
            } else {
                mSelectedWhatTo = mStainGuide.get(0); // Bulky, Delicate, Jeans from "Choices from the Stain Guide"
            }
            // When the matched cycle offers no how-to list, the what-to value doubles as the
            // how-to key looked up in the cycle-select JSON.
            if (getComboHowToOptions().isEmpty()) {
                mSelectedHowTo = mSelectedWhatTo;
            } else {
                // Normal, Heavy, Quick Wash, Sanitize, Refresh
                mSelectedHowTo = getComboHowToOptions().get(0);
            }
            // mWhatToDryOptions was refilled by the getComboWhatToOptions call above, in step with
            // the what-to list, so the what-to's position picks its drying type; defaults [A, B]
            // with drying types [X, Y] and what-to B give Y.
            if (mStainGuide.isEmpty()) {
                mSelectedWhatToDrying = mWhatToDryOptions.get(getComboWhatToOptions().indexOf(mSelectedWhatTo));
            }
        }
        // The wash cycle must be built first: its CombineBothCycle call sees no dryer cycle yet,
        // and reloadDryerSelected then combines again with the dryer settings present.
        reloadComboSelectedCycle();
        reloadDryerSelected();
    }


    /**
     * Stain-guide values in fixed slots (see PRESOAK_INDEX); when non-empty, how-to matching,
     * what-to mapping and the wash allowed values all follow it.
     */
    private ArrayList<String> mStainGuide;
    // ---------- Combo ----------
    private String mSelectedWhatTo;
    private String mSelectedHowTo;
    /**
     * Utility cycle name; any what-to or how-to change resets it to null.
     */
    private String mSelectedUtilityCycle;
    /**
     * Drying mode name (Off, Auto, Timed or another key from the DDM); several methods call equals
     * on it, so it must be set before them.
     */
    private String mSelectedDrying;
    /**
     * Parallel to mWhatToOptions: one drying type per distinct cycle default, rebuilt on every
     * getComboWhatToOptions call.
     */
    private List<String> mWhatToDryOptions;
    private List<String> mWhatToOptions;
    /**
     * Key of the entry in DryCavity_CycleSetCycleSelect that setCycle(JSONObject, String) matches;
     * null makes reloadDryerSelected drop the dryer cycle.
     */
    private String mSelectedWhatToDrying;
    /**
     * Dryer cycle built from the drying-option JSON; it stays unchanged when a reload finds no
     * matching key.
     */
    private Cycle mSelectedDryerCycle;
    /**
     * Holds the int picker value times 60; the delay start setting is built from
     * mDelayStartTimeString instead.
     */
    private int mDelayStartTime = 0;
    /**
     * "0" means no delay chosen, which makes the delay start setting show the localized none-set
     * text.
     */
    private String mDelayStartTimeString = "0";
    /**
     * Wrinkle shield choice copied as is into the combined cycle, null included.
     */
    private String mWrinkleSelected = null;
    /**
     * User choices and DDM defaults for the dryer settings; the current*Setting builders fall back
     * to the defaults when no choice is set.
     */
    String mDrynessSelected;
    String mManualDryTimeSelected;
    String mDefaultDryness;
    String mDefaultManualDryTime;
    String mDefaultWrinkleShield;
    String mDefaultRinse;
    private Integer mProductId;

    /**
     * Raw JSON arrays from the capability; each element maps a how-to key or a drying-mode key to
     * its option tree.
     */
    JsonElement mAvailableCyclesSelect;
    JsonElement mAvailableDryingOptions;

    public List<Cycle> getAvailableDryingCycles() {
        return mAvailableDryingCycles;
    }

    private List<Cycle> mAvailableDryingCycles = new ArrayList<Cycle>();


    /**
     * Sets the current selected wash cycle
     *
     * @param cycle Wash cycle selected
     */
    public void setSelectedCycle(Cycle cycle) {
        // Stores the cycle without reloading; loadComboCycle relies on the following
        // reloadComboSelectedCycle to replace it with one built from the DDM.
        mSelectedCycle = cycle;
    }

    public Cycle getSelectedCycle() {
        return mSelectedCycle;
    }

    public Cycle getSelectedDryerCycle() {
        return mSelectedDryerCycle;
    }

    private Cycle mSelectedCycle;

   // Gets the combo "What To" options
    public List<String> getComboWhatToOptions() {
        if (DryOnlyChecked) {
            mWhatToOptions.clear();
        } else {
            mWhatToOptions = new ArrayList<>();
            mWhatToDryOptions = new ArrayList<>();
            for (int count = 0; count < mAvailableCycles.size(); count++) {
                String wtToName = mAvailableCycles.get(count).getDefault();
                String wtToDryName = mAvailableCycles.get(count).getWhatToDry();
                mWhatToOptions.add(wtToName);
                mWhatToDryOptions.add(wtToDryName);
                mWhatToOptions = Lists.newArrayList(ImmutableSet.copyOf(mWhatToOptions));
                mWhatToDryOptions = Lists.newArrayList(ImmutableSet.copyOf(mWhatToDryOptions));

            }
        }
        return mWhatToOptions;
    }

    /**
     * Gets the available combo how to options based on current selection
     *
     * @return The available combo how to options based on current selection
     */


    public List<String> getComboHowToOptions() {
        List<String> howToOptions = new ArrayList<>();

        if (DryOnlyChecked) {
            howToOptions.clear();
            return howToOptions;
        }


        if (mAvailableCycles != null) {
            howToOptions = getHowToOptionList(howToOptions);
        }
        return howToOptions;
    }


    /**
     * With a stain guide, the first cycle whose enumeration contains the what-to wins; without
     * one, the cycle whose default equals it wins. The matched enumeration is returned as given.
     * When nothing matches, every pass only de-duplicates the empty list, so the result is empty.
     */
    private List<String> getHowToOptionList(List<String> howToOptions) {
        for (int count = 0; count < mAvailableCycles.size(); count++) {
            if (!mStainGuide.isEmpty()) {
                if (mAvailableCycles.get(count).getEnumeration().contains(getSelectedWhatTo())) {
                    howToOptions = mAvailableCycles.get(count).getEnumeration();
                    break;
                }
            } else {
                if (mAvailableCycles.get(count).getDefault().equals(getSelectedWhatTo())) {

                    howToOptions = mAvailableCycles.get(count).getEnumeration();
                    break;
                }
            }
            howToOptions = Lists.newArrayList(ImmutableSet.copyOf(howToOptions));
        }
        return howToOptions;
    }


    /**
     * Walks the drying-options array, whose elements map a mode name to an object with a
     * DryCavity_CycleSetCycleSelect array of single-key objects. For the element whose key equals
     * the current mode it collects each entry's key. The break leaves only the key loop, so later
     * array elements are still checked. A JSONException ends the walk, keeping what was collected
     * so far.
     */
    public List<String> getComboHowToDryOptions() {
        String selectedType;
        List<String> howToDryTypes = new ArrayList<>();
        if ((mAvailableDryingOptions != null)) {
            JsonArray mAvailbaleDryingOption = mAvailableDryingOptions.getAsJsonArray();
            try {
                for (int b = 0; b < mAvailbaleDryingOption.size(); b++) {
                    JsonObject mJsonObject = mAvailbaleDryingOption.get(b).getAsJsonObject();
                    JSONObject mAvailableDryingOptionsObject = new JSONObject(mJsonObject.toString());
                    Iterator<String> keys = mAvailableDryingOptionsObject.keys();
                    while (keys.hasNext()) {
                        selectedType = keys.next();
                        if (TextUtils.equals(mSelectedDrying, selectedType)) {
                            JSONObject mDryType = mAvailableDryingOptionsObject.getJSONObject(selectedType);
                            JSONArray mDryCavity_CycleSetCycleSelect = mDryType.getJSONArray("DryCavity_CycleSetCycleSelect");
                            for (int i = 0; i < mDryCavity_CycleSetCycleSelect.length(); i++) {
                                JSONObject mOption = mDryCavity_CycleSetCycleSelect.getJSONObject(i);
                                selectedType = mOption.keys().next();
                                howToDryTypes.add(selectedType);
                            }
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        return Lists.newArrayList(ImmutableSet.copyOf(howToDryTypes));
    }

    /**
     * Same walk as getComboHowToDryOptions, but it calls equals on mSelectedDrying, so the mode
     * must be non-null here.
     */
    public List<String> getComboWhatToDryOptions() {
        String selectedType = null;
        List<String> whatToDryTypes = new ArrayList<>();
        if (mAvailableDryingOptions != null) {
            JsonArray mAvailbaleDryingOption = mAvailableDryingOptions.getAsJsonArray();
            try {
                for (int a = 0; a < mAvailbaleDryingOption.size(); a++) {
                    JsonObject mJsonObject = mAvailbaleDryingOption.get(a).getAsJsonObject();
                    JSONObject mAvailableDryingOptionsObject = new JSONObject(mJsonObject.toString());
                    Iterator<String> keys = mAvailableDryingOptionsObject.keys();
                    while (keys.hasNext()) {
                        selectedType = keys.next();
                        if (mSelectedDrying.equals(selectedType)) {
                            JSONObject mDryType = mAvailableDryingOptionsObject.getJSONObject(selectedType);
                            JSONArray mDryCavity_CycleSetCycleSelect = mDryType.getJSONArray("DryCavity_CycleSetCycleSelect");
                            for (int i = 0; i < mDryCavity_CycleSetCycleSelect.length(); i++) {
                                JSONObject mOption = mDryCavity_CycleSetCycleSelect.getJSONObject(i);
                                selectedType = mOption.keys().next();
                                whatToDryTypes.add(selectedType);
                            }
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        return Lists.newArrayList(ImmutableSet.copyOf(whatToDryTypes));
    }

    // Gets combo available Drying options from the DDM
    public List<String> getComboDryingOptions() {
        JsonArray mDryerOption = mAvailableDryingOptions.getAsJsonArray();
        List<String> mDrying = new ArrayList<>();
        try {

            for (int a = 0; a < mDryerOption.size(); a++) {

                JsonObject element = mDryerOption.get(a).getAsJsonObject();
                JSONObject mJsonObject = new JSONObject(element.toString());
                Iterator<String> keys = mJsonObject.keys();
                while (keys.hasNext()) {
                    String keyValue = keys.next();
                    mDrying.add(keyValue);
                }
            }
        } catch (JSONException e) {
            e.getMessage();
        }
        return Lists.newArrayList(ImmutableSet.copyOf(mDrying));
    }

    /**
     * Keeps the cycles whose what-to is "Utility" and maps each to its how-to name. Any exception,
     * including a cycle with a null what-to, makes the method return null instead of a list.
     */
    public List<String> getUtilityCycles() {
        try {
            return Lists.newArrayList(FluentIterable.from(mAvailableCycles)
                    .filter(new Predicate<Cycle>() {
                        @Override
                        public boolean apply(Cycle c) {
                            return c.getWhatTo().equals(WHAT_TO_UTILITY);
                        }
                    })
                    .transform(new Function<Cycle, String>() {
                        @Override
                        public String apply(Cycle utilityCycle) {
                            return utilityCycle.getHowTo();
                        }
                    }));
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }


    /**
     * Clears any utility choice and updates the drying type by position in the what-to list; a
     * value not in the list gives index -1, whose exception is swallowed, leaving the previous
     * drying type. Nothing is reloaded here, so a how-to change or a reload must follow.
     */
    public void setSelectedWhatTo(String selectedWhatTo) {
        mSelectedWhatTo = selectedWhatTo;
        mSelectedUtilityCycle = null;
        try {
            mSelectedWhatToDrying = mWhatToDryOptions.get(getComboWhatToOptions().indexOf(mSelectedWhatTo));
        } catch (Exception e) {

        }

        // A stain-guide choice is replaced by the default of a cycle whose enumeration lists it;
        // with several matches the last cycle in the list wins.
        if (mStainGuide != null) {
            if (mAvailableCycles != null && !mAvailableCycles.isEmpty()) {
                if (!mStainGuide.isEmpty()) {
                    for (int mCount = 0; mCount < mAvailableCycles.size(); mCount++) {
                        if (mAvailableCycles.get(mCount).getEnumeration().contains(mSelectedWhatTo)) {
                            mSelectedWhatTo = mAvailableCycles.get(mCount).getDefault();
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the dryness choice makes the next dryness setting use the DDM default; the wash
     * cycle is rebuilt before the dryer cycle so the final combine sees the new wash cycle.
     */
    public void setSelectedComboHowTo(String selectedHowTo) {
        mSelectedHowTo = selectedHowTo;
        mSelectedUtilityCycle = null;
        reloadComboSelectedCycle();

        mDrynessSelected = null;
        reloadDryerSelected();
    }

    /**
     * Switching to Off leaves dry-only mode, because drying off with no wash leaves nothing to
     * run. The value must be non-null since equals is called on it.
     */
    public void setSelectedDrying(String selectedDrying) {
        mSelectedDrying = selectedDrying;

        if (mSelectedDrying.equals(OFF)) {
            DryOnlyChecked = false;
        }
        reloadComboSelectedCycle();
        reloadDryerSelected();
    }

    public void setSelectedDryness(String selectedDryness) {
        mDrynessSelected = selectedDryness;
    }

    public void setSelectedDryingTime(String selectedDryingTime) {
        mManualDryTimeSelected = selectedDryingTime;
    }

    public String getSelectedWhatTo() {
        return mSelectedWhatTo;

    }

    public String getSelectedHowTo() {
        return mSelectedHowTo;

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
     * Rebuilds only the wash cycle; in dry-only mode that clears it, and CombineBothCycle then
     * works on the dryer cycle alone.
     */
    public void setDryOnlyChecked(boolean mDryOnly) {
        DryOnlyChecked = mDryOnly;
        reloadComboSelectedCycle();
    }

    /**
     * Stores the picker value times 60 (2 gives 120); the wash reload that follows builds delay
     * start from the string overload's value.
     */
    public void setDelayPicker(int mEndTimeComboPicker) {
        mDelayStartTime = mEndTimeComboPicker * 60;
        reloadComboSelectedCycle();
    }

    public void setDelayPicker(String mEndTimeComboPicker) {
        mDelayStartTimeString = mEndTimeComboPicker;
        reloadComboSelectedCycle();
    }


    /**
     * The dryer cycle is rebuilt for the new drying type under the current drying mode.
     */
    public void setSelectedWhatToDrying(String whatToDrying) {
        mSelectedWhatToDrying = whatToDrying;
        reloadDryerSelected();
    }


    /**
     * Clearing what-to and how-to makes the next reloadComboSelectedCycle set the wash cycle to
     * null; nothing is reloaded here.
     */
    public void setSelectedUtilityCycle(String utilityCycle) {
        mSelectedUtilityCycle = utilityCycle;
        mSelectedWhatTo = null;
        mSelectedHowTo = null;
    }

    /**
     * Allowed-value lists rebuilt each time setCycle(JSONObject, String) matches a dryer entry;
     * they are null until the first match, so CombineBothCycle reads their sizes only after
     * checking that a dryer cycle exists.
     */
    private ArrayList<String> listDryness;
    private ArrayList<String> listManualDry;
    private ArrayList<String> listWrinkle;

    public void setSelectedWrinkle(String mSelectedWrinkle) {
        mWrinkleSelected = mSelectedWrinkle;
    }

    public void setSelectedSteamClean(boolean steamCleanEnable) {
        steamCleanSelected = steamCleanEnable;
    }

    /**
     * Needs mAvailableDryingOptions when a drying type is set. Each array element is passed to
     * iterateCommonMode; a JSONException stops the walk and is swallowed, leaving whatever the
     * earlier elements set.
     */
    public void reloadDryerSelected() {
        JsonArray mAvailableDryingOptionJsonObject;
        if (mSelectedWhatToDrying != null) {

            mAvailableDryingOptionJsonObject = mAvailableDryingOptions.getAsJsonArray();

            try {
                for (int i = 0; i < mAvailableDryingOptionJsonObject.size(); i++) {
                    iterateCommonMode(mAvailableDryingOptionJsonObject.get(i).getAsJsonObject());

                }
            } catch (JSONException e) {
                e.getMessage();
            }
        } else {
            mSelectedDryerCycle = null;
        }
    }

    /**
     * Converts the Gson object to org.json so its keys can be iterated. Only the key equal to the
     * current mode is used: Off drops the dryer cycle, and any other mode builds it from that
     * mode's entry. Both paths then recombine with the wash cycle.
     */
    private void iterateCommonMode(JsonObject jsonMap) throws JSONException {

        JSONObject mJsonObject = new JSONObject(jsonMap.toString());
        Iterator<String> keys = mJsonObject.keys();
        while (keys.hasNext()) {
            String mDryerMode = keys.next();
            if (mDryerMode.equals(mSelectedDrying)) {
                if (mDryerMode.equals("Off")) {
                    mSelectedDryerCycle = null;
                    CombineBothCycle();
                    break;
                }


                setCycle(mJsonObject, mDryerMode);
                mSelectedDryerCycle = getSelectedDryerCycle();

                CombineBothCycle();
                break;
            }
        }
    }


    /**
     * Finds the DryCavity_CycleSetCycleSelect entry whose single key equals the drying type. The
     * three lists are reset first so only this entry's values remain. Defaults are read before
     * Gson parses the entry into a Cycle. A missing DryCavity_CycleSetWrinkleShield object throws
     * JSONException to the caller. copyCombo runs last, after the drying type, mode and allowed
     * values are set.
     */
    private void setCycle(JSONObject mJsonObject, String mDryerMode) throws JSONException {

        JSONObject mJsonForText = mJsonObject.getJSONObject(mDryerMode);
        JSONArray mCycleSelectArray = mJsonForText.getJSONArray("DryCavity_CycleSetCycleSelect");
        for (int i = 0; i < mCycleSelectArray.length(); i++)
        {
            JSONObject mCycleObject = mCycleSelectArray.getJSONObject(i);
            String mkey = mCycleObject.keys().next();
            if (mkey.equals(mSelectedWhatToDrying))
            {
                JSONObject mCycleJsonForText = mCycleObject.getJSONObject(mkey);
                listDryness = new ArrayList<>();
                listManualDry = new ArrayList<>();
                listWrinkle = new ArrayList<>();
                setAutoTimed(mDryerMode, mCycleJsonForText);
                JSONObject mWrinkleShieldObject = mCycleJsonForText.getJSONObject("DryCavity_CycleSetWrinkleShield");

                mDefaultWrinkleShield = mWrinkleShieldObject.getString(DEFAULT);
                setWrinkleList(mWrinkleShieldObject);
                mSelectedDryerCycle = new Gson().fromJson(mCycleJsonForText.toString(), Cycle.class);
                mSelectedDryerCycle.setComboWhatToDry(mSelectedWhatToDrying);
                mSelectedDryerCycle.setDrying(mSelectedDrying);
                setDryness();
                setWrinkleList();
                setManualDry();
                mSelectedDryerCycle.copyCombo();
                break;
            }

        }


    }


    // Sets the Manual Dry list
    private void setManualDry() {
        // Only applies the timed list when one was read and the parsed cycle carries a manual dry
        // time setting.
        if (!listManualDry.isEmpty() && mSelectedDryerCycle.getComboManualDryTime() != null) {
            mSelectedDryerCycle.getComboManualDryTime().setAllowedValues(listManualDry);
        }
    }

    // Sets the Wrinkle list
    private void setWrinkleList() {
        if (!listWrinkle.isEmpty()) {
            mSelectedDryerCycle.getComboWrinkleShield().setAllowedValues(listWrinkle);
        }
    }

    // Sets the Dryness list
    private void setDryness() {
        // Only applies the dryness list when one was read and the parsed cycle carries a dryness
        // setting.
        if (!listDryness.isEmpty() && mSelectedDryerCycle.getComboDryness() != null) {
            mSelectedDryerCycle.getComboDryness().setAllowedValues(listDryness);
        }
    }

    /**
     * Copies the wrinkle shield Enumeration strings in order into listWrinkle.
     */
    private void setWrinkleList(JSONObject mWrinkleShieldObject) throws JSONException {
        JSONArray mWrinkleArray = mWrinkleShieldObject.getJSONArray("Enumeration");
        if (mWrinkleArray != null) {

            for (int j = 0; j < mWrinkleArray.length(); j++) {
                listWrinkle.add(mWrinkleArray.getString(j));
            }
        }

    }

    // Sets the Dryness Auto/Timed
    private void setAutoTimed(String mDryerMode, JSONObject mJsonObject) throws JSONException {
        if (mDryerMode.equals(AUTO)) {
            JSONObject mCycleSetDrynessObject = mJsonObject.getJSONObject("DryCavity_CycleSetDryness");
            JSONArray mDrynessArray = mCycleSetDrynessObject.getJSONArray("Enumeration");
            mDefaultDryness = mCycleSetDrynessObject.getString(DEFAULT);
            if (mDrynessArray != null) {

                for (int i = 0; i < mDrynessArray.length(); i++) {
                    listDryness.add(mDrynessArray.getString(i));
                }
            }
        } else if (mDryerMode.equals(TIMED)) {

            JSONObject mManualDry = mJsonObject.getJSONObject("DryCavity_CycleSetManualDryTime");
            JSONArray mManualDryArray = mManualDry.getJSONArray("List");
            mDefaultManualDryTime = mManualDry.getString(DEFAULT);

            if (mManualDryArray != null) {
                for (int j = 0; j < mManualDryArray.length(); j++) {
                    listManualDry.add(mManualDryArray.getString(j));
                }
            }
        }
    }


    // Sets the selected combo Cycle
    public void reloadComboSelectedCycle() {
        JsonArray mAvailableCyclesSelectJsonObject;
        String selectedWhatTo = mSelectedWhatTo;
        String selectedHowTo = mSelectedHowTo;
        if (selectedWhatTo != null && selectedHowTo != null) {
            mAvailableCyclesSelectJsonObject = mAvailableCyclesSelect.getAsJsonArray();
            if (DryOnlyChecked) {
                mSelectedCycle = null;
                CombineBothCycle();
                return;

            }
            try {
                for (int b = 0; b < mAvailableCyclesSelectJsonObject.size(); b++) {
                    JsonObject mJsonObject = mAvailableCyclesSelectJsonObject.get(b).getAsJsonObject();
                    JSONObject mAvailableComboCyclesJsonObject = new JSONObject(mJsonObject.toString());
                    setCycle(selectedWhatTo, selectedHowTo, mAvailableComboCyclesJsonObject);
                }
            } catch (JSONException e) {
                e.getMessage();
            }
            mSelectedCycle = getSelectedCycle();
            CombineBothCycle();
        } else {
            mSelectedCycle = null;
        }
    }


    /**
     * The how-to key chooses the option tree; the what-to is only stamped on the result.
     * Temperature, soil level, spin speed and extra rinse objects are required, while deep fill
     * and presoak are optional. Extra rinse Min 0 and Max 2 give allowed values ["0", "1", "2"]
     * with the DDM default kept as text. The break stops at the first matching key.
     */
    private void setCycle(String selectedWhatTo, String selectedHowTo, JSONObject mAvailableCyclesObject) throws JSONException {

        Iterator<String> keys = mAvailableCyclesObject.keys();
        while (keys.hasNext()) {
            String currentHowToOption = keys.next();
            if (currentHowToOption.equals(selectedHowTo)) {

                JSONObject mCycleOptions = mAvailableCyclesObject.getJSONObject(currentHowToOption);
                JSONObject mTemperatureOptions = mCycleOptions.getJSONObject("WashCavity_CycleSetTemperature");
                JSONObject mSoilLevelOptions = mCycleOptions.getJSONObject("WashCavity_CycleSetSoilLevel");
                JSONObject mWaterLevelOptions = null;
                /*if additional water level is present*/
                if (mCycleOptions.has("WashCavity_CycleSetDeepFillEnable")) {
                    mWaterLevelOptions = mCycleOptions.getJSONObject("WashCavity_CycleSetDeepFillEnable");
                }
                JSONObject mSpinSpeedOptions = mCycleOptions.getJSONObject("WashCavity_CycleSetSpinSpeed");
                JSONObject mExtraRinseOptions = mCycleOptions.getJSONObject("WashCavity_CycleSetExtraRinseSelect");
                // WashCavity_CycleSetPresoakNotTimedEnable or WashCavity_CycleSetPresoakTimed
                JSONObject mPresoakOptions = getPresoakJson(mCycleOptions);
                int maxExtraRinse = mExtraRinseOptions.getInt("Max");
                int minExtraRinse = mExtraRinseOptions.getInt("Min");
                mDefaultRinse = String.valueOf(mExtraRinseOptions.getInt(DEFAULT));
                // Delay start choices come from CycleSelectorJanusWasher using the shared static
                // context.
                ArrayList<String> delayStartTime = CycleSelectorJanusWasher.getDelayStartTime(mContext);
                mSelectedCycle = new Gson().fromJson(mCycleOptions.toString(), Cycle.class);
                mSelectedCycle.setCycleId(currentHowToOption);
                mSelectedCycle.setWhatTo(selectedWhatTo);
                mSelectedCycle.setHowTo(currentHowToOption);
                mSelectedCycle.getComboTemp().setAllowedValues(getList(mTemperatureOptions));
                mSelectedCycle.getComboSoilLevel().setAllowedValues(getList(mSoilLevelOptions));
                if (mWaterLevelOptions != null) {
                    if (mSelectedCycle.getComboDeepFill() != null) {
                        mSelectedCycle.getComboDeepFill().setAllowedValues(getList(mWaterLevelOptions));
                    }
                }
                mSelectedCycle.getComboSpinSpeed().setAllowedValues(getList(mSpinSpeedOptions));
                mSelectedCycle.getComboExtraRinse().setAllowedValues(getExtraRarinse(maxExtraRinse, minExtraRinse));
                mSelectedCycle.getComboExtraRinse().setDefault(mDefaultRinse);
                setPresoakComboAndTimed(mCycleOptions, mPresoakOptions, maxExtraRinse, minExtraRinse);
                mSelectedCycle.setTumbleFreshCombo(currentTumbleFreshSetting());
                // The delay start setting is built from the string picker value and then given the
                // shared allowed list.
                mSelectedCycle.setDelayStart(currentDelayStartSetting(mDelayStartTimeString));
                mSelectedCycle.getDelayStart().setAllowedValues(delayStartTime);
                mSelectedCycle.copyCombo();
                break;
            }

        }
    }

    /**
     * Presoak with a "List": the untimed key yields booleans and the timed key yields strings.
     * Without a "List", booleans come from "Allowed". Both lists are applied even when empty, and
     * a stain guide then overrides the wash allowed values and selections.
     */
    private void setPresoakComboAndTimed(JSONObject mCycleOptions, JSONObject mPresoakOptions, int maxExtraRinse, int minExtraRinse) throws JSONException {
        ArrayList<Boolean> presoakComboList = new ArrayList<>();
        ArrayList<String> presoakTimedList = new ArrayList<>();
        if (mPresoakOptions != null) {
            if (mPresoakOptions.has("List")) {
                if (mCycleOptions.has("WashCavity_CycleSetPresoakNotTimedEnable")) {
                    presoakComboList.addAll(getRadiantBlock(mPresoakOptions));
                } else if (mCycleOptions.has("WashCavity_CycleSetPresoakTimed")) {
                    presoakTimedList.addAll(getJanusBlock(mPresoakOptions.getJSONArray("List")));
                }
            } else {
                presoakComboList.addAll(getAllowed(mPresoakOptions));
            }
        }
        if (mSelectedCycle.getPresoakCombo() != null) {
            mSelectedCycle.getPresoakCombo().setAllowedValues(presoakComboList);
        }
        if (mSelectedCycle.getmPreSoakTimed() != null) {
            mSelectedCycle.getmPreSoakTimed().setAllowedValues(presoakTimedList);
        }
        if (!mStainGuide.isEmpty()) {
            setStainGuideList(maxExtraRinse, minExtraRinse, presoakTimedList);
        }
    }

    /**
     * Allowed values for temperature, soil and spin come from DBManager per product id; the water
     * level list is queried only for product id 5 and stays empty otherwise. Extra rinse keeps the
     * DDM range. A guide spin speed missing from the allowed list falls back to the last allowed
     * value, so [Low, Medium, High] with an unlisted guide value selects High; that list must not
     * be empty.
     */
    private void setStainGuideList(int maxExtraRinse, int minExtraRinse, ArrayList<String> presoakTimedList) {
        DBManager dbManager = new DBManager(mContext);
        ArrayList<String> waterTempList = dbManager.getListOfWaterTempSG(mContext, mProductId);
        ArrayList<String> soilTempList = dbManager.getListOfSoilSG(mContext, mProductId);
        ArrayList<String> spinTempList = dbManager.getListOfSpinTempSG(mContext, mProductId);
        ArrayList<String> waterLevelList = new ArrayList<>();
        if (mProductId == 5) {
            waterLevelList = dbManager.getListOfWaterLevelSG(mContext, mProductId);
        }
        ArrayList<String> extraRinseList = getExtraRarinse(maxExtraRinse, minExtraRinse);
        mSelectedCycle.getComboTemp().setAllowedValues(waterTempList);
        mSelectedCycle.getComboSoilLevel().setAllowedValues(soilTempList);
        mSelectedCycle.getComboSpinSpeed().setAllowedValues(spinTempList);
        if (mSelectedCycle.getComboDeepFill() != null) {
            mSelectedCycle.getComboDeepFill().setAllowedValues(waterLevelList);
        }
        mSelectedCycle.getComboExtraRinse().setAllowedValues(extraRinseList);
        mSelectedCycle.getComboTemp().setSelected(mStainGuide.get(1));
        mSelectedCycle.getComboSoilLevel().setSelected(mStainGuide.get(2));
        if (mSelectedCycle.getComboSpinSpeed().getAllowedValues().contains(mStainGuide.get(3))) {
            mSelectedCycle.getComboSpinSpeed().setSelected(mStainGuide.get(3));
        } else {
            mSelectedCycle.getComboSpinSpeed().setSelected(mSelectedCycle.getComboSpinSpeed().getAllowedValues().get
                    (mSelectedCycle.getComboSpinSpeed().getAllowedValues().size() - 1));
        }
        mSelectedCycle.getComboExtraRinse().setSelected(mStainGuide.get(5));
        // "2" changes only the timed presoak; the untimed presoak stays at its parsed value. A
        // timed setting needs the list from setPresoakComboAndTimed to hold enough entries for the
        // chosen position.
        String isPreSoak = mStainGuide.get(PRESOAK_INDEX);
        if (mSelectedCycle.getPresoakCombo() != null) {
            if (isPreSoak == null || TextUtils.equals(isPreSoak, PRESOAK_VALUE_BLANK)) {
                mSelectedCycle.getPresoakCombo().setSelected(false);
            } else if (TextUtils.equals(isPreSoak, PRESOAK_VALUE_ONE)) {
                mSelectedCycle.getPresoakCombo().setSelected(true);
            }
        }
        if (mSelectedCycle.getmPreSoakTimed() != null) {
            if (isPreSoak == null || TextUtils.equals(isPreSoak, PRESOAK_VALUE_BLANK)) {
                mSelectedCycle.getmPreSoakTimed().setSelected(presoakTimedList.get(PRESOAK_LIST_ZERO));
            } else if (TextUtils.equals(isPreSoak, PRESOAK_VALUE_ONE)) {
                mSelectedCycle.getmPreSoakTimed().setSelected(presoakTimedList.get(PRESOAK_LIST_ZERO));
            } else if (TextUtils.equals(isPreSoak, PRESOAK_VALUE_TWO)) {
                mSelectedCycle.getmPreSoakTimed().setSelected(presoakTimedList.get(PRESOAK_LIST_ONE));
            }
        }
    }

    /**
     * Reads the "Allowed" array as booleans, in order; a missing key throws JSONException.
     */
    private ArrayList<Boolean> getAllowed(JSONObject mPresoakOptions) throws JSONException {
        ArrayList<Boolean> presoakValues = new ArrayList<>();
        JSONArray mPresoakArray = mPresoakOptions.getJSONArray(ALLOWED);
        for (int i = 0; i < mPresoakArray.length(); i++) {
            presoakValues.add(mPresoakArray.getBoolean(i));
        }
        return presoakValues;
    }

    /**
     * Copies the timed presoak "List" array as strings, in order.
     */
    private ArrayList<String> getJanusBlock(JSONArray mJanusPresoakOptions) throws JSONException {
        ArrayList<String> mJanusPresoakArray = new ArrayList<>();
        for (int i = 0; i < mJanusPresoakOptions.length(); i++) {
            mJanusPresoakArray.add(mJanusPresoakOptions.getString(i));
        }
        return mJanusPresoakArray;
    }

    /**
     * Reads the untimed presoak "List" array as booleans, in order.
     */
    private ArrayList<Boolean> getRadiantBlock(JSONObject mPresoakOptions) throws JSONException {
        ArrayList<Boolean> presoakValues = new ArrayList<>();
        JSONArray mPresoakArray = mPresoakOptions.getJSONArray("List");
        for (int i = 0; i < mPresoakArray.length(); i++) {
            presoakValues.add(mPresoakArray.getBoolean(i));
        }
        return presoakValues;
    }

    @NonNull
    private ArrayList<String> getExtraRarinse(int maxExtraRinse, int minExtraRinse) {
        ArrayList<String> extraRinseList = new ArrayList<>();
        for (int i = minExtraRinse; i <= maxExtraRinse; i++) {
            extraRinseList.add(String.valueOf(i));
        }
        return extraRinseList;
    }

    /**
     * When both presoak keys exist the untimed one is used; null means the cycle has no presoak
     * option.
     */
    private JSONObject getPresoakJson(JSONObject mCycleOptions) throws JSONException {
        if (mCycleOptions.has("WashCavity_CycleSetPresoakNotTimedEnable")) {
            return mCycleOptions.getJSONObject("WashCavity_CycleSetPresoakNotTimedEnable");
        } else if (mCycleOptions.has("WashCavity_CycleSetPresoakTimed")) {
            return mCycleOptions.getJSONObject("WashCavity_CycleSetPresoakTimed");
        }
        return null;
    }


    /**
     * Copies an option object's "Enumeration" array as strings; a missing array throws
     * JSONException.
     */
    private ArrayList<String> getList(JSONObject mAvailableCyclesObject) throws JSONException {

        JSONArray mTemperatureArray = mAvailableCyclesObject.getJSONArray("Enumeration");
        ArrayList<String> mTemps = new ArrayList<String>();
        if (mTemperatureArray != null) {

            for (int i = 0; i < mTemperatureArray.length(); i++) {

                mTemps.add(mTemperatureArray.getString(i));

            }
        }
        return mTemps;
    }


    /**
     * Mutates and returns the current cycle object itself. With a wash cycle and a dryer cycle,
     * dryness appears only for Auto with a read list, dry time only for Timed with a read list,
     * and tumble fresh stays only when drying is Off. With no dryer cycle all dryer fields are
     * removed from the wash cycle. With no wash cycle, the dryer cycle gets the stored lists and
     * the current choices.
     */
    public Cycle CombineBothCycle() {
        Cycle mCombineCycle = null;
        if (getSelectedCycle() != null) {
            mCombineCycle = getSelectedCycle();
            if (mSelectedDryerCycle != null) {
                if (listDryness.size() > 0) {
                    setSelectedCycleDryness(mCombineCycle);
                } else {
                    mCombineCycle.setComboDryness(null);
                }

                if (listManualDry.size() > 0) {
                    setSelectedCycleDryTime(mCombineCycle);
                } else {
                    mCombineCycle.setComboManualDryTime(null);
                }

                if (listWrinkle.size() > 0) {
                    mCombineCycle.setComboWrinkleShield(currentWrinkleShieldSetting());
                    mCombineCycle.getComboWrinkleShield().setAllowedValues(listWrinkle);
                }

                // Tumble fresh may be chosen only when drying is Off, so the allowed values are
                // true and false then; otherwise the setting is dropped.
                if (mSelectedCycle != null && mSelectedCycle.getTumbleFreshCombo() != null
                        && mSelectedDrying.equals(OFF)) {
                    List<Boolean> value = new ArrayList<>();
                    value.add(true);
                    value.add(false);
                    mCombineCycle.getTumbleFreshCombo().setAllowedValues(value);
                } else {
                    mCombineCycle.setTumbleFreshCombo(null);
                }



            } else {
                mCombineCycle.setComboDryness(null);
                mCombineCycle.setComboManualDryTime(null);
                mCombineCycle.setComboWrinkleShield(null);
                mCombineCycle.setComboWhatToDry(null);
            }
        } else {
            // Dry-only path: the dryer cycle gets the stored lists and the user's current choices
            // reapplied.
            mCombineCycle = getSelectedDryerCycle();
            if (mCombineCycle != null) {


                if ((mCombineCycle.getComboDryness() != null) && (listDryness != null) && (listDryness.size() > 0)) {

                    mCombineCycle.getComboDryness().setAllowedValues(listDryness);
                    mCombineCycle.getComboDryness().setSelected(mDrynessSelected);

                }

                if ((mCombineCycle.getComboManualDryTime() != null) && (listManualDry != null) && (listManualDry.size() > 0)) {

                    mCombineCycle.getComboManualDryTime().setAllowedValues(listManualDry);
                    mCombineCycle.getComboManualDryTime().setSelected(mManualDryTimeSelected);

                }
                if ((mCombineCycle.getComboWrinkleShield() != null) && (listWrinkle != null) && (listWrinkle.size() > 0)) {

                    mCombineCycle.getComboWrinkleShield().setAllowedValues(listWrinkle);
                    mCombineCycle.getComboWrinkleShield().setSelected(mWrinkleSelected);

                }

                // This branch runs only when there is no wash cycle, so the test fails and tumble
                // fresh is always removed from the dryer cycle.
                if (mSelectedCycle != null && mSelectedCycle.getTumbleFreshCombo() != null
                        && mSelectedDrying.equals(OFF)) {
                    List<Boolean> value = new ArrayList<>();
                    value.add(true);
                    value.add(false);
                    mCombineCycle.getTumbleFreshCombo().setAllowedValues(value);
                } else {
                    mCombineCycle.setTumbleFreshCombo(null);
                }
            }
        }
        return mCombineCycle;

    }


    /**
     * Only the Timed mode keeps a manual dry time; the combined cycle also records the drying type
     * then.
     */
    private void setSelectedCycleDryTime(Cycle mCombineCycle) {
        if (mSelectedDrying.equals(TIMED)) {
            mCombineCycle.setComboManualDryTime(currentManualDryTimeSetting());
            mCombineCycle.getComboManualDryTime().setAllowedValues(listManualDry);
            mCombineCycle.setComboWhatToDry(mSelectedWhatToDrying);
        } else {
            mCombineCycle.setComboManualDryTime(null);
        }
    }


    /**
     * Only the Auto mode keeps a dryness setting; the combined cycle also records the drying type
     * then.
     */
    private void setSelectedCycleDryness(Cycle mCombineCycle) {
        if (mSelectedDrying.equals(AUTO)) {
            mCombineCycle.setComboDryness(currentDrynessSetting());
            mCombineCycle.getComboDryness().setAllowedValues(listDryness);
            mCombineCycle.setComboWhatToDry(mSelectedWhatToDrying);
        } else {
            mCombineCycle.setComboDryness(null);
        }
    }


    /**
     * Restores a saved cycle by replaying the setters in order: what-to, then how-to (which may
     * switch to dry-only), then mode and drying type, then dryness, steam and dry time. The saved
     * manual dry time goes through Integer.parseInt, so "045" becomes "45" and non-numeric text
     * throws NumberFormatException. The final reloads replace the passed cycle with one built from
     * the DDM, and the saved option map is copied onto it last.
     */
    public void loadComboCycle(Appliance appliance, Cycle cycle) {
        if (WHAT_TO_UTILITY.equals(cycle.getWhatTo())) {
            setSelectedUtilityCycle(cycle.getHowTo());
        } else {
            setWhatToOption(cycle);
            setHowToOption(appliance, cycle);
            // The mode is assigned directly first so that setSelectedWhatToDrying rebuilds the
            // dryer cycle under the saved mode; setDryingOption then sets it again through the
            // setter and reloads both cycles.
            if (getComboDryingOptions().contains(cycle.getDrying())) {
                mSelectedDrying = cycle.getDrying();
            }
            if (getComboWhatToDryOptions().contains(cycle.getComboWhatToDry())) {
                setSelectedWhatToDrying(cycle.getComboWhatToDry());
            }
            setDryingOption(cycle);
            if (cycle.getComboDryness() != null) {
                setSelectedDryness(appliance.getEnumValueFromDDM("DryCavity_CycleSetDryness", cycle.getComboDryness().getSelected()));
            }
            if (cycle.getSteamClean() != null) {
                setSelectedSteamClean(cycle.getSteamClean().getSelected());
            }

            if (cycle.getComboManualDryTime() != null) {
                setSelectedDryingTime(String.valueOf(Integer.parseInt(cycle.getComboManualDryTime().getSelected())));
            }
        }
        // For a utility cycle, what-to and how-to are null, so this reload sets the selection back
        // to null and the option map is not applied.
        setSelectedCycle(cycle);
        reloadComboSelectedCycle();
        setJanusComboCycle(appliance);
        reloadDryerSelected();
        if (getSelectedCycle() != null) {
            getSelectedCycle().setComboOptionsFromMap(cycle.getSelectedComboOptionsMap());
        }
    }

    /**
     * A what-to not offered by the DDM is ignored, keeping the current choice.
     */
    private void setWhatToOption(Cycle cycle) {
        if (getComboWhatToOptions().contains(cycle.getWhatTo())) {
            setSelectedWhatTo(cycle.getWhatTo());
        }
    }

    /**
     * Only Janus combo models get a tumble fresh and a steam clean setting on the wash cycle. The
     * dryer reload that follows in loadComboCycle runs CombineBothCycle, which drops tumble fresh
     * again unless drying is Off.
     */
    private void setJanusComboCycle(Appliance appliance) {
        if (appliance.isJanusCombo(appliance.getDateModelKey())) {
            if (mSelectedCycle != null) {
                mSelectedCycle.setTumbleFreshCombo(currentJanusWasherTumbleFreshSetting());
                mSelectedCycle.setSteamClean(currentSteamEnable());
            }

        }
    }

    /**
     * Besides applying the mode, sets static visibility flags on two fragment classes that every
     * instance shares: Off hides the dry-only control and any other mode shows it.
     */
    private void setDryingOption(Cycle cycle) {
        if (getComboDryingOptions().contains(cycle.getDrying())) {
            setSelectedDrying(cycle.getDrying());

            if (cycle.getDrying().equalsIgnoreCase(OFF)) {
                CycleSelectionEditFavoriteComboFragment.DryOnlyVisible = false;
                CycleSelectionJanusWasherFragment.sIsDryOnlyVisible = false;
            } else {
                CycleSelectionEditFavoriteComboFragment.DryOnlyVisible = true;
                CycleSelectionJanusWasherFragment.sIsDryOnlyVisible = true;
            }

        }
    }

    /**
     * When the saved how-to is not offered, the cycle is treated as dry-only; the fragment flag
     * written differs between Janus washers and other models.
     */
    private void setHowToOption(Appliance appliance, Cycle cycle) {
        if (getComboHowToOptions().contains(cycle.getHowTo())) {
            setSelectedComboHowTo(cycle.getHowTo());
        } else {
            if (!appliance.isJanusWasher(appliance.getDateModelKey())) {
                CycleSelectionEditFavoriteComboFragment.DryOnlyChecked = true;
                setDryOnlyChecked(true);
            } else {
                CycleSelectionJanusWasherFragment.sIsDryOnlyVisible = true;
                setDryOnlyChecked(true);
            }
        }
    }

    /**
     * Allowed values are true and false when drying is Off, and only false otherwise; the default
     * is false. The name's ISO-8859-1 bytes are re-read as UTF-8, and a charset failure keeps the
     * name as it was.
     */
    private BooleanSetting currentTumbleFreshSetting() {

        String name = "FanFresh";
        try {
            name = new String(name.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }

        BooleanSetting tumbleFreshSetting = new BooleanSetting();
        tumbleFreshSetting.setName(name);
        List<Boolean> list;
        if (TextUtils.equals(mSelectedDrying, "Off")) {
            list = new ArrayList<>();
            list.add(true);
            list.add(false);
        } else {
            list = new ArrayList<>();
            list.add(false);
        }
        tumbleFreshSetting.setAllowedValues(list);
        tumbleFreshSetting.setSelected(mTumbleFreshSelected);
        tumbleFreshSetting.setDefault(false);
        tumbleFreshSetting.canChange();
        return tumbleFreshSetting;
    }

    /**
     * Same setting as currentTumbleFreshSetting, but it calls equals on mSelectedDrying, so the
     * mode must be non-null here.
     */
    private BooleanSetting currentJanusWasherTumbleFreshSetting() {
        String name = "FanFresh";
        try {
            name = new String(name.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        BooleanSetting tumbleFreshSetting = new BooleanSetting();
        tumbleFreshSetting.setName(name);
        List<Boolean> list;
        if (mSelectedDrying.equals("Off")) {
            list = new ArrayList<>();
            list.add(true);
            list.add(false);
        } else {
            list = new ArrayList<>();
            list.add(false);
        }
        tumbleFreshSetting.setAllowedValues(list);
        tumbleFreshSetting.setSelected(mTumbleFreshSelected);
        tumbleFreshSetting.setDefault(false);
        tumbleFreshSetting.canChange();
        return tumbleFreshSetting;
    }

    /**
     * Steam clean always allows true and false, with false as default and steamCleanSelected as
     * the choice.
     */
    private BooleanSetting currentSteamEnable() {
        String name = "Steam Clean";
        try {
            name = new String(name.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        BooleanSetting tumbleFreshSetting = new BooleanSetting();
        tumbleFreshSetting.setName(name);
        List<Boolean> list;

        list = new ArrayList<>();
        list.add(true);
        list.add(false);

        tumbleFreshSetting.setAllowedValues(list);
        tumbleFreshSetting.setSelected(steamCleanSelected);
        tumbleFreshSetting.setDefault(false);
        tumbleFreshSetting.canChange();
        return tumbleFreshSetting;
    }

    /**
     * A null choice or "DrynessNone" selects the DDM default dryness.
     */
    private StringSetting currentDrynessSetting() {

        StringSetting drynessSetting = new StringSetting();
        drynessSetting.setName("Drying Level");
        drynessSetting.setOptionsType(1);
        if (mDrynessSelected != null) {
            if (!(mDrynessSelected.equals("DrynessNone")))
                drynessSetting.setSelected(mDrynessSelected);
            else
                drynessSetting.setSelected(mDefaultDryness);
        } else {
            drynessSetting.setSelected(mDefaultDryness);
        }
        drynessSetting.setDefault(mDefaultDryness);
        return drynessSetting;
    }

    /**
     * Only the default is set: the localized none-set text when the value is "0", otherwise the
     * given value; it must not be null.
     */
    public StringSetting currentDelayStartSetting(String mDelayStartTimeString) {
        StringSetting delayStartSetting = new StringSetting();
        delayStartSetting.setName("Delay Start");
        delayStartSetting.setOptionsType(8);
        if (mDelayStartTimeString.equals("0")) {
            delayStartSetting.setDefault(mContext.getString(R.string.ready_at_none_set));
        } else {
            delayStartSetting.setDefault(mDelayStartTimeString);
        }

        return delayStartSetting;
    }

    /**
     * A null choice or "0" selects the DDM default manual dry time.
     */
    private StringSetting currentManualDryTimeSetting() {

        StringSetting manualDryTimeSetting = new StringSetting();
        manualDryTimeSetting.setName("Drying Time");
        manualDryTimeSetting.setOptionsType(1);
        if (mManualDryTimeSelected != null) {
            if (!(mManualDryTimeSelected.equals("0")))
                manualDryTimeSetting.setSelected(mManualDryTimeSelected);
            else
                manualDryTimeSetting.setSelected(mDefaultManualDryTime);
        } else {
            manualDryTimeSetting.setSelected(mDefaultManualDryTime);
        }

        manualDryTimeSetting.setDefault(mDefaultManualDryTime);

        return manualDryTimeSetting;
    }

    /**
     * The selected value is copied as is, so a null choice stays null next to the DDM default.
     */
    private StringSetting currentWrinkleShieldSetting() {

        StringSetting wrinkleShieldSetting = new StringSetting();
        wrinkleShieldSetting.setName("Wrinkle Shield");
        wrinkleShieldSetting.setOptionsType(1);
        wrinkleShieldSetting.setSelected(mWrinkleSelected);
        wrinkleShieldSetting.setDefault(mDefaultWrinkleShield);

        return wrinkleShieldSetting;
    }


}
