/*
 * Holds an appliance's capability description as read from JSON by Gson, with one field per
 * top-level key. Most sections are kept as raw JsonElement trees, so callers parse each one
 * themselves when they need it. Gson fills the fields by reflection using the SerializedName keys.
 * The getters and setters only hand out or replace the stored references, with no copying or
 * validation, so a caller that edits a returned tree changes this object. A key missing from the
 * payload leaves its field null, and for Java serialization the object is swapped for a
 * GsonSerializedForm through writeReplace.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.OvenUpperCavity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class will store the capabilityData of appliance
 */
public class Capability implements Serializable {

    /**
     * Returns the typed section read from the "OvenUpperCavity" key, or null when the payload had
     * no such key; the field itself is declared near the end of the class.
     */
    public OvenUpperCavity getOvenUpperCavity() {
        return ovenUpperCavity;
    }

    /**
     * Kept as a raw JsonElement, so this section is accepted whatever its shape (object, array or
     * primitive) without a matching model class.
     */
    @Expose
    @SerializedName("CycleSupportAdjustments")
    private JsonElement cycleSupportAdjustments;

    /**
     * TemperatureLabels and Temperatures are read into separate raw trees; nothing in this class
     * links one to the other, so any pairing between them is up to the caller.
     */
    @Expose
    @SerializedName("TemperatureLabels")
    private JsonElement temperatureLabels;
    @Expose
    @SerializedName("Temperatures")
    private JsonElement temperatures;
    @Expose
    @SerializedName("CapabilityAdjustments")
    private JsonElement capabilityAdjustmentsData;
    /**
     * With both value and alternate set, Gson fills this field from either "FaultCodes" or
     * "faultCodes" when reading, but writes only "FaultCodes". The same holds for every later
     * field that lists an alternate.
     */
    @Expose
    @SerializedName(value = "FaultCodes", alternate = "faultCodes")
    private JsonElement faultCodes;
    /**
     * The capitalised field name has no effect on the JSON key because SerializedName fixes it.
     * The setter assigns it without this, which works because the parameter name differs in case.
     */
    @Expose
    @SerializedName("GlobalGoverningStates")
    private JsonElement GlobalGoverningStates;
    @Expose
    @SerializedName(value = "PostCycles", alternate = "postCycles")
    private JsonElement postCycles;
    /**
     * Unlike most fields here, this one is typed, so Gson builds each array element as a ruleset
     * object instead of leaving it as raw JSON.
     */
    @Expose
    @SerializedName("ThermostatControlTemperatureThresholds")
    private List<NestThermostatTemperatureRuleset> thermostatControlTemperatureThresholdsList;
    /**
     * Read from "CycleHandoffs" and exposed through getmCycleHandoff and setmCycleHandoff.
     */
    @Expose
    @SerializedName("CycleHandoffs")
    private JsonElement mCycleHandoff;
    @Expose
    @SerializedName(value = "UtilityCycleSelection", alternate = "utilityCycleSelection")
    private JsonElement utilityCycleSelection;
    /**
     * Read from the wash selection key and exposed as getComboCycles; its companion data from the
     * cycle-select key sits in mComboCyclesSelect.
     */
    @Expose
    @SerializedName(value = "WhatToWashHowToWashCycleSelection", alternate = "whatToWashHowToWashCycleSelection")
    private JsonElement mComboCycles;

    /**
     * Returns the raw "LinkableAppliances" tree, or null when the payload had no such key.
     */
    public JsonElement getLinkableAppliances() {
        return LinkableAppliances;
    }

    public void setLinkableAppliances(JsonElement linkableAppliances) {
        LinkableAppliances = linkableAppliances;
    }

    /**
     * Capitalised field name bound by SerializedName; its setter assigns it directly for the same
     * reason as GlobalGoverningStates.
     */
    @Expose
    @SerializedName("LinkableAppliances")
    private JsonElement LinkableAppliances;
    @Expose
    @SerializedName(value = "WashCavity_CycleSetCycleSelect", alternate = "washCavity_CycleSetCycleSelect")
    private JsonElement mComboCyclesSelect;

    public JsonElement getmDryerCycles() {
        return mDryerCycles;
    }

    public void setmDryerCycles(JsonElement mDryerCycles) {
        this.mDryerCycles = mDryerCycles;
    }

