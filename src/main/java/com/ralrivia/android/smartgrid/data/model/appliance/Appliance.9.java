package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Base for appliance models. The capability parsers below read only the first Capability, and they
 * return partial or empty results rather than throwing.
 */
public abstract class Appliance implements Serializable {

    /**
     * Collects the values of the Mwo attribute whose name matches setMode, ignoring case, and
     * skips "Idle". Path:
     * EntityCapability.Settings[1].Enumerations[0].XCat_ConfigSetApplianceCapability.Entities.Mwo.Attributes.
     */
    public LinkedList<String> getIncludeCyclesList(final String setMode) {
        final LinkedList<String> enumCycle = new LinkedList<>();
        try {
            List<Capability> caps = getDdmResponse().getPersonality().getCapability();
            if (caps == null || caps.size()<= 0) {
                return enumCycle;
            }
            // Any capabilities after the first are ignored.
            final Capability capability = caps.get(0);
            if (capability.getmSettingsCapabilityData() != null) {

                if (capability.getmSettingsCapabilityData().getAsJsonObject().has("EntityCapability")) {
                    JsonObject json = capability.getmSettingsCapabilityData()
                            .getAsJsonObject().get("EntityCapability").getAsJsonObject();
                    if (json != null && json.get("Settings").getAsJsonArray().size() > 0) {
                        // Enumerations are read from the second Settings entry (index 1), not the
                        // first.
                        if (json.getAsJsonObject().get("Settings").getAsJsonArray().get(1).getAsJsonObject().has("Enumerations")) {
                            JsonArray attributes = json.get("Settings").getAsJsonArray().get(1).
                                    getAsJsonObject().get("Enumerations").getAsJsonArray();
                            if (attributes != null && attributes.size() > 0) {
                                JsonObject json2 = attributes.get(0).getAsJsonObject().get("XCat_ConfigSetApplianceCapability")
                                        .getAsJsonObject();
                                if (json2 != null) {
                                    JsonObject entitiesJsonObject = json2.get("Entities").getAsJsonObject();
                                    if (entitiesJsonObject.has("Mwo")) {
                                        JsonObject upperCavityJsonObj = entitiesJsonObject.get("Mwo").getAsJsonObject().get("Attributes").getAsJsonObject();
                                        // Every attribute is scanned. Names that differ only in
                                        // case all match setMode, and their values are appended in
                                        // iteration order.
                                        for (final Object o : upperCavityJsonObj.entrySet()) {
                                            final Map.Entry pairs = (Map.Entry) o;
                                            final String key = (String) pairs.getKey();
                                            final JsonArray array = ((JsonElement) pairs.getValue()).getAsJsonArray();
                                            if (key.equalsIgnoreCase(setMode) && array != null) {
                                                // collect every mode of the matching attribute except Idle
                                                for (int setModeIndex = 0; setModeIndex < array.size(); setModeIndex++) {
                                                    if (!array.get(setModeIndex).getAsString().equalsIgnoreCase("Idle")) {
                                                        enumCycle.add(array.get(setModeIndex).getAsString());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception exp) {
            // A missing member or a wrong JSON type ends parsing here. Values already collected
            // are still returned.
            exp.printStackTrace();
        }

        return enumCycle;
    }

    /**
     * Turns each ModeQuantities entry into a one-entry map from its Mwo_ModeSet key to the entry's
     * JSON text. For example, {"Mwo_ModeSetCook":[..]} becomes {"Mwo_ModeSetCook" ->
     * "{\"Mwo_ModeSetCook\":[..]}"}.
     */
    public List<LinkedTreeMap<String, String>> getOvenRelationalModelPortionCycles() {
        List<LinkedTreeMap<String, String>> ovenPortionList = new ArrayList<>();
        try {
            List<Capability> caps = getDdmResponse().getPersonality().getCapability();
            if (caps == null || caps.size()<= 0) {
                return ovenPortionList;
            }
            final Capability capability = caps.get(0);
            if (capability.getmModeQuantityCapabilityData() != null) {

                if (capability.getmModeQuantityCapabilityData().getAsJsonObject().has("EntityCapability")) {
                    JsonObject json = capability.getmModeQuantityCapabilityData()
                            .getAsJsonObject().get("EntityCapability").getAsJsonObject();
                    if (json != null && json.getAsJsonObject().has("ModeQuantities") && json.get("ModeQuantities").getAsJsonArray().size() > 0) {

                        JsonArray modeQuantitiesArray = json.get("ModeQuantities").getAsJsonArray();

                        for (int i = 0; i < modeQuantitiesArray.size(); i++) {
                            LinkedTreeMap<String, String> portionList = new LinkedTreeMap<>();

                            // keyed by the first key that names a Mwo_ModeSet, or "" if none
                            String setModeName = "";
                            // Re-serialised so that org.json can walk the keys. The same text is
                            // stored as the map value.
                            String cycle = modeQuantitiesArray.get(i).getAsJsonObject().toString();
                            try {
                                JSONObject jsObject = new JSONObject(cycle);
                                Iterator<String> keys = jsObject.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // This is a substring test, so any key containing Mwo_ModeSet
                                    // qualifies, and the first one found wins.
                                    if (key.contains("Mwo_ModeSet")) {
                                        setModeName = key;
                                        break;
                                    }
                                }

                            } catch (Exception e) {
                                // A parse failure still adds the entry, keyed by "".
                                e.printStackTrace();
                            }
                            // Entries with no matching key are all keyed by "". The list keeps one
                            // map per entry, so those entries do not overwrite each other.
                            portionList.put(setModeName, cycle);

                            ovenPortionList.add(portionList);
                        }
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return ovenPortionList;
    }

    /**
     * Each ModeTimes entry's "Name" value names the key that holds its cycle list. Those lists are
     * concatenated in entry order.
     */
    public List<OvenCycles> getOvenRelationalModelTimeCycles() {
        List<OvenCycles> ovenCyclesList = new ArrayList<>();
        List<OvenCycles> cycle;
        try {
            LinkedTreeMap<String, Object> getEntityList = this.getMachineAttributeString("Relational", "CapabilityModeTimes", "");
            LinkedTreeMap<String,List<LinkedTreeMap<String,Object>>> modeTimes = (LinkedTreeMap<String, List<LinkedTreeMap<String, Object>>>) getEntityList.get("EntityCapability");
            // Returns null, not an empty list, when EntityCapability is absent. Callers must
            // handle both.
            if (modeTimes == null) {
                return null;
            }
            List<LinkedTreeMap<String, Object>> list = modeTimes.get("ModeTimes");

            if (list == null || list.isEmpty()) {
                return ovenCyclesList;
            }

            for (int i = 0; i < list.size(); i++) {
                String setModeName = (String) list.get(i).get("Name");
                if (list.get(i).containsKey(setModeName)) {
                    getEntityList = this.getMachineAttributeString("Relational", "CapabilityModeTimes", "");
                    modeTimes = (LinkedTreeMap<String, List<LinkedTreeMap<String, Object>>>) getEntityList.get("EntityCapability");
                    list = modeTimes.get("ModeTimes");
                    List<?> cycleSetModes = (List<?>) list.get(i).get(setModeName);
                    // A Gson round trip turns the generic maps into OvenCycles. The TypeToken
                    // supplies the element type that erasure drops.
                    JsonArray infoCycle = new Gson().toJsonTree(cycleSetModes).getAsJsonArray();
                    Type listType = new TypeToken<List<OvenCycles>>() {
                    }.getType();
                    cycle = new Gson().fromJson(infoCycle, listType);
                    ovenCyclesList.addAll(cycle);
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return ovenCyclesList;
    }

    /**
     * Same keying as getOvenRelationalModelPortionCycles, but reads the MicrowaveCavity array
     * inside ModeCookTime's ModeTimes.
     */
    public List<LinkedTreeMap<String, String>> getMicrowaveRelationalModelTimeCycles() {
        List<LinkedTreeMap<String, String>> microwavePortionList = new ArrayList<>();
        try {
            List<Capability> caps = getDdmResponse().getPersonality().getCapability();
            if (caps == null || caps.size()<= 0) {
                return microwavePortionList;
            }
            final Capability capability = caps.get(0);
            if (capability.getmModeCookTimeCapabilityData() != null) {

                if (capability.getmModeCookTimeCapabilityData().getAsJsonObject().has("EntityCapability")) {
                    JsonObject json = capability.getmModeCookTimeCapabilityData()
                            .getAsJsonObject().get("EntityCapability").getAsJsonObject();
                    if (json != null && json.get("ModeTimes").getAsJsonArray().size() > 0) {

                        JsonArray modeTimeArray = json.getAsJsonObject().get("ModeTimes").getAsJsonArray();
                        JsonArray modeQuantitiesArray = null;

                        // There is no break, so the last ModeTimes entry with a MicrowaveCavity
                        // supplies the array.
                        for (int j=0; j<modeTimeArray.size(); j++) {
                            if(modeTimeArray.get(j).getAsJsonObject().has("MicrowaveCavity")){
                                modeQuantitiesArray = modeTimeArray.get(j).getAsJsonObject().get("MicrowaveCavity").getAsJsonArray();
                            }
                        }


                        for (int i = 0; i < modeQuantitiesArray.size(); i++) {
                            LinkedTreeMap<String, String> portionList = new LinkedTreeMap<>();

                            String setModeName = "";
                            String cycle = modeQuantitiesArray.get(i).getAsJsonObject().toString();
                            try {
                                JSONObject jsObject = new JSONObject(cycle);
                                Iterator<String> keys = jsObject.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    if (key.contains("Mwo_ModeSet")) {
                                        setModeName = key;
                                        break;
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            portionList.put(setModeName, cycle);

                            microwavePortionList.add(portionList);
                        }
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return microwavePortionList;
    }

    /**
     * Only "OvenUpperCavity" uses the upper-cavity parser. Any other name uses the lower-cavity
     * one.
     */
    public List<OvenCycles> getOvenCycles(String cavityName) {
        List<OvenCycles> ovenCyclesList = new ArrayList<>();
        try {
            LinkedHashMap<String, ApplianceDataModel.EnumValue> cpdsCycles = getCyclesList(cavityName);
            if(cpdsCycles == null || cpdsCycles.isEmpty()){
               return ovenCyclesList;
            }
            List<OvenCycles> ovenCycles;
            if(cavityName.equalsIgnoreCase("OvenUpperCavity")) {
                ovenCycles = getOvenCycles(cpdsCycles);
            }else{
                ovenCycles = getOvenCyclesLowerCavity(cpdsCycles);
            }
            if(ovenCycles == null || ovenCycles.isEmpty()) {
                return ovenCyclesList;
            }
            // Capability setting names act as an allow-list. When there are none, every parsed
            // cycle is returned unfiltered.
            List<String> eccCycles = getOvenCycleNamesFromCapabilitySettings(cavityName);
            if(eccCycles == null || eccCycles.isEmpty()) {
                ovenCyclesList.addAll(ovenCycles);
                return ovenCyclesList;
            }
            // get Names from Cycles and compare

            for( OvenCycles ovenCycle :ovenCycles){

                // Filtering only recognises the upper and lower cavity names. For any other
                // cavityName with a non-empty allow-list, the result is empty.
                if(cavityName.equalsIgnoreCase("OvenUpperCavity")) {
                    // List.contains is a case-sensitive exact match, unlike the ignore-case match
                    // in getIncludeCyclesList.
                    if(eccCycles.contains(ovenCycle.getOvenUpperCavityCycleSetmode())) {
                        ovenCyclesList.add(ovenCycle);
                    }
                }else if(cavityName.equalsIgnoreCase("OvenLowerCavity")){
                    if(eccCycles.contains(ovenCycle.getOvenLowerCavityCycleSetmode())) {
                        ovenCyclesList.add(ovenCycle);
                    }
                }
            }
        }catch (Exception exp){
            // Cycles added before the exception are still returned.
            exp.printStackTrace();
        }
        return ovenCyclesList;
    }

}
