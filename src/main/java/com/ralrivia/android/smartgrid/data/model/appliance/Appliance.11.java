package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityCycles;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityModeTemperatues;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityModeTimes;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.AttributeVal;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SetOven;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Base Appliance Class
 */

public abstract class Appliance implements Serializable {

    /**
     * Being a non-transient field of a Serializable class, its runtime value must itself be
     * serializable for an appliance to serialize.
     */
    private WCloudGetDDMResponse ddmResponse;

    /**
     * Built from the runtime class, so each subclass logs under its own simple name prefixed with
     * "WPSG:".
     */
    protected String TAG = "WPSG:" + this.getClass().getSimpleName();


    /**
     * Builds the cycle list for one cavity from the stored DDM response. ddmResponse and its
     * personality must be set before calling, since both are dereferenced without a null check. A
     * capability list that is null or empty yields an empty list.
     */
    public List<OvenUpperCavityCycles> parseCapabililtyDataCto(Context context, String cavity, String applianceModelKey) {



        Map<String, String> cycleMyPicksName = new HashMap<>();

        Map<String, String> cycleFrozenBakeFoodName = new HashMap<>();
        Map<String, String> cycleEasyConvectFoodName = new HashMap<>();

        ArrayList<String> amCycleNamesList = new ArrayList<>();
        ArrayList<String> amCleanlinessValuesList = new ArrayList<>();
        ArrayList<String> amRemainingCookTimeList = new ArrayList<>();
        ArrayList<String> amAccessMinPlacementsSensingList = new ArrayList<>();
        ArrayList<String> amAccessDuringCookPizzaCookingList = new ArrayList<>();

        ArrayList<String> amAccessDuringCookRackList = new ArrayList<>();

        ArrayList<String> amAccessMaxPlacementsSensingList = new ArrayList<>();

        ArrayList<String> amPizzaCookingList = new ArrayList<>();
        ArrayList<String> amRackSensingList = new ArrayList<>();
        ArrayList<String> amPlacementsSensingList = new ArrayList<>();
        ArrayList<String> amIgnoreProbeRequiredList = new ArrayList<>();


        if (ddmResponse.getPersonality().getCapability() != null && ddmResponse.getPersonality().getCapability().size() > 0) {


            // A failure anywhere in this pizza lookup, such as a missing cavity, map or key, is
            // logged and the rest of the parsing continues.
            try {
                SetOven oven = ddmResponse.getPersonality().getCapability().get(0).getOvenUpperCavity().getSetOven();


                String cookingMethods = oven.getCookingMethods();


                LinkedHashMap<String, LinkedHashMap<String, AttributeVal>>  assistedCookingMap  = oven.getAssistedCooking();

                List<String> assistedCookingKeySet = new ArrayList<>(assistedCookingMap.keySet());

                LinkedHashMap<String,AttributeVal> cavitymap = assistedCookingMap.get("Pizza");

                List<String> mapKeySet = new ArrayList<>(cavitymap.keySet());

                String naam = cavitymap.get("OvenUpperCavity_CycleSetConvectBakeFoodConvectBakeFoodPizza").getName();

            } catch (Exception e) {
                Timber.e(TAG,e.getMessage());
            }




            //Cycle Names From Appliance

            JsonObject cycleNamesJsonObject = ddmResponse.getPersonality().getCapability().get(0).getmSettingsCapabilityData().getAsJsonObject();
            // This is outside the try above: a null settings element, or one lacking
            // EntityCapability or Settings, throws to the caller.
            JsonArray cycleNamesJsonArray = cycleNamesJsonObject.get("EntityCapability").getAsJsonObject().get("Settings").getAsJsonArray();
        }

        //Common modes
        Map<String, String> cycleMyPicksMap = new HashMap<>();
        //Frozen Bake Food modes
        Map<String, String> cycleFrozenBakeFoodMap = new HashMap<>();
        //Easy Convect Food modes
        Map<String, String> cycleEasyConvectFoodMap = new HashMap<>();

        //get the enum values of the common modes
        ApplianceDataModel.Attribute amPicksAttObj = null;
        // If the response, data model or attribute list is missing, the enum map keeps its empty
        // default and no common modes are matched.
        if (getDdmResponse() != null && getDdmResponse().getDataModel() != null && getDdmResponse().getDataModel().getAttributes() != null) {
            amPicksAttObj = WCloudUtils.getAttributeDDM(cavity + "_CycleSetCommonMode", getDdmResponse().getDataModel().getAttributes());
            // The default empty map is replaced only by a non-empty enum map, so cycleMyPicksName
            // stays non-null for the loop below.
            if (amPicksAttObj != null && amPicksAttObj.getEnumValues() != null && amPicksAttObj.getEnumValues().size() > 0) {
                cycleMyPicksName = amPicksAttObj.getEnumValues();
            }
        }

        // Each cycle name is matched by value against the enum map and stored under the enum key
        // of the first entry with that value. Repeated names collapse into one map entry. If two
        // enum keys share a value, HashMap iteration order decides which one wins.
        if (cycleMyPicksName != null && amCycleNamesList.size() > 0) {
            for (int i = 0; i < amCycleNamesList.size(); i++) {
                for (Map.Entry<String, String> entry : cycleMyPicksName.entrySet()) {
                    if (amCycleNamesList.get(i).equals(entry.getValue())) {
                        cycleMyPicksMap.put(entry.getKey(), entry.getValue());
                        break;
                    }
                }
            }
        }


        //get the enum values of the Frozen Bake Food modes
        ApplianceDataModel.Attribute amFrozenAttObj = null;
        if (getDdmResponse() != null && getDdmResponse().getDataModel() != null && getDdmResponse().getDataModel().getAttributes() != null) {
            amFrozenAttObj = WCloudUtils.getAttributeDDM(cavity + "_CycleSetFrozenBakeFood", getDdmResponse().getDataModel().getAttributes());
            if (amFrozenAttObj != null && amFrozenAttObj.getEnumValues() != null && amFrozenAttObj.getEnumValues().size() > 0) {
                cycleFrozenBakeFoodName = amFrozenAttObj.getEnumValues();
            }
        }


        //get the enum values of the Easy Convect Food modes
        ApplianceDataModel.Attribute amEasyConvectAttObj = null;
        if (getDdmResponse() != null && getDdmResponse().getDataModel() != null && getDdmResponse().getDataModel().getAttributes() != null) {
            amEasyConvectAttObj = WCloudUtils.getAttributeDDM(cavity + "_CycleSetEasyConvectFood", getDdmResponse().getDataModel().getAttributes());
            if (amEasyConvectAttObj != null && amEasyConvectAttObj.getEnumValues() != null && amEasyConvectAttObj.getEnumValues().size() > 0) {
                cycleEasyConvectFoodName = amEasyConvectAttObj.getEnumValues();
            }
        }


        // This list is returned empty when no capability or no matching mode is found.
        List<OvenUpperCavityCycles> listOvenUpperCavityCycles = new ArrayList<OvenUpperCavityCycles>();
        //read the ConnectivityValue of each capability object
        try {
            // This parses the upper cavity's toString output as JSON text with a top-level
            // "CapabilityObject". If it does not parse, the JSONException is logged and the method
            // carries on.
            JSONObject capsJsonObject = new JSONObject(getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().toString());
            JSONObject capabilityObject = capsJsonObject.getJSONObject("CapabilityObject");
            Iterator<String> keys = capabilityObject.keys();
            while(keys.hasNext()) {
                String key = keys.next();
                try {
                    JSONObject detailsJsonObject = capabilityObject.getJSONObject(key);
                    detailsJsonObject.get("ConnectivityValue");
                    Iterator<String> detailkeys = detailsJsonObject.keys();
                    while (detailkeys.hasNext()) {
                        String detailkey = detailkeys.next();

                    }
                }

                catch (JSONException e) {
                    // entries that are not objects or lack ConnectivityValue are skipped
                }
            }


        } catch (JSONException e) {
            Timber.e(TAG,e.getMessage());
        }

        if (getDdmResponse().getPersonality().getCapability() != null && getDdmResponse().getPersonality().getCapability().size() > 0) {


            JsonElement modeTemperatures = getDdmResponse().getPersonality().getCapability().get(0).getmModeTemperatureCapabilityData();
            List<OvenUpperCavityModeTemperatues> listModeTemp = null;
            if (modeTemperatures != null) {
                JsonObject modeTemperaturesObject = modeTemperatures.getAsJsonObject();
                // Only the first ModeTemperatures element's OvenTemperatures array is read. A
                // payload without EntityCapability or ModeTemperatures throws to the caller,
                // because this path is outside any try.
                JsonArray modeTempJsonArray = modeTemperaturesObject.get("EntityCapability").getAsJsonObject().get("ModeTemperatures").getAsJsonArray();
                if (modeTempJsonArray != null && modeTempJsonArray.size() > 0) {
                    JsonElement modeTempElement = modeTempJsonArray.get(0).getAsJsonObject().get("OvenTemperatures");
                    JsonArray modeTempArray = modeTempElement.getAsJsonArray();
                    listModeTemp = new ArrayList<OvenUpperCavityModeTemperatues>();
                    for (int i = 0; i < modeTempArray.size(); i++) {
                        JsonObject objArray = modeTempArray.get(i).getAsJsonObject();
                        OvenUpperCavityModeTemperatues m = new OvenUpperCavityModeTemperatues();


                        // Each temperature entry is sorted by which of the three cycle-set keys it
                        // carries, tested in this order. An entry carrying several keys is
                        // recorded only under the first, and an entry with none is dropped. With
                        // cavity "OvenUpperCavity", the key tested first is
                        // "OvenUpperCavity_CycleSetCommonMode". Whatever the cavity, the value
                        // lands in the OvenUpperCavity_ field.
                        if (objArray.has(cavity + "_CycleSetCommonMode")) {
                            m.OvenUpperCavity_CycleSetCommonMode = objArray.get(cavity + "_CycleSetCommonMode").getAsInt();
                            // All three ConfigCavity temperature keys must be present and numeric.
                            // A missing key makes get return null and throws, and nothing around
                            // this loop catches it.
                            m.ConfigCavity_SetTempDefault = objArray.get("ConfigCavity_SetTempDefault").getAsInt();
                            m.ConfigCavity_SetTempMax = objArray.get("ConfigCavity_SetTempMax").getAsInt();
                            m.ConfigCavity_SetTempMin = objArray.get("ConfigCavity_SetTempMin").getAsInt();
                            listModeTemp.add(m);
                        } else if (objArray.has(cavity + "_CycleSetFrozenBakeFood")) {
                            m.OvenUpperCavity_CycleSetFrozenBakeFood = objArray.get(cavity + "_CycleSetFrozenBakeFood").getAsInt();
                            m.ConfigCavity_SetTempDefault = objArray.get("ConfigCavity_SetTempDefault").getAsInt();
                            m.ConfigCavity_SetTempMax = objArray.get("ConfigCavity_SetTempMax").getAsInt();
                            m.ConfigCavity_SetTempMin = objArray.get("ConfigCavity_SetTempMin").getAsInt();
                            listModeTemp.add(m);
                        } else if (objArray.has(cavity + "_CycleSetEasyConvectFood")) {
                            m.OvenUpperCavity_CycleSetEasyConvectFood = objArray.get(cavity + "_CycleSetEasyConvectFood").getAsInt();
                            m.ConfigCavity_SetTempDefault = objArray.get("ConfigCavity_SetTempDefault").getAsInt();
                            m.ConfigCavity_SetTempMax = objArray.get("ConfigCavity_SetTempMax").getAsInt();
                            m.ConfigCavity_SetTempMin = objArray.get("ConfigCavity_SetTempMin").getAsInt();

                            listModeTemp.add(m);
                        }
                    }
                }
            }

            // cook time data is read but not parsed, so no mode times are available
            JsonElement modeTimes = getDdmResponse().getPersonality().getCapability().get(0).getmModeCookTimeCapabilityData();
            List<OvenUpperCavityModeTimes> listModeTimes = null;

            if (cycleMyPicksMap.size() > 0) {
                for (Map.Entry<String, String> entry : cycleMyPicksMap.entrySet()) {
                    // Enum keys are numeric strings and are trimmed before parsing, so " 3"
                    // becomes 3. A non-numeric key throws NumberFormatException out of this
                    // method.
                    int key = Integer.parseInt(entry.getKey().trim());
                    String cyclesName = entry.getValue();

                    int i;
                    OvenUpperCavityCycles oC = null;
                    for (i = 0; i < listModeTimes.size(); i++) {
                        // Because of the != 0 guard, an enum key of 0 can never match a time
                        // entry.
                        if (listModeTimes.get(i).getOvenUpperCavity_CycleSetCommonMode() != 0 && key == listModeTimes.get(i).getOvenUpperCavity_CycleSetCommonMode()) {
                            oC = new OvenUpperCavityCycles();
                            oC.setSetMode(key);
                            oC.setCycleName(cyclesName);
                            // The label key is built from the cavity and the cycle name. Cavity
                            // "OvenUpperCavity" with name "Bake" gives
                            // "OvenUpperCavity_CycleSetCommonMode.EnumValues.Bake.Label".
                            // cyclesName is also passed as the last argument.
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetCommonMode.EnumValues." + cyclesName + ".Label", cyclesName));
                            oC.setConfigTime_SetCookTimeMax(listModeTimes.get(i).ConfigTime_SetCookTimeMax);
                            oC.setConfigTime_SetCookTimeMin(listModeTimes.get(i).ConfigTime_SetCookTimeMin);
                            break;
                        }
                    }
                    // i is shared with the time loop and reset here; its final value is read by
                    // the check below.
                    for (i = 0; i < listModeTemp.size(); i++) {
                        // The same != 0 guard applies, so mode 0 always falls through to the
                        // name-only branch below.
                        if (listModeTemp.get(i).getOvenUpperCavity_CycleSetCommonMode() != 0 && key == listModeTemp.get(i).getOvenUpperCavity_CycleSetCommonMode()) {
                            if (oC == null) {
                                oC = new OvenUpperCavityCycles();
                            }
                            oC.setSetMode(key);
                            oC.setCycleName(cyclesName);
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetCommonMode.EnumValues." + cyclesName + ".Label", cyclesName));
                            oC.setConfigCavity_SetTempDefault(listModeTemp.get(i).ConfigCavity_SetTempDefault);
                            oC.setConfigCavity_SetTempMax(listModeTemp.get(i).ConfigCavity_SetTempMax);
                            oC.setConfigCavity_SetTempMin(listModeTemp.get(i).ConfigCavity_SetTempMin);
                            break;
                        }
                    }

                    // After a break the loop index is below the list size, so i equal to the size
                    // means no temperature entry matched this mode. The cycle is then still built
                    // with mode, name and label but no temperatures, so an empty listModeTemp
                    // (size 0, i 0) gives name-only cycles.
                    if (i == listModeTemp.size()) {
                        if (oC == null) {
                            oC = new OvenUpperCavityCycles();
                        }
                        oC.setSetMode(key);
                        oC.setCycleName(cyclesName);
                        oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetCommonMode.EnumValues." + cyclesName + ".Label", cyclesName));

                    }


                    // oC is never null here: either the temperature loop matched and set it, or
                    // the block above created it.
                    listOvenUpperCavityCycles.add(oC);

                }
            }

            // This mirrors the common-mode loop but matches on the FrozenBakeFood field and uses
            // the FrozenBakeFood label key.
            if (cycleFrozenBakeFoodMap.size() > 0) {
                for (Map.Entry<String, String> entry : cycleFrozenBakeFoodMap.entrySet()) {
                    int key = Integer.parseInt(entry.getKey().trim());
                    String cyclesName = entry.getValue();

                    int i;
                    OvenUpperCavityCycles oC = null;
                    for (i = 0; i < listModeTimes.size(); i++) {
                        if (listModeTimes.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood() != 0 && key == listModeTimes.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood()) {
                            oC = new OvenUpperCavityCycles();
                            oC.setSetMode(key);
                            oC.setCycleName(cyclesName);
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetFrozenBakeFood.EnumValues." + cyclesName + ".Label", cyclesName));

                            oC.setConfigTime_SetCookTimeMax(listModeTimes.get(i).ConfigTime_SetCookTimeMax);
                            oC.setConfigTime_SetCookTimeMin(listModeTimes.get(i).ConfigTime_SetCookTimeMin);

                            break;
                        }
                    }

                    for (i = 0; i < listModeTemp.size(); i++) {
                        if (listModeTemp.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood() != 0 && key == listModeTemp.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood()) {
                            if (oC == null) {
                                oC = new OvenUpperCavityCycles();
                            }
                            oC.setCycleName(cyclesName);
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetFrozenBakeFood.EnumValues." + cyclesName + ".Label", cyclesName));
                            oC.setConfigCavity_SetTempDefault(listModeTemp.get(i).ConfigCavity_SetTempDefault);
                            oC.setConfigCavity_SetTempMax(listModeTemp.get(i).ConfigCavity_SetTempMax);
                            oC.setConfigCavity_SetTempMin(listModeTemp.get(i).ConfigCavity_SetTempMin);
                            break;
                        }
                    }

                    if (i == listModeTemp.size()) {
                        if (oC == null) {
                            oC = new OvenUpperCavityCycles();
                        }
                        oC.setSetMode(key);
                        oC.setCycleName(cyclesName);
                        oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetFrozenBakeFood.EnumValues." + cyclesName + ".Label", cyclesName));

                    }

                    listOvenUpperCavityCycles.add(oC);

                }
            }


            // This mirrors the common-mode loop but matches on the EasyConvectFood field.
            if (cycleEasyConvectFoodMap.size() > 0) {
                for (Map.Entry<String, String> entry : cycleEasyConvectFoodMap.entrySet()) {
                    int key = Integer.parseInt(entry.getKey().trim());
                    String cyclesName = entry.getValue();

                    int i;
                    OvenUpperCavityCycles oC = null;
                    for (i = 0; i < listModeTimes.size(); i++) {
                        if (listModeTimes.get(i).getOvenUpperCavity_CycleSetEasyConvectFood() != 0 && key == listModeTimes.get(i).getOvenUpperCavity_CycleSetEasyConvectFood()) {
                            oC = new OvenUpperCavityCycles();
                            oC.setSetMode(key);
                            oC.setCycleName(cyclesName);
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetCommonMode.EnumValues." + cyclesName + ".Label", cyclesName));

                            oC.setConfigTime_SetCookTimeMax(listModeTimes.get(i).ConfigTime_SetCookTimeMax);
                            oC.setConfigTime_SetCookTimeMin(listModeTimes.get(i).ConfigTime_SetCookTimeMin);

                            break;
                        }
                    }

                    for (i = 0; i < listModeTemp.size(); i++) {
                        if (listModeTemp.get(i).getOvenUpperCavity_CycleSetEasyConvectFood() != 0 && key == listModeTemp.get(i).getOvenUpperCavity_CycleSetEasyConvectFood()) {
                            if (oC == null) {
                                oC = new OvenUpperCavityCycles();
                            }
                            oC.setCycleName(cyclesName);
                            oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity + "_CycleSetCommonMode.EnumValues." + cyclesName + ".Label", cyclesName));

                            oC.setConfigCavity_SetTempDefault(listModeTemp.get(i).ConfigCavity_SetTempDefault);
                            oC.setConfigCavity_SetTempMax(listModeTemp.get(i).ConfigCavity_SetTempMax);
                            oC.setConfigCavity_SetTempMin(listModeTemp.get(i).ConfigCavity_SetTempMin);
                            break;
                        }
                    }

                    if (i == listModeTemp.size()) {
                        if (oC == null) {
                            oC = new OvenUpperCavityCycles();
                        }
                        oC.setSetMode(key);
                        oC.setCycleName(cyclesName);
                        oC.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), cavity+"_CycleSetCommonMode.EnumValues."+cyclesName+".Label",cyclesName));

                    }

                    listOvenUpperCavityCycles.add(oC);

                }
            }
        }


        // Cycles come in group order: common modes, then frozen bake food, then easy convect food.
        // Within a group the order follows HashMap iteration.
        return listOvenUpperCavityCycles;
    }


}