    public JsonElement getmDryerCyclesSelectJson() {
        return mDryerCyclesSelectJson;
    }

    public void setmDryerCyclesSelectJson(JsonElement mDryerCyclesSelectJson) {
        this.mDryerCyclesSelectJson = mDryerCyclesSelectJson;
    }

    /**
     * Dryer counterpart of mComboCycles, holding the dry selection tree; it is paired with the dry
     * cycle-select tree in mDryerCyclesSelectJson below.
     */
    @Expose
    @SerializedName(value = "WhatToDryHowToDryCycleSelection", alternate = "whatToDryHowToDryCycleSelection")
    private JsonElement mDryerCycles;

    @Expose
    @SerializedName(value = "DryCavity_CycleSetCycleSelect", alternate = "dryCavity_CycleSetCycleSelect")
    private JsonElement mDryerCyclesSelectJson;

    public JsonElement getmDishCycleOptions() {
        return mDishCycleOptions;
    }

    public void setmDishCycleOptions(JsonElement mDishCycleOptions) {
        this.mDishCycleOptions = mDishCycleOptions;
    }

    @Expose
    @SerializedName("DishCycleOptions")
    private JsonElement mDishCycleOptions;

    /**
     * Both getCycles and getMcycles return this same field, so the two are interchangeable;
     * setMcycles is its only setter.
     */
    @Expose
    @SerializedName(value = "Cycles", alternate = "cycles")
    private JsonElement mcycles;
    @Expose
    @SerializedName(value = "SpecialtyCycles", alternate = "specialtyCycles")
    private JsonElement specialtyCycles;
    /**
     * Read from the "DryingOption" key and exposed as getComboDryingOptions and
     * setComboDryingOptions.
     */
    @Expose
    @SerializedName("DryingOption")
    private JsonElement mComboDryingOptions;
    @Expose
    @SerializedName("SetOven")
    private JsonElement mOvenType;



    // For Oven
    @Expose
    @SerializedName("Pizza")
    private JsonElement mPizza;
    @Expose
    @SerializedName("Vegetables")
    private JsonElement mVegetables;
    @Expose
    @SerializedName("Nuts")
    private JsonElement mNuts;
    @Expose
    @SerializedName("Toast")
    private JsonElement mToast;
    @Expose
    @SerializedName("Fruit")
    private JsonElement mFruit;
    @Expose
    @SerializedName("Poultry")
    private JsonElement mPoultry;
    @Expose
    @SerializedName("Seafood")
    private JsonElement mSeafood;
    @Expose
    @SerializedName("Casseroles")
    private JsonElement mCasseroles;
    @Expose
    @SerializedName("BakedGoods")
    private JsonElement mBakedGoods;
    @Expose
    @SerializedName("FrozenFood")
    private JsonElement mFrozenFood;
    @Expose
    @SerializedName("Meat")
    private JsonElement mMeat;

    /**
     * Read from "CookingMethods" and exposed through getCookingMethodesCapabilityData and
     * setmCookingMethodes.
     */
    @Expose
    @SerializedName("CookingMethods")
    private JsonElement mCookingMethodes;

    /**
     * Read from "AssistedCooking" but reached through getmAssistedMethodesCapabilityData and
     * setmAssistedMethodes, whose names differ from the key.
     */
    @Expose
    @SerializedName("AssistedCooking")
    private JsonElement mAssistedCooking;

    public JsonElement getUtilityCycleSelection() {
        return utilityCycleSelection;
    }

    public void setUtilityCycleSelection(JsonElement utilityCycleSelection) {
        this.utilityCycleSelection = utilityCycleSelection;
    }

    /**
     * Either casing of the key fills this raw tree on read; only the capitalised key is written.
     */
    @Expose
    @SerializedName(value = "DetergentConcentrationDisplayConversions", alternate = "detergentConcentrationDisplayConversions")
    private JsonElement detergentConcentrationDisplayConversions;

    public JsonElement getDetergentConcentrationDisplayConversions() {
        return detergentConcentrationDisplayConversions;
    }

    public void setDetergentConcentrationDisplayConversions(JsonElement detergentConcentrationDisplayConversions) {
        this.detergentConcentrationDisplayConversions = detergentConcentrationDisplayConversions;
    }


