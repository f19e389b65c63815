package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycles;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.MachineCycle;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodFanAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodLightAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveIndigoHoodFanAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Base for all appliance types. It reads cycle, mode, unit and temperature tables from the first
 * capability of the DDM personality. Most readers return an empty collection when data is missing
 * or malformed. The class is Serializable, so its fields travel with the instance.
 */
public abstract class Appliance implements Serializable {

    private String defaultStructureId;
    protected ApplianceDataModel mApplianceDataModel;
    /**
     * Built per instance from the runtime subclass, so an Oven tags its logs WPSG:Oven.
     */
    protected String TAG = "WPSG:" + this.getClass().getSimpleName();
    private List<DownloadAndGoCycle> mDownloadMyCycles;
    private List<HistoryMode> mHistoryCycles;
    private List<ConfigList> config;
    private ArrayList<UserNestPreferencesResponse.SaidPreference> mAllAppliancesSettingsList;
    private Integer mLinkedApplianceId;

    public List<MachineCycle> getMachineCycles(Context context) {

        List<MachineCycle> machineCycleArrayList = new ArrayList<>();
        List<Capability> capability = null;

        if (getDdmResponse() != null && getDdmResponse().getPersonality() != null && getDdmResponse().getPersonality().getCapability() != null) {
            capability = getDdmResponse().getPersonality().getCapability();
        }
        // If payload contains recipes
        if (capability != null && capability.size() > 0) {
            // Parse the JSON recipe array
            if (capability.get(0).getmDishCycleOptions() != null && capability.get(0).getmDishCycleOptions().getAsJsonArray().size() > 0) {
                JsonArray recipeArray = capability.get(0).getmDishCycleOptions().getAsJsonArray();

                // LinkedHashMap keeps each recipe's options in their JSON order.
                Type linkedHashMapAttrs = new TypeToken<LinkedHashMap<String, String>>() {
                }.getType();

                for (int i = 0; i <= recipeArray.size() - 1; i++) {
                    MachineCycle mikeRecipeEntity = new MachineCycle();
                    // One options map per recipe. The keys are option names, and the value is true
                    // when the option is on by default.
                    LinkedHashMap<String, Boolean> recipeObjMap = new LinkedHashMap<>();

                    LinkedHashMap<String, String> aMap = new Gson().fromJson(recipeArray.get(i), linkedHashMapAttrs);
                    for (Map.Entry<String, String> m : aMap.entrySet()) {

                        //get the key and make the hash map
                        String key = m.getKey();
                        // The cycle id key names the recipe rather than an option. Its CMS label
                        // key is built from the id, e.g. id Bake gives
                        // Cavity_CycleSetCycleId.EnumValues.Bake.Label.
                        if (key.equalsIgnoreCase("Cavity_CycleSetCycleId")) {
                            //The Cooking Mode is stored in the Cavity_CycleSetCycleId attribute
                            mikeRecipeEntity.setName(m.getValue());
                            mikeRecipeEntity.setCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "Cavity_CycleSetCycleId.EnumValues." + m.getValue() + ".Label", m.getValue()));
                        } else if (m.getValue().equalsIgnoreCase("Enabled") || (m.getValue().isEmpty())) {
                            recipeObjMap.put(key, false);

                        } else if (m.getValue().equalsIgnoreCase("EnabledAndDefault")) {
                            recipeObjMap.put(key, true);
                        }
                        //add the available recipe options to the mike recipe entity in the recipe object
                        mikeRecipeEntity.setOptions(recipeObjMap);
                    }
                    //add the recipe to the recipeList
                    machineCycleArrayList.add(mikeRecipeEntity);
                }
            }
        }
        List<MachineCycle> availableRecipeArrayList = new ArrayList<>();
        Type linkedHashMapCycles = new TypeToken<LinkedHashMap<String, Cycles>>() {
        }.getType();
        capability = null;
        if (getDdmResponse() != null && getDdmResponse().getPersonality() != null && getDdmResponse().getPersonality().getCapability() != null) {
            capability = getDdmResponse().getPersonality().getCapability();
        }

        if (capability != null && capability.size() > 0) {
            JsonElement recipeSubObj = capability.get(0).getCycles();
            LinkedHashMap<String, Cycles> hashMap = new Gson().fromJson(recipeSubObj, linkedHashMapCycles);
            for (Map.Entry<String, Cycles> m : hashMap.entrySet()) {

                //populate recipe object entity
                MachineCycle recipeObjEntity = new MachineCycle();
                //Picking available options
                Map<String, CycleSetting> availableOptions = m.getValue().getAvailableOptions();
                LinkedHashMap<String, Boolean> hashMap2 = new LinkedHashMap<>();
                for (Map.Entry<String, CycleSetting> eachEntry : availableOptions.entrySet()) {
                    // populate available recipe options entry to new hash map
                    hashMap2.put(eachEntry.getKey(), (Boolean) eachEntry.getValue().getDefault());
                }
                //Translate Mode/Cycles name to the CMS table value
                recipeObjEntity.setCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "Cavity_CycleSetCycleId.EnumValues." + m.getValue() + ".Label", m.getKey()));
                recipeObjEntity.setName(m.getKey());
                //set recipe obj options
                recipeObjEntity.setOptions(hashMap2);
                //add recipe to arraylist
                availableRecipeArrayList.add(recipeObjEntity);
            }
        }
        return machineCycleArrayList;
    }


    public List<DownloadAndGoCycle> getDownloadMyCycles() {
        // A missing list yields a new empty list on each call, so items added to that list are not
        // kept.
        if (mDownloadMyCycles == null) {
            return new ArrayList<>();
        }
        return mDownloadMyCycles;
    }

    public List<HistoryMode> getHistoryCycles() {
        // A missing list yields a new empty list on each call, so items added to that list are not
        // kept.
        if (mHistoryCycles == null) {
            return new ArrayList<>();
        }
        return mHistoryCycles;
    }

    public MicrowaveHoodLightAppliance.HoodLightStatus getHoodLightStatus() {
        return MicrowaveHoodLightAppliance.HoodLightStatus.serverValueToHoodLightStatus(
                getEntityAttributeString("Hood", "Hood_OperationSetSurfaceLight", ""));
    }

    public MicrowaveHoodFanAppliance.HoodFanStatus getHoodFanStatus() {
        return MicrowaveHoodFanAppliance.HoodFanStatus.serverValueToHoodFanStatus(
                getEntityAttributeString("Hood", "Hood_OperationSetExhaustFanSpeed", ""));
    }
    public MicrowaveIndigoHoodFanAppliance.HoodFanStatus getHoodFanIndigoStatus() {
        return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.serverValueToHoodFanStatus(
                getEntityAttributeString("Hood", "Hood_OperationSetExhaustFanSpeed", ""));
    }



    public HashMap<String, List<String>> getKosherFriendlyModeCycle() {
        HashMap<String, List<String>> availableCycles = new HashMap<>();
        JsonObject kosherFriendlyModeJsonObject = null;
        // Only microwaves read the KosherFriendlyMode ruleset. Every other category gets an empty
        // map.
        if (getCategory() == ApplianceCategory.MICROWAVE) {
            kosherFriendlyModeJsonObject = mApplianceDataModel.getRulesetMyCreationCyclesAttribute("KosherFriendlyMode");
        }
        if(kosherFriendlyModeJsonObject!=null){
            try {
                for (Map.Entry<String, JsonElement> jsonElementEntry : kosherFriendlyModeJsonObject.entrySet()) {
                    String name = jsonElementEntry.getKey();
                    if (name.startsWith("Mwo.ModeSet")) {
                        List<String> moduleAndTime = new ArrayList<>();
                        JsonArray arr = kosherFriendlyModeJsonObject.getAsJsonArray(name);
                        for (int i = 0; i < arr.size(); i++) {
                            moduleAndTime
                                    .add(kosherFriendlyModeJsonObject.getAsJsonArray(name).get(i).getAsString());
                        }
                        availableCycles.put(name, moduleAndTime);
                    }
                }
            } catch (Exception e) {
                // A malformed entry ends the scan. Modes collected before it are still returned.
                e.printStackTrace();
            }
        }
        return availableCycles;
    }

    public boolean isRunFromAppCycles(String appliancesStatus) {
        // The returned list is never null, so a missing RunFromApp attribute gives an empty list
        // and the method returns false.
        List<String> arrRunFromApp = getDisplayForRulesetConditionAttribute("RunFromApp");
        if (arrRunFromApp != null) {
            for (String s : arrRunFromApp) {
                // The Mwo_ prefix is stripped before the substring test, so Mwo_ModeSetBake
                // matches a label containing ModeSetBake.
                if (s.contains(appliancesStatus.replaceAll("Mwo_", ""))) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    public boolean isAdjustFromAppCycles(String appliancesStatus) {
        List<String> arrRunFromApp = getDisplayForRulesetConditionAttribute("AdjustFromApp");
        if (arrRunFromApp != null) {
            for (String s : arrRunFromApp) {
                if (s.contains(appliancesStatus.replaceAll("Mwo_", ""))) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    public String getWhatsNewForOTAUpdate() {
        return mApplianceDataModel.getOTAWhatsNewLinkRulesetAttribute();
    }

    public HashMap<String, HashMap<String, String>> getAmountUnitsForCycles() {
        HashMap<String, HashMap<String, String>> availableCycles = new HashMap<>();
        try {
            List<Capability> capability = null;
            // The DDM chain is not null-checked. A missing response throws, the outer catch
            // absorbs it, and the result is an empty map.
            capability = getDdmResponse().getPersonality().getCapability();

            if (capability != null && capability.size() > 0) {
                if (capability.get(0).getCapabilityUnits() != null) {
                    if (capability.get(0).getCapabilityUnits().getAsJsonObject().has("Entities")) {
                        if (capability.get(0).getCapabilityUnits().getAsJsonObject().get("Entities").getAsJsonObject().has("Mwo")) {
                            try {
                                for (Map.Entry<String, JsonElement> jsonElementEntry : capability.get(0).getCapabilityUnits().getAsJsonObject()
                                        .get("Entities").getAsJsonObject().get("Mwo").getAsJsonObject().get("Attributes").getAsJsonObject().entrySet()) {
                                    String modeSet = jsonElementEntry.getKey();
                                    if (modeSet.startsWith("ModeSet")) {
                                        HashMap<String, String> adjustments = new HashMap<>();
                                        if (capability.get(0).getCapabilityUnits().getAsJsonObject()
                                                .get("Entities").getAsJsonObject().get("Mwo").getAsJsonObject()
                                                .get("Attributes").getAsJsonObject().getAsJsonObject(modeSet).get(
                                                "EnumValues").isJsonArray()) {
                                            // In the array form, every enum value maps to the
                                            // fixed text "Units", e.g. ["1","2"] becomes {1=Units,
                                            // 2=Units}.
                                            for (Object obj : capability.get(0).getCapabilityUnits().getAsJsonObject()
                                                    .get("Entities").getAsJsonObject().get("Mwo").getAsJsonObject()
                                                    .get("Attributes").getAsJsonObject().getAsJsonObject(modeSet).getAsJsonArray("EnumValues")) {

                                                // toString yields JSON text, so the surrounding
                                                // quotes are removed.
                                                adjustments.put(obj.toString().replace("\"", ""), "Units");

                                            }
                                        } else {
                                            // In the object form, each enum key maps to its own
                                            // Display_Units value. The Gson object is copied into
                                            // org.json here only to iterate its keys.
                                            JSONObject jsonObject = new JSONObject(capability.get(0).getCapabilityUnits().getAsJsonObject()
                                                    .get("Entities").getAsJsonObject().get("Mwo").getAsJsonObject()
                                                    .get("Attributes").getAsJsonObject().getAsJsonObject(modeSet).getAsJsonObject("EnumValues").getAsJsonObject().toString());

                                            Iterator<String> keyItr = jsonObject.keys();
                                            while (keyItr.hasNext()) {
                                                String key = keyItr.next();
                                                adjustments.put(key, capability.get(0).getCapabilityUnits().getAsJsonObject()
                                                        .get("Entities").getAsJsonObject().get("Mwo").getAsJsonObject()
                                                        .get("Attributes").getAsJsonObject().getAsJsonObject(modeSet).getAsJsonObject("EnumValues")
                                                        .getAsJsonObject().getAsJsonObject(key).get("Display_Units").toString().replace("\"", ""));

                                            }
                                        }
                                        availableCycles.put(modeSet, adjustments);
                                    }
                                }
                            } catch (Exception e) {
                                // Mode sets added before a malformed entry stay in the result.
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return availableCycles;
    }

    public List<String> getDisplayForRulesetConditionAttribute(String attributeLabel) {
        List<String> displayCycleLabels = new ArrayList<>();
        try {
            List<Capability> capability = null;
            capability = getDdmResponse().getPersonality().getCapability();
            if (capability != null) {
                // Index 0 is read without a size check. An empty capability list throws inside the
                // try, and the result is an empty list.
                if (capability.get(0).getCapabilityAdjustmentsData() != null) {
                    if (capability.get(0).getCapabilityAdjustmentsData().getAsJsonObject().has(attributeLabel)) {
                        String jsonObjectString = capability.get(0).getCapabilityAdjustmentsData().getAsJsonObject().get(attributeLabel).toString();
                        // Round-tripping through org.json returns string elements without their
                        // JSON quotes, e.g. ["Bake","Roast"] gives Bake and Roast rather than
                        // "Bake" and "Roast".
                        JSONArray jsonObject = new JSONArray(jsonObjectString);
                        for (int i = 0; i < jsonObject.length(); i++) {
                            displayCycleLabels.add(jsonObject.get(i).toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return displayCycleLabels;

    }

    public final Integer getLinkedApplianceId() {
        return mLinkedApplianceId;
    }

    /**
     * Reads the cycle modes available for My Creations from the DDM capability.
     */
    public HashMap<String, List<String>> getMyCreationsCycleModes() {
        HashMap<String, List<String>> availableCyclesModes = new HashMap<String, List<String>>();
        // This line sits outside the try, so a missing DDM response, personality or capability
        // list throws to the caller instead of returning an empty map.
        Capability capability = getDdmResponse().getPersonality().getCapability().get(0);

        if (capability != null) {
            try {
                Iterator<Map.Entry<String, JsonElement>> availablemrcCycleSets = null;
                // Microwaves read AvailableForMyCreations from the adjustments object. Minerva
                // ovens read it from the first element of the microwave-specific adjustments
                // array. Any other model leaves the map empty.
                if (isMicrowave(getDateModelKey())) {
                    JsonElement myCreationPreloadObj = capability.getCapabilityAdjustmentsData();
                    if (myCreationPreloadObj != null) {
                        availablemrcCycleSets = myCreationPreloadObj.getAsJsonObject()
                                .get("AvailableForMyCreations").getAsJsonArray().get(0)
                                .getAsJsonObject().entrySet().iterator();
                    }
                } else if (isMinervaOven(getDateModelKey())) {
                    JsonElement myCreationPrelaodObjectOven = capability.getMicrowaveSpecificAdjustments();
                    if (myCreationPrelaodObjectOven != null) {
                        availablemrcCycleSets = myCreationPrelaodObjectOven.getAsJsonArray().get(0).getAsJsonObject()
                                .get("AvailableForMyCreations").getAsJsonArray().get(0)
                                .getAsJsonObject().entrySet().iterator();
                    }
                }


                if (availablemrcCycleSets != null) {
                    while (availablemrcCycleSets.hasNext()) {
                        Map.Entry<String, JsonElement> pair = (Map.Entry<String, JsonElement>) availablemrcCycleSets
                                .next();
                        String name = pair.getKey();
                        if (name.startsWith("Mwo_ModeSet")) {
                            List<String> moduleAndTime = new ArrayList<String>();
                            // Only the first value of each mode's array is kept, so each list
                            // holds exactly one element.
                            moduleAndTime.add(pair.getValue().getAsJsonArray().get(0).getAsString());
                            availableCyclesModes.put(name, moduleAndTime);
                        }
                    }
                }
            } catch (Exception e) {
                // A missing AvailableForMyCreations key or an empty array throws inside the try.
                // Modes added so far are kept.
                Timber.e(TAG, e.getMessage());
            }


        }
        return availableCyclesModes;
    }


    public List<String> getTurnTableAdjustableCycleModes_Microwave() {
        List<String> tTAdjustableCycleModes = new ArrayList<>();
        try {
            List<Capability> capability = null;
            capability = getDdmResponse().getPersonality().getCapability();
            if (capability != null) {
                try {
                    if (capability != null && capability.size() > 0) {
                        if (capability.get(0).getCapabilityAdjustmentsData() != null) {
                            JsonElement turnTableAdjustableModes = capability.get(0).getCapabilityAdjustmentsData().getAsJsonObject()
                                    .get("TurnTableAdjustableModes").getAsJsonArray().get(0);

                            Iterator<Map.Entry<String, JsonElement>> availablemrcCycleSets = turnTableAdjustableModes.getAsJsonObject().entrySet().iterator();
                            if (availablemrcCycleSets != null) {
                                while (availablemrcCycleSets.hasNext()) {
                                    Map.Entry<String, JsonElement> pair = (Map.Entry<String, JsonElement>) availablemrcCycleSets
                                            .next();
                                    String name = pair.getKey();
                                    // Three spellings of the mode set prefix are accepted.
                                    if (name.startsWith("Mwo_ModeSet") || name.startsWith("MwoModeSet") || name.startsWith("mwoModeSet")) {
                                        List<String> moduleAndTime = new ArrayList<String>();
                                        tTAdjustableCycleModes.add(availablemrcCycleSets.next().toString().replace("\"", ""));
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tTAdjustableCycleModes;

    }


    public HashMap<String, List<String>> getTurnTableAdjustableCycleModesMinervaCombo() {
        HashMap<String, List<String>> availableCyclesModes = new HashMap<>();

        try {
            List<Capability> capability = null;
            capability = getDdmResponse().getPersonality().getCapability();
            if (capability != null) {
                try {
                    if (capability != null && capability.size() > 0) {
                        if (capability.get(0).getMicrowaveSpecificAdjustments() != null
                                && capability.get(0).getMicrowaveSpecificAdjustments().getAsJsonArray() != null
                                && capability.get(0).getMicrowaveSpecificAdjustments().getAsJsonArray().size() > 0) {
                            JsonArray microwaveSpecificAdjustmentsJsonArray = capability.get(0).getMicrowaveSpecificAdjustments().getAsJsonArray();


                            if (microwaveSpecificAdjustmentsJsonArray != null && microwaveSpecificAdjustmentsJsonArray.size() > 0) {
                                JsonObject microwaveSpecificAdjustmentsJsonObject = microwaveSpecificAdjustmentsJsonArray.get(0).getAsJsonObject();

                                // Entity presence is checked step by step, so a missing level ends
                                // the read with an empty map rather than an exception.
                                if (microwaveSpecificAdjustmentsJsonArray.get(0).getAsJsonObject() != null && microwaveSpecificAdjustmentsJsonArray.get(0).getAsJsonObject().has("TurnTableAdjustableModes")) {
                                    JsonArray turnTableAdjustableModes = microwaveSpecificAdjustmentsJsonArray.get(0).getAsJsonObject().get("TurnTableAdjustableModes").getAsJsonArray();

                                    if (turnTableAdjustableModes != null && turnTableAdjustableModes.size() > 0) {
                                        JsonObject turnTableAdjustableModesJsonObject = turnTableAdjustableModes.get(0).getAsJsonObject();

                                        Iterator<Map.Entry<String, JsonElement>> availablemrcCycleSets = turnTableAdjustableModesJsonObject.entrySet().iterator();
                                        if (availablemrcCycleSets != null) {
                                            while (availablemrcCycleSets.hasNext()) {
                                                Map.Entry<String, JsonElement> pair = (Map.Entry<String, JsonElement>) availablemrcCycleSets
                                                        .next();
                                                String name = pair.getKey();
                                                // Only the first TurnTableAdjustableModes object is
                                                // read. Each Mwo_ModeSet entry keeps its whole array
                                                // of strings.
                                                if (name.startsWith("Mwo_ModeSet")) {
                                                    List<String> moduleAndTime = new ArrayList<String>();
                                                    JsonArray arr = turnTableAdjustableModesJsonObject.getAsJsonArray(name);
                                                    for (int i = 0; i < arr.size(); i++) {
                                                        moduleAndTime
                                                                .add(turnTableAdjustableModesJsonObject.getAsJsonArray(name).get(i).getAsString());
                                                    }
                                                    availableCyclesModes.put(name, moduleAndTime);
                                                }
                                            }
                                        }

                                    }
                                }

                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return availableCyclesModes;
    }

    public HashMap<String, List<String>> getTurnTableAdjustableCycleModes() {
        HashMap<String, List<String>> availableCyclesModes = new HashMap<String, List<String>>();
        try {
            JsonObject ovenColdStartModeJsonObject = mApplianceDataModel.getRulesetMyCreationCyclesAttribute("TurnTableAdjustableModes");
            if (ovenColdStartModeJsonObject == null) {
                // The cast requires every OVEN-category appliance to be an Oven. A
                // ClassCastException would be absorbed by the catch, leaving an empty map.
                if (getCategory() == ApplianceCategory.OVEN && ((Oven) this).isMinervaCombo()) {
                    ovenColdStartModeJsonObject = mApplianceDataModel.getRulesetMyCreationCyclesAttributeMinerva("MicrowaveSpecificAdjustments");

                }
            }
            if (ovenColdStartModeJsonObject != null) {
                for (Map.Entry<String, JsonElement> jsonElementEntry : ovenColdStartModeJsonObject
                        .entrySet()) {
                    String name = jsonElementEntry.getKey();
                    // Keys here are matched with a dot, Mwo.ModeSet, while the DDM-based readers
                    // match Mwo_ModeSet.
                    if (name.startsWith("Mwo.ModeSet")) {
                        List<String> moduleAndTime = new ArrayList<String>();
                        JsonArray arr = ovenColdStartModeJsonObject.getAsJsonArray(name);
                        for (int i = 0; i < arr.size(); i++) {
                            moduleAndTime
                                    .add(ovenColdStartModeJsonObject.getAsJsonArray(name).get(i).getAsString());
                        }
                        availableCyclesModes.put(name, moduleAndTime);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return availableCyclesModes;

    }

    private HashMap<String, Integer> getDefaultPowerValues() {
        return mApplianceDataModel.getDisplayForRulesetDefaultPowerAttribute("DefaultPowerValues");

    }

    public HashMap<String, List<Integer>> getFavoriteFillMeasures(String radius) {
        return mApplianceDataModel.getDisplayForRulesetFavoriteFillMeasureAttribute(radius);
    }

    public List<HashMap<String, String>> getBellaTemperatures(String category, String category2) {
        return getRulesetBellaTemeratureAttribute(category, category2);
    }

    public List<HashMap<String, String>> getBellaTemperaturesRecommended(String category, String category2) {
        return getRulesetBellaTemeratureRecommendedAttribute(category, category2);
    }

    public String getTemperatureUnitsString() {
        if (isBellaRefrigerator()) {
            return getEntityAttributeString("Sys", "Sys_DisplaySetTempUnits", "");
        } else if (is3XRefrigerator()) {
            // 3X models whose number ends in Z01 read the Sys entity, as Bella models do. Other 3X
            // models read the same attribute from System.
            if (getModelNumber().endsWith("Z01")) {
                return getEntityAttributeString("Sys", "Sys_DisplaySetTempUnits", "");
            } else {
                return getEntityAttributeString("System", "Sys_DisplaySetTempUnits", "");
            }
        } else {
            // Appliances that are neither Bella nor 3X refrigerators use a different attribute
            // name, TempDisplayUnits.
            return getEntityAttributeString("System", "TempDisplayUnits", "");
        }
    }

    public List<HashMap<String, String>> getRulesetBellaTemeratureAttribute(String entityKey, String labelKey) {
        List<HashMap<String, String>> realTimeTemperatureAdjustments = new ArrayList<>();
        // Outside the try: a missing DDM response or an empty capability list throws to the
        // caller. Only a missing entity or label inside the temperatures object is absorbed.
        JsonElement temperaturesJsonElementObject = getDdmResponse().getPersonality().getCapability().get(0).getTemperatures();
        if (temperaturesJsonElementObject != null) {
            try {
                JsonArray arr = temperaturesJsonElementObject.getAsJsonObject().get(entityKey).getAsJsonObject().getAsJsonArray(labelKey);
                for (int i = 0; i < arr.size(); i++) {
                    HashMap<String, String> modes = new HashMap<>();
                    // Concatenating a JsonElement gives its JSON text, so quotes are stripped,
                    // e.g. "37" becomes 37. An absent field becomes the text null.
                    modes.put("displayValue", ("" + arr.get(i).getAsJsonObject().get("displayValue")).replace("\"", ""));
                    modes.put("internalValue", ("" + arr.get(i).getAsJsonObject().get("internalValue")).replace("\"", ""));
                    realTimeTemperatureAdjustments.add(modes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return realTimeTemperatureAdjustments;
    }

    public List<HashMap<String, String>> getRulesetBellaTemeratureRecommendedAttribute(String category, String category2) {
        List<HashMap<String, String>> realTimeTemperatureAdjustments = new ArrayList<>();
        // Outside the try, like the plain temperature reader. A missing DDM response or an empty
        // capability list throws to the caller.
        JsonElement temperatureJsonObject = getDdmResponse().getPersonality().getCapability().get(0).getTemperatureLabels();
        if (temperatureJsonObject != null) {
            try {
                JsonArray arr = temperatureJsonObject.getAsJsonObject().get(category).getAsJsonObject().getAsJsonArray(category2);
                for (int i = 0; i < arr.size(); i++) {
                    HashMap<String, String> modes = new HashMap<>();
                    // Values here keep their JSON text as is, so a string 37 is stored with its
                    // quotes and an absent field becomes the text null.
                    modes.put("displayValue", "" + arr.get(i).getAsJsonObject().get("displayValue"));
                    modes.put("internalValue", "" + arr.get(i).getAsJsonObject().get("internalValue"));
                    modes.put("label", "" + arr.get(i).getAsJsonObject().get("label"));
                    realTimeTemperatureAdjustments.add(modes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return realTimeTemperatureAdjustments;
    }

    public List<ConfigList> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigList> config) {
        this.config = config;
    }

    public ArrayList<UserNestPreferencesResponse.SaidPreference> getmAllAppliancesSettingsList() {
        return mAllAppliancesSettingsList;
    }

    public void setmAllAppliancesSettingsList(ArrayList<UserNestPreferencesResponse.SaidPreference> mAllAppliancesSettingsList) {
        this.mAllAppliancesSettingsList = mAllAppliancesSettingsList;
    }

    public String getDefaultStructureId() {
        return defaultStructureId;
    }

}
