/*
 * Holds a rule set parsed from JSON by Gson. Each field maps one JSON key to a typed object, a
 * list of tips or a raw JsonElement tree. Most nested types share one shape: a "State" map from a
 * string key to CycleNames entries. The class is Java-serializable. writeObject and readObject
 * handle the three JsonElement fields by writing them as JSON strings after the default fields and
 * parsing them back in the same order. Getters and setters pass references straight through
 * without copying.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.LimitedCycle;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.Mwocavity;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RemoteControlOff;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RemoteControlOn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class RuleSet implements Serializable {

    /**
     * Filled from a JSON array under "SmartTip". A missing key leaves the list null, so callers
     * must check for null before iterating.
     */
    @SerializedName("SmartTip")
    @Expose
    private ArrayList<SmartTipObject> smartTip;
    @SerializedName("LimitedCycle")
    @Expose
    private LimitedCycle mLimitedCycle;

    /**
     * Temperatures, CapabilityAdjustments and TemperatureLabels are kept as raw JsonElement trees,
     * so any JSON shape is accepted here and interpreted elsewhere. These are the three fields
     * that writeObject takes out of default serialization.
     */
    @Expose
    @SerializedName("Temperatures")
    private JsonElement temperatures;

    @Expose
    @SerializedName("CapabilityAdjustments")
    private JsonElement capabilityAdjustments;

    @Expose
    @SerializedName("TemperatureLabels")
    private JsonElement temperatureLabels;

    @SerializedName("CompartmentStartPauseAllowed")
    @Expose
    private CompartmentStartPauseAllowed mCompartmentStartPauseAllowed;

    /**
     * Uses the shared Compartment type, so the JSON under this key must hold a "State" object
     * whose values parse as CycleNames.
     */
    @SerializedName("CompartmentDelayStartAllowed")
    @Expose
    private Compartment mCompartmentDelayStartAllowed;

    @SerializedName("CompartmentDownloadEnabled")
    @Expose
    private Compartment CompartmentDownloadEnabled;

    @SerializedName("CompartmentLoadFreshEnabled")
    @Expose
    private Compartment CompartmentLoadFreshEnabled;

    @SerializedName("CompartmentPostCycleEnabled")
    @Expose
    private Compartment CompartmentPostCycleEnabled;

    @SerializedName("CompartmentWrinkleRelease")
    @Expose
    private Compartment CompartmentWrinkleRelease;

    @SerializedName("Idle")
    @Expose
    private Compartment idle;



    @SerializedName("CycleDelayStartAllowed")
    @Expose
    private CycleDelayStartAllowed mCycleDelayStartAllowed;

    @SerializedName("CycleStartPauseAllowed")
    @Expose
    private CycleStartPauseAllowed mCycleStartPauseAllowed;

    @SerializedName("CycleWrinkleRelease")
    @Expose
    private CycleWrinkleRelease mCycleWrinkleRelease;


    @SerializedName("EnergyHistory")
    @Expose
    private HistoryRequestBody mEnergyHistory;

    @SerializedName("FaultCodeHistory")
    @Expose
    private HistoryRequestBody mFaultCodeHistory;

    @SerializedName("CycleHistory")
    @Expose
    private HistoryRequestBody mCycleHistory;

    @SerializedName("CycleHistory-LowerCavity")
    @Expose
    private HistoryRequestBody mCycleHistoryLowerCavity;

    @SerializedName("CycleHistory-UpperCavity")
    @Expose
    private HistoryRequestBody mCycleHistoryUpperCavity;

    @SerializedName("CycleHistory-Microwave")
    @Expose
    private HistoryRequestBody mCycleHistoryMicrowave;


    @SerializedName("RemoteControlOff")
    @Expose
    private RemoteControlOff remoteControlOff;

    @SerializedName("RemoteControlOn")
    @Expose
    private RemoteControlOn remoteControlOn;

    /**
     * Gson matches key names case-sensitively, so this lowercase key must appear exactly as
     * written, unlike the capitalised keys above.
     */
    @SerializedName("mwocavity")
    @Expose
    private Mwocavity mwocavity;


    /**
     * Returns the stored tree itself, so changing it changes this RuleSet and also what
     * writeObject later serializes.
     */
    public JsonElement getCapabilityAdjustments() {
        return capabilityAdjustments;
    }

    public void setCapabilityAdjustments(JsonElement capabilityAdjustments) {
        this.capabilityAdjustments = capabilityAdjustments;
    }

    public JsonElement getTemperatures() {
        return temperatures;
    }

    public void setTemperatures(JsonElement temperatures) {
        this.temperatures = temperatures;
    }
    public JsonElement getTemperatureLabels() {
        return temperatureLabels;
    }

    public void setTemperatureLabels(JsonElement temperatureLabels) {
        this.temperatureLabels = temperatureLabels;
    }

    public LimitedCycle getmLimitedCycle() {
        return mLimitedCycle;
    }

    public void setmLimitedCycle(LimitedCycle mLimitedCycle) {
        this.mLimitedCycle = mLimitedCycle;
    }

    public void setIdle(Compartment idle) {
        this.idle = idle;
    }

    public CycleStartPauseAllowed getCycleStartPauseAllowed() {
        return mCycleStartPauseAllowed;
    }

    public void setCycleStartPauseAllowed(CycleStartPauseAllowed cycleStartPauseAllowed) {
        this.mCycleStartPauseAllowed = cycleStartPauseAllowed;
    }

    public CycleDelayStartAllowed getCycleDelayStartAllowed() {
        return mCycleDelayStartAllowed;
    }

    public void setCycleDelayStartAllowed(CycleDelayStartAllowed cycleDelayStartAllowed) {
        this.mCycleDelayStartAllowed = cycleDelayStartAllowed;
    }

    public CycleWrinkleRelease getCycleWrinkleRelease() {
        return mCycleWrinkleRelease;
    }

    public void setCycleWrinkleRelease(CycleWrinkleRelease cycleWrinkleRelease) {
        this.mCycleWrinkleRelease = cycleWrinkleRelease;
    }

    public CompartmentStartPauseAllowed getCompartmentStartPauseAllowed() {
        return mCompartmentStartPauseAllowed;
    }

    public void setCompartmentStartPauseAllowed(CompartmentStartPauseAllowed compartmentStartPauseAllowed) {
        this.mCompartmentStartPauseAllowed = compartmentStartPauseAllowed;
    }

    public Compartment getCompartmentDelayStartAllowed() {
        return mCompartmentDelayStartAllowed;
    }

    public void setCompartmentDelayStartAllowed(Compartment compartmentDelayStartAllowed) {
        this.mCompartmentDelayStartAllowed = compartmentDelayStartAllowed;
    }

    public Compartment getCompartmentWrinkleRelease() {
        return CompartmentWrinkleRelease;
    }

    public void setCompartmentWrinkleRelease(Compartment compartmentWrinkleRelease) {
        CompartmentWrinkleRelease = compartmentWrinkleRelease;
    }
    public Compartment getCompartmentDownloadEnabled() {
        return CompartmentDownloadEnabled;
    }

    public void setCompartmentDownloadEnabled(Compartment compartmentDownloadEnabled) {
        CompartmentDownloadEnabled = compartmentDownloadEnabled;
    }

    public Compartment getCompartmentLoadFreshEnabled() {
        return CompartmentLoadFreshEnabled;
    }

    public void setCompartmentLoadFreshEnabled(Compartment compartmentLoadFreshEnabled) {
        CompartmentLoadFreshEnabled = compartmentLoadFreshEnabled;
    }

    public Compartment getCompartmentPostCycleEnabled() {
        return CompartmentPostCycleEnabled;
    }

    public void setCompartmentPostCycleEnabled(Compartment compartmentPostCycleEnabled) {
        CompartmentPostCycleEnabled = compartmentPostCycleEnabled;
    }

    public HistoryRequestBody getmEnergyHistory() {
        return mEnergyHistory;
    }

    public void setmEnergyHistory(HistoryRequestBody mEnergyHistory) {
        this.mEnergyHistory = mEnergyHistory;
    }

    public HistoryRequestBody getmFaultCodeHistory() {
        return mFaultCodeHistory;
    }

    public void setmFaultCodeHistory(HistoryRequestBody mFaultCodeHistory) {
        this.mFaultCodeHistory = mFaultCodeHistory;
    }

    public HistoryRequestBody getmCycleHistory() {
        return mCycleHistory;
    }

    public void setmCycleHistory(HistoryRequestBody mCycleHistory) {
        this.mCycleHistory = mCycleHistory;
    }

    public HistoryRequestBody getCycleHistoryLowerCavity() {
        return mCycleHistoryLowerCavity;
    }

    public void setCycleHistoryLowerCavity(HistoryRequestBody mCycleHistoryLowerCavity) {
        this.mCycleHistoryLowerCavity = mCycleHistoryLowerCavity;
    }

    public HistoryRequestBody getCycleHistoryUpperCavity() {
        return mCycleHistoryUpperCavity;
    }

    public void setCycleHistoryUpperCavity(HistoryRequestBody mCycleHistoryUpperCavity) {
        this.mCycleHistoryUpperCavity = mCycleHistoryUpperCavity;
    }

    public HistoryRequestBody getCycleHistoryMicrowave() {
        return mCycleHistoryMicrowave;
    }

    public void setCycleHistoryMicrowave(HistoryRequestBody mCycleHistoryMicrowave) {
        this.mCycleHistoryMicrowave = mCycleHistoryMicrowave;
    }

    public RemoteControlOff getRemoteControlOff() {
        return remoteControlOff;
    }

    public void setRemoteControlOff(RemoteControlOff remoteControlOff) {
        this.remoteControlOff = remoteControlOff;
    }

    public RemoteControlOn getRemoteControlOn() {
        return remoteControlOn;
    }

    public void setRemoteControlOn(RemoteControlOn remoteControlOn) {
        this.remoteControlOn = remoteControlOn;
    }

    public Mwocavity getMwocavity() {
        return mwocavity;
    }

    public void setMwocavity(Mwocavity mwocavity) {
        this.mwocavity = mwocavity;
    }

    /**
     * Returns the held list, not a copy, so callers that add or remove tips change this RuleSet.
     */
    public ArrayList<SmartTipObject> getSmartTip() {
        return smartTip;
    }

    public void setSmartTip(ArrayList<SmartTipObject> smartTip) {
        this.smartTip = smartTip;
    }

    /**
     * Called by ObjectOutputStream during serialization. The three JsonElement fields are cleared
     * so that defaultWriteObject writes them as null. They are then restored in finally, so this
     * object is left intact even if the default write throws. Each value's JSON text is written
     * afterwards as a separate String object, and a null element is written as a null object.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonElement t = temperatures, c = capabilityAdjustments, l = temperatureLabels;
        temperatures = capabilityAdjustments = temperatureLabels = null;
        try {
            out.defaultWriteObject();
        } finally {
            temperatures = t;
            capabilityAdjustments = c;
            temperatureLabels = l;
        }
        // The order must match readObject: temperatures, then capability adjustments, then labels.
        // Changing the order on only one side puts each value into the wrong field.
        out.writeObject(toJsonText(t));
        out.writeObject(toJsonText(c));
        out.writeObject(toJsonText(l));
    }

    /**
     * defaultReadObject restores every other field and leaves the three JSON fields null, as they
     * were written. Each following object is then parsed back. For example, a temperatures tree
     * {"a":1} was written as the string {"a":1} and is parsed into an equal JsonObject.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // If the stream ends after one or two of the values, the fields already assigned keep
        // their parsed values and the rest keep what defaultReadObject set. Any exception other
        // than OptionalDataException propagates to the caller.
        try {
            temperatures = fromJsonText(in.readObject());
            capabilityAdjustments = fromJsonText(in.readObject());
            temperatureLabels = fromJsonText(in.readObject());
        } catch (OptionalDataException e) {
            // streams that carry no JSON text after the fields leave these values as read
        }
    }

    /**
     * A Java null becomes a null String, while a JsonNull element becomes the text null. This
     * keeps the two apart on reading: a null object reads back as null, and the text null parses
     * back to JsonNull.
     */
    private static String toJsonText(JsonElement element) {
        return element == null ? null : element.toString();
    }

    /**
     * The cast expects each stored object to be the String that toJsonText wrote. Malformed text
     * raises Gson's parse exception, which readObject does not catch.
     */
    private static JsonElement fromJsonText(Object text) {
        return text == null ? null : new JsonParser().parse((String) text);
    }

    /**
     * A non-static inner class, so an instance created with new is bound to an enclosing RuleSet,
     * and Java serialization of that instance also writes the enclosing RuleSet. The "State" map
     * goes from a string key to the CycleNames values for that key.
     */
    public class Compartment implements Serializable {
        @Expose
        @SerializedName("State")
        HashMap<String, CycleNames> allowedStates;

        public HashMap<String, CycleNames> getAllowedStates() {
            return allowedStates;
        }

        public void setAllowedStates(HashMap<String, CycleNames> allowedStates) {
            this.allowedStates = allowedStates;
        }
    }

    /**
     * Holds one map entry's values: two string lists and two Boolean flags. Boolean rather than
     * boolean lets a missing key stay null, distinct from an explicit false.
     */
    public class CycleNames implements Serializable {


        /**
         * Gson reads this list from either "Compartment_State" or "ApplianceStateCode". If both
         * are present, the one appearing last wins. On output it always writes
         * "Compartment_State".
         */
        @SerializedName(value = "Compartment_State", alternate = {"ApplianceStateCode"})
        @Expose
        private java.util.List<String> compartmentState = null;
        @SerializedName("Cavity_CycleStatusMachineState")
        @Expose
        private java.util.List<String> machineState = null;
        /**
         * Read from either key name in the same way, and written back under
         * "Appliance_RemoteControlEnabled".
         */
        @Expose
        @SerializedName(value = "Appliance_RemoteControlEnabled", alternate = {"RemoteControlStatus"})
        private Boolean applianceRemoteControlEnabled;
        @Expose
        @SerializedName("Online")
        private Boolean online;

        public java.util.List<String> getCompartmentState() {
            return compartmentState;
        }

        public void setCompartmentState(java.util.List<String> compartmentState) {
            this.compartmentState = compartmentState;
        }

        public java.util.List<String> getMachineState() {
            return machineState;
        }

        public void setMachineState(java.util.List<String> machineState) {
            this.machineState = machineState;
        }

        public Boolean getApplianceRemoteControlEnabled() {
            return applianceRemoteControlEnabled;
        }

        public void setApplianceRemoteControlEnabled(Boolean applianceRemoteControlEnabled) {
            this.applianceRemoteControlEnabled = applianceRemoteControlEnabled;
        }

        public Boolean getOnline() {
            return online;
        }

        public void setOnline(Boolean online) {
            this.online = online;
        }
    }//CycleNames

    /**
     * Same shape and parsing as Compartment, held under a separate type.
     */
    public class CompartmentStartPauseAllowed implements Serializable {

        @SerializedName("State")
        @Expose
        HashMap<String, CycleNames> allowedStates;

        public HashMap<String, CycleNames> getAllowedStates() {
            return allowedStates;
        }

        public void setAllowedStates(HashMap<String, CycleNames> allowedStates) {
            this.allowedStates = allowedStates;
        }

    }

    /**
     * As in every State holder here, the map is package-private and is exposed by reference
     * through its getter and setter.
     */
    public class CycleWrinkleRelease implements Serializable {
        @SerializedName("State")
        @Expose
        HashMap<String, CycleNames> allowedStates;

        public HashMap<String, CycleNames> getAllowedStates() {
            return allowedStates;
        }

        public void setAllowedStates(HashMap<String, CycleNames> allowedStates) {
            this.allowedStates = allowedStates;
        }
    }

    public class CycleDelayStartAllowed implements Serializable {

        @SerializedName("State")
        @Expose
        HashMap<String, CycleNames> allowedStates;

        public HashMap<String, CycleNames> getAllowedStates() {
            return allowedStates;
        }

        public void setAllowedStates(HashMap<String, CycleNames> allowedStates) {
            this.allowedStates = allowedStates;
        }

    }

    public class CycleStartPauseAllowed implements Serializable {
        @SerializedName("State")
        @Expose
        HashMap<String, CycleNames> allowedStates;

        public HashMap<String, CycleNames> getAllowedStates() {
            return allowedStates;
        }

        public void setAllowedStates(HashMap<String, CycleNames> allowedStates) {
            this.allowedStates = allowedStates;
        }

    }

    /**
     * Same "State" map shape as Compartment.
     */
    public class CompartmentDelayStartAllowed {

        @SerializedName("State")
        @Expose
        HashMap<String, CycleNames> allowedStates;

        public HashMap<String, CycleNames> getAllowedStates() {
            return allowedStates;
        }

        public void setAllowedStates(HashMap<String, CycleNames> allowedStates) {
            this.allowedStates = allowedStates;
        }
    }

    /**
     * Holds a tip id, cycle ids and cycle counts as int arrays, month strings and raw JsonElement
     * modifiers. The initializers give 0 and empty arrays to instances built through the
     * constructor. The two lists have no initializer and start null.
     */
    public class SmartTipObject {

        @SerializedName("TipId")
        @Expose
        public int tipId = 0;
        /**
         * The key is singular, but Gson expects a JSON array for an int[] field. A single bare
         * number under "CycleId" makes parsing fail.
         */
        @SerializedName("CycleId")
        @Expose
        public int[] cycleIds = new int[0];

        /**
         * This getter and its setter sit above the cycleCount field they access. Java allows a
         * method body to use a field declared later in the class.
         */
        public int[] getCycleCount() {
            return cycleCount;
        }

        public void setCycleCount(int[] cycleCount) {
            this.cycleCount = cycleCount;
        }

        @SerializedName("CycleCount")
        @Expose
        public int[] cycleCount = new int[0];

        @SerializedName("ApplicableMonths")
        @Expose
        public ArrayList<String> applicableMonths;

        /**
         * Each modifier is kept as an unparsed JsonElement, so entries can have any JSON shape.
         */
        @SerializedName("Modifier")
        @Expose
        public ArrayList<JsonElement> modifier;


        public int getTipId() {
            return tipId;
        }

        public void setTipId(int tipId) {
            this.tipId = tipId;
        }

        public int[] getCycleIds() {
            return cycleIds;
        }

        public void setCycleIds(int[] cycleIds) {
            this.cycleIds = cycleIds;
        }

        public ArrayList<JsonElement> getModifier() {
            return modifier;
        }

        public void setModifier(ArrayList<JsonElement> modifier) {
            this.modifier = modifier;
        }

        public ArrayList<String> getApplicableMonths() {
            return applicableMonths;
        }

        public void setApplicableMonths(ArrayList<String> applicableMonths) {
            this.applicableMonths = applicableMonths;
        }

    }
}