    /**
     * Typed as Device, so Gson builds a Device object from the lowercase "device" key instead of
     * keeping a raw tree.
     */
    @Expose
    @SerializedName("device")
    private Device device;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    @Expose
    @SerializedName("SettingsCapabilityData")
    private JsonElement mSettingsCapabilityData;

    @Expose
    @SerializedName("ModeQuantityCapabilityData")
    private JsonElement mModeQuantityCapabilityData;

    /**
     * Read from "KeepWarmHoldTemp" and exposed as getKeepWarmHoldTemp and setKeepWarmHoldTemp,
     * without the m prefix.
     */
    @Expose
    @SerializedName("KeepWarmHoldTemp")
    private JsonElement mKeepWarmHoldTemp;

    public JsonElement getmCyclesWithoutTime() {
        return mCyclesWithoutTime;
    }

    public void setmCyclesWithoutTime(JsonElement mCyclesWithoutTime) {
        this.mCyclesWithoutTime = mCyclesWithoutTime;
    }

    /**
     * The three CyclesWithout fields hold raw trees for their own keys. This class never compares
     * them with the Cycles tree, so keeping them consistent is up to the caller.
     */
    @Expose
    @SerializedName("CyclesWithoutTime")
    private JsonElement mCyclesWithoutTime;

    public JsonElement getmCyclesWithoutTemp() {
        return mCyclesWithoutTemp;
    }

    public void setmCyclesWithoutTemp(JsonElement mCyclesWithoutTemp) {
        this.mCyclesWithoutTemp = mCyclesWithoutTemp;
    }

    public JsonElement getmCyclesWithoutDelay() {
        return mCyclesWithoutDelay;
    }

    public void setmCyclesWithoutDelay(JsonElement mCyclesWithoutDelay) {
        this.mCyclesWithoutDelay = mCyclesWithoutDelay;
    }

    @Expose
    @SerializedName("CyclesWithoutTemp")
    private JsonElement mCyclesWithoutTemp;

    @Expose
    @SerializedName("CyclesWithoutDelay")
    private JsonElement mCyclesWithoutDelay;

    /**
     * Bound to the "TimeRangeCapabilityData" key; the kitchen-timer wording exists only in the
     * field and accessor names.
     */
    @Expose
    @SerializedName("TimeRangeCapabilityData")
    private JsonElement mKitchenTimerTimeRangeCapabilityData;

    /**
     * Filled on read from either "ModeCookTimeCapabilityData" or "CookTimeCapabilityData", and
     * written back only under the first name.
     */
    @Expose
    @SerializedName(value = "ModeCookTimeCapabilityData", alternate = "CookTimeCapabilityData")
    private JsonElement mModeCookTimeCapabilityData;

    /**
     * Returns the tree read from the "CookingModeCapabilityData" key, because that is the key
     * mOvenEndEvents is bound to.
     */
    public JsonElement getmOvenEndEvents() {
        return mOvenEndEvents;
    }

    public void setmOvenEndEvents(JsonElement mOvenEndEvents) {
        this.mOvenEndEvents = mOvenEndEvents;
    }

    /**
     * Bound to "CookingModeCapabilityData" regardless of the field name, so renaming the field
     * would not change which JSON section it holds.
     */
    @Expose
    @SerializedName("CookingModeCapabilityData")
    private JsonElement mOvenEndEvents;

    public JsonElement getMicrowaveSpecificAdjustments() {
        return microwaveSpecificAdjustments;
    }

    public void setMicrowaveSpecificAdjustments(JsonElement microwaveSpecificAdjustments) {
        this.microwaveSpecificAdjustments = microwaveSpecificAdjustments;
    }

    @Expose
    @SerializedName("MicrowaveSpecificAdjustments")
    private JsonElement microwaveSpecificAdjustments;

    public JsonElement getmOvenSpecificAdjustments() {
        return mOvenSpecificAdjustments;
    }

    public void setmOvenSpecificAdjustments(JsonElement mOvenSpecificAdjustments) {
        this.mOvenSpecificAdjustments = mOvenSpecificAdjustments;
    }

    @Expose
    @SerializedName("OvenSpecificAdjustments")
    private JsonElement mOvenSpecificAdjustments;


    @Expose
    @SerializedName("ModeTemperatureCapabilityData")
    private JsonElement mModeTemperatureCapabilityData;


    public JsonElement getSpecialtyCycles() {
        return specialtyCycles;
    }

    /**
     * Returns the list read from "Cavity_CycleSetCycleName" as stored, so changes to it persist in
     * this object. Each JSON object in that array becomes a HashMap from property name to raw
     * value, and callers look values up by key. No setter exists.
     */
    public List<HashMap<String, JsonElement>> getJanusDownLoadAndGoCycles() {
        return downloadAndGoCycles;
    }

    /**
     * Because each entry is a HashMap, iterating its keys does not follow the order in the JSON.
     * For example, an element with keys A, B and C may iterate as C, A, B.
     */
    @Expose
    @SerializedName("Cavity_CycleSetCycleName")
    private List<HashMap<String, JsonElement>> downloadAndGoCycles;

    public void setSpecialtyCycles(JsonElement specialtyCycles) {
        this.specialtyCycles = specialtyCycles;
    }

    public JsonElement getComboDryingOptions() {
        return mComboDryingOptions;
    }

    public void setComboDryingOptions(JsonElement mComboDryingOptions) {
        this.mComboDryingOptions = mComboDryingOptions;
    }

    public JsonElement getmCycleHandoff() {
        return mCycleHandoff;
    }

    public void setmCycleHandoff(JsonElement mCycleHandoff) {
        this.mCycleHandoff = mCycleHandoff;
    }


    public JsonElement getmSettingsCapabilityData() {
        return mSettingsCapabilityData;
    }

    /**
     * Each food-category field, from mPizza to mMeat, holds the raw tree for the key of the same
     * name. Most of their getters carry a Type suffix, while the casserole, baked-goods and
     * frozen-food accessors do not.
     */
    public JsonElement getPizzaType() {
        return mPizza;
    }

    public void setPizzaType(JsonElement mPizza) {
        this.mPizza = mPizza;
    }

    public JsonElement getVegetablesType() {
        return mVegetables;
    }

    public void setVegetablesType(JsonElement mVegetables) {
        this.mVegetables = mVegetables;
    }

    public JsonElement getNutsType() {
        return mNuts;
    }

    public void setNutsType(JsonElement mNuts) {
        this.mNuts = mNuts;
    }

    public JsonElement getToastType() {
        return mToast;
    }

    /**
     * Setter for the "Toast" tree; it drops the Type suffix that its getter keeps, and setMeat
     * does the same for getMeatFood.
     */
    public void setToast(JsonElement mToast) {
        this.mToast = mToast;
    }

    public JsonElement getFruitType() {
        return mFruit;
    }

    public void setFruitType(JsonElement mFruit) {
        this.mFruit = mFruit;
    }

    public JsonElement getPoultryType() {
        return mPoultry;
    }

    public void setPoultryType(JsonElement mPoultry) {
        this.mPoultry = mPoultry;
    }

    public JsonElement getSeafoodType() {
        return mSeafood;
    }

    public void setSeafoodType(JsonElement mSeafood) {
        this.mSeafood = mSeafood;
    }

    public JsonElement getCasseroles() {
        return mCasseroles;
    }

    public void setCasseroles(JsonElement mCasseroles) {
        this.mCasseroles = mCasseroles;
    }

    public JsonElement getBakedGoods() {
        return mBakedGoods;
    }

    public void setBakedGoods(JsonElement mBakedGoods) {
        this.mBakedGoods = mBakedGoods;
    }

    public JsonElement getFrozenFood() {
        return mFrozenFood;
    }

    public void setFrozenFood(JsonElement mFrozenFood) {
        this.mFrozenFood = mFrozenFood;
    }

    public JsonElement getMeatFood() {
        return mMeat;
    }

    public void setMeat(JsonElement mMeat) {
        this.mMeat = mMeat;
    }

    public JsonElement getCookingMethodesCapabilityData() {
        return mCookingMethodes;
    }

    public void setmCookingMethodes(JsonElement mCookingMethodes) {
        this.mCookingMethodes = mCookingMethodes;
    }

    public JsonElement getmAssistedMethodesCapabilityData() {
        return mAssistedCooking;
    }

    public void setmAssistedMethodes(JsonElement mAssistedCooking) {
        this.mAssistedCooking = mAssistedCooking;
    }

    public void setmSettingsCapabilityData(JsonElement mSettingsCapabilityData) {
        this.mSettingsCapabilityData = mSettingsCapabilityData;
    }

    public JsonElement getmModeQuantityCapabilityData() {
        return mModeQuantityCapabilityData;
    }

    public void setmModeQuantityCapabilityData(JsonElement mModeQuantityCapabilityData) {
        this.mModeQuantityCapabilityData = mModeQuantityCapabilityData;
    }

    public JsonElement getmKitchenTimerTimeRangeCapabilityData() {
        return mKitchenTimerTimeRangeCapabilityData;
    }

    public void setmKitchenTimerTimeRangeCapabilityData(JsonElement mKitchenTimerTimeRangeCapabilityData) {
        this.mKitchenTimerTimeRangeCapabilityData = mKitchenTimerTimeRangeCapabilityData;
    }

    public JsonElement getFaultCodes() {
        return faultCodes;
    }

    public void setFaultCodes(JsonElement faultCodes) {
        this.faultCodes = faultCodes;
    }

    public JsonElement getmModeCookTimeCapabilityData() {
        return mModeCookTimeCapabilityData;
    }

    public void setmModeCookTimeCapabilityData(JsonElement mModeCookTimeCapabilityData) {
        this.mModeCookTimeCapabilityData = mModeCookTimeCapabilityData;
    }

    public JsonElement getmModeTemperatureCapabilityData() {
        return mModeTemperatureCapabilityData;
    }

    public void setmModeTemperatureCapabilityData(JsonElement mModeTemperatureCapabilityData) {
        this.mModeTemperatureCapabilityData = mModeTemperatureCapabilityData;
    }



    /**
     * Returns the raw "GlobalGoverningStates" tree, or null when the key was absent.
     */
    public JsonElement getGlobalGoverningStates() {
        return GlobalGoverningStates;
    }

    public void setGlobalGoverningStates(JsonElement globalGoverningStates) {
        GlobalGoverningStates = globalGoverningStates;
    }

    public JsonElement getPostCycles() {
        return postCycles;
    }

    public void setPostCycles(JsonElement postCycles) {
        this.postCycles = postCycles;
    }

    /**
     * Returns the typed threshold list as stored: null when the key was absent, and an empty list
     * for an empty JSON array.
     */
    public List<NestThermostatTemperatureRuleset> getThermostatControlTemperatureThresholdsList() {
        return thermostatControlTemperatureThresholdsList;
    }

    public void setThermostatControlTemperatureThresholdsList(List<NestThermostatTemperatureRuleset> thermostatControlTemperatureThresholdsList) {
        this.thermostatControlTemperatureThresholdsList = thermostatControlTemperatureThresholdsList;
    }

    public JsonElement getTemperatureLabels() {
        return temperatureLabels;
    }

    public void setTemperatureLabels(JsonElement temperatureLabels) {
        this.temperatureLabels = temperatureLabels;
    }

    public JsonElement getTemperatures() {
        return temperatures;
    }

    public void setTemperatures(JsonElement temperatures) {
        this.temperatures = temperatures;
    }

    public JsonElement getCapabilityAdjustmentsData() {
        return capabilityAdjustmentsData;
    }

    public void setCapabilityAdjustmentsData(JsonElement capabilityAdjustmentsData) {
        this.capabilityAdjustmentsData = capabilityAdjustmentsData;
    }


    /**
     * Returns the raw "CapabilityUnits" tree; the field is declared just below its accessors.
     */
    public JsonElement getCapabilityUnits() {
        return capabilityUnits;
    }

    public void setCapabilityUnits(JsonElement capabilityUnits) {
        this.capabilityUnits = capabilityUnits;
    }

    @Expose
    @SerializedName("CapabilityUnits")
    private JsonElement capabilityUnits;


    public JsonElement getCycleSupportAdjustments() {
        return cycleSupportAdjustments;
    }

    public void setCycleSupportAdjustments(JsonElement cycleSupportAdjustments) {
        this.cycleSupportAdjustments = cycleSupportAdjustments;
    }


    public JsonElement getKeepWarmHoldTemp() {
        return mKeepWarmHoldTemp;
    }

    public void setKeepWarmHoldTemp(JsonElement keepWarmHoldTemp) {
        this.mKeepWarmHoldTemp = keepWarmHoldTemp;
    }

    /**
     * Returns the same field as getMcycles.
     */
    public JsonElement getCycles() {
        return mcycles;
    }

    public JsonElement getComboCycles() {
        return mComboCycles;
    }

    public void setComboCycles(JsonElement comboCycles) {
        this.mComboCycles = comboCycles;
    }

    public JsonElement getComboCyclesSelect() {
        return mComboCyclesSelect;
    }

    public void setComboCyclesSelect(JsonElement comboCyclesSelect) {
        this.mComboCyclesSelect = comboCyclesSelect;
    }

    public void setMcycles(JsonElement mcycles) {
        this.mcycles = mcycles;
    }

    public JsonElement getMcycles() {
        return mcycles;
    }

    /**
     * Typed oven section returned by getOvenUpperCavity at the top of the class; this class gives
     * it no setter.
     */
    @Expose
    @SerializedName("OvenUpperCavity")
    private OvenUpperCavity ovenUpperCavity;

    /**
     * JsonElement is not Serializable, so a capability is written as its GsonSerializedForm.
     */
    private Object writeReplace() {
        // Java serialization calls this before writing and puts the returned object in the stream
        // in place of this one. Because the method is private, it applies to Capability itself and
        // not to subclasses.
        return new GsonSerializedForm(this);
    }

    /**
     * Groups washer and dryer tip data: two WhatToHowTo entries under "WasherCycle" and
     * "DryerCycle", and one NotCompatibleDryCycle. As a non-static inner class, any instance made
     * with new needs an enclosing Capability.
     */
    public class WorryFreeTipObject {
        @Expose
        @SerializedName("DryerCycle")
        public WhatToHowTo mDryerCycle;
        @Expose
        @SerializedName("NotCompatibleDryCycle")
        public NotCompatibleDryCycle mNotCompatibleDryCycle;
        @Expose
        @SerializedName("WasherCycle")
        public WhatToHowTo mWasherCycle;

        public NotCompatibleDryCycle getmNotCompatibleDryCycle() {
            return mNotCompatibleDryCycle;
        }

        public void setmNotCompatibleDryCycle(NotCompatibleDryCycle mNotCompatibleDryCycle) {
            this.mNotCompatibleDryCycle = mNotCompatibleDryCycle;
        }

        public WhatToHowTo getmWasherCycle() {
            return mWasherCycle;
        }

        public void setmWasherCycle(WhatToHowTo mWasherCycle) {
            this.mWasherCycle = mWasherCycle;
        }

        public WhatToHowTo getmDryerCycle() {
            return mDryerCycle;
        }

        public void setmDryerCycle(WhatToHowTo mDryerCycle) {
            this.mDryerCycle = mDryerCycle;
        }

        /**
         * Holds one "WhatToHowTo" string, while NotCompatibleDryCycle reads the same key as a list
         * of strings. It is nested inside WorryFreeTipObject, so creating one with new needs an
         * enclosing instance of that class.
         */
        public class WhatToHowTo {
            @Expose
            @SerializedName("WhatToHowTo")
            public String mWhatToHowTo;
        }
    }

    /**
     * Pairs a numeric WorryFreeID with a list of what-to and how-to strings. It is an inner class
     * of Capability rather than of WorryFreeTipObject, even though WorryFreeTipObject holds one.
     */
    public class NotCompatibleDryCycle {
        /**
         * Starts at 0 when the object is built with new, and stays 0 until a setter or Gson
         * assigns it.
         */
        @Expose
        @SerializedName("WorryFreeID")
        public int worryFreeID = 0;

        /**
         * Returns the stored list itself, so a caller that adds to it changes this object.
         */
        public ArrayList<String> getWhatToHowToList() {
            return whatToHowToList;
        }

        public void setWhatToHowToList(ArrayList<String> whatToHowToList) {
            this.whatToHowToList = whatToHowToList;
        }

        /**
         * Starts as an empty list when the object is built with new, so the getter returns a
         * non-null list until the setter or Gson replaces it.
         */
        @Expose
        @SerializedName("WhatToHowTo")
        public ArrayList<String> whatToHowToList = new ArrayList<>();

        public int getWorryFreeID() {
            return worryFreeID;
        }

        public void setWorryFreeID(int worryFreeID) {
            this.worryFreeID = worryFreeID;
        }
    }
}
