/*
 * Applies a downloaded list of ruleset results to one appliance. The constructor looks the
 * appliance up by id. onSmartResponse then picks a parser from the appliance's category and, for
 * washers, dryers and dishwashers, from the ruleset type. Each parser turns the
 * RulesetResultResponse entries into DownloadAndGoCycle or CycleSave objects, gives them to the
 * appliance and passes the appliance to mMercuryStore.updateAppliance. The oven, microwave and
 * combo parsers read each result string as a JSON array. In that array, an entry with a UPC key
 * marks scan-to-cook data, and the other entries are plain cycle objects. When the appliance was
 * found, a LoadApplianceRulesetResultsCreationsSuccessMessage for its id is posted after parsing.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsCreationsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.MicrowaveCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycle;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;
import com.ralrivia.android.smartgrid.data.webservice.response.RulesetResultResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoadApplianceRulesetResultsSuccessListener extends SmartSuccessListener<List<RulesetResultResponse>> {

    /**
     * Used only by processMyCycles and processDishwasherMyCycles; the oven, microwave and combo
     * parsers create their own Gson instances.
     */
    private Gson mGson;
    /**
     * Selects the sub-parser for laundry and dishwasher appliances. Washers and dryers act only on
     * "MyCycles", and dishwashers on "MyCycles" or "MyCreations". Any other value leaves those
     * appliances unchanged.
     */
    private String mRulesetType;

    private int mApplianceId;

    /**
     * Fetched once in the constructor. It is null when mMercuryStore has no appliance with the id,
     * and then onSmartResponse does nothing beyond the superclass call.
     */
    private Appliance mAppliance;

    public int getApplianceId() {
        return mApplianceId;
    }

    public Appliance getAppliance() {
        return mAppliance;
    }

    public String getRulesetType() {
        return mRulesetType;
    }

    /**
     * The appliance is resolved here, when the listener is created, so the later response is
     * applied to that same object.
     */
    public LoadApplianceRulesetResultsSuccessListener(final Context context, final int applianceId, final String rulesetType) {
        super(context);
        mContext = context;
        mApplianceId = applianceId;
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        mRulesetType = rulesetType;
        mGson = new Gson();
    }

    @Override
    public void onSmartResponse(final List<RulesetResultResponse> responseObject) {
        super.onSmartResponse(responseObject);

        // A null appliance skips both parsing and the message. A category with no case falls to
        // default, where nothing is parsed but the message is still posted.
        if (mAppliance != null) {
            switch (mAppliance.getCategory()) {
                case WASHER:
                case CLOTHES_WASHER:
                    processWasherRulesetResults(responseObject);
                    break;
                case DRYER:
                case CLOTHES_DRYER:
                    processDryerRulesetResults(responseObject);
                    break;
                case DISHWASHER:
                    processDishwasherRulesetResults(responseObject);
                    break;
                case OVEN:
                    // Appliances for which isMinervaCombo is true go to a parser that also
                    // recognises microwave ModeSet entries. Other ovens are read only as OvenCycle
                    // lists or scan-to-cook steps.
                    if (mAppliance.isMinervaCombo()) {
                        processMinervaComboOvenMyCreations(responseObject);
                    } else {
                        processOvenMyCreations(responseObject);
                    }
                    break;
                case MICROWAVE:
                    processMicrowaveMyCreations(responseObject);
                    break;
                default:
                    break;
            }

            EventBusHelper.postMessage(new LoadApplianceRulesetResultsCreationsSuccessMessage(mApplianceId));
        }
    }

    /**
     * Builds one DownloadAndGoCycle per result, carrying the result's id, name and type. If the
     * result's JSON has an entry with a UPC key, it becomes a scan-to-cook cycle. Otherwise Gson
     * parses the whole string as a list of OvenCycle, so "[]" still yields a cycle with an empty
     * oven list. An exception while handling one result drops only that result, and the loop
     * continues with the next.
     */
    private void processOvenMyCreations(final List<RulesetResultResponse> myCreationRulesetList) {
        final List<DownloadAndGoCycle> downloadAndGoCycleList = new ArrayList<DownloadAndGoCycle>();
        for (int j = 0; j < myCreationRulesetList.size(); j++) {
            final DownloadAndGoCycle mDownloadAndGoCycle = new DownloadAndGoCycle(
                    myCreationRulesetList.get(j).getId(),
                    myCreationRulesetList.get(j).getName(),
                    myCreationRulesetList.get(j).getType()
            );
            final Type outputType = new TypeToken<ArrayList<OvenCycle>>() {
            }.getType();
            try {
                final String get_json = myCreationRulesetList.get(j).getResultString();
                final JSONArray jsonArray = new JSONArray(get_json);
                boolean isScantoCook = false;

                if(jsonArray.length() > 0){
                    for (int i = 0; i < jsonArray.length(); i++) {
                        boolean upc = false;
                        // Each entry is cast to JSONObject, so a non-object entry throws and drops
                        // the whole result. Only the first entry with a UPC key is read, because
                        // the loop breaks after it.
                        final JSONObject Obj = (JSONObject) jsonArray.get(i);
                        upc = Obj.has("UPC");
                        if (upc == true) {
                            isScantoCook = true;
                            // The portion is kept only when the key exists, is not JSON null and
                            // is not the literal text "null". For example, "recipeYield":"null"
                            // and a missing key both store null.
                            if ( Obj.has("recipeYield") && !Obj.isNull("recipeYield") && !Obj.getString("recipeYield").equals("null")) {
                                mDownloadAndGoCycle.setScanToCookMyCreationPortion(Obj.getString("recipeYield"));
                            } else {
                              mDownloadAndGoCycle.setScanToCookMyCreationPortion(null);
                            }

                            if ( Obj.has("foodState") && !Obj.isNull("foodState") && !Obj.getString("foodState").equals("null") ) {
                                mDownloadAndGoCycle.setScanToCookMyCreationFoodState(Obj.getString("foodState"));
                            } else {
                                mDownloadAndGoCycle.setScanToCookMyCreationFoodState(null);
                            }
                            break;
                        }
                    }
                }

                if (isScantoCook == true) {
                    final Type type = new TypeToken<Map<String, ArrayList<DeviceDTO>>>() {
                    }.getType();
                    final Gson g = new Gson();
                    final JSONArray strToJson = new JSONArray(get_json);
                    // The steps are always read from the array's second element, whatever index
                    // the UPC entry had, and its "steps" list is deserialised into DeviceDTO
                    // objects. An array with fewer than two elements throws here and the result is
                    // dropped. A missing "steps" key passes null to the setter.
                    final JSONObject recipeObject = (JSONObject) strToJson.get(1);
                    final String recipeObjJsonString = recipeObject.toString();
                    final Map<String, ArrayList<DeviceDTO>> depJson = g.fromJson(recipeObjJsonString,
                            type);
                    final ArrayList<DeviceDTO> arrDepJson = depJson.get("steps");

                    mDownloadAndGoCycle.setScanToCookCycle(arrDepJson);
                } else {
                    final Gson gson = new Gson();
                    final List<OvenCycle> ovenCycle = gson.fromJson(get_json, outputType);
                    mDownloadAndGoCycle.setOvenCycle(ovenCycle);
                }
                // Reached only when every parse above succeeded; an exception jumps past this line
                // to the catch, so the cycle is not added.
                downloadAndGoCycleList.add(mDownloadAndGoCycle);
            } catch (final Exception e) {
                e.getMessage();
            }
        }
        // Runs even when every result failed, in which case the appliance receives an empty list.
        mAppliance.setDownloadMyCycles(downloadAndGoCycleList);
        mMercuryStore.updateAppliance(mAppliance);
    }

    /**
     * Follows processOvenMyCreations, with two differences. A result whose text isJSONValid
     * rejects is skipped entirely. Results without a UPC entry are read as MicrowaveCycles whose
     * names come from ModeSet keys.
     */
    private void processMicrowaveMyCreations(final List<RulesetResultResponse> myCreationRulesetList) {

        final List<DownloadAndGoCycle> downloadAndGoCycleList2 = new ArrayList<DownloadAndGoCycle>();
        for (int j = 0; j < myCreationRulesetList.size(); j++) {
            final DownloadAndGoCycle mDownloadAndGoCycle = new DownloadAndGoCycle(
                    myCreationRulesetList.get(j).getId(),
                    myCreationRulesetList.get(j).getName(),
                    myCreationRulesetList.get(j).getType()
            );
            final Type outputType = new TypeToken<ArrayList<MicrowaveCycles>>() {
            }.getType();
            try {
                String get_json = myCreationRulesetList.get(j).getResultString();
                if (isJSONValid(get_json)) {
                    // Removes a comma that sits directly before a closing brace, so {"a":1,}
                    // becomes {"a":1}. This happens after the validity check, so every later parse
                    // reads the cleaned text.
                    get_json = get_json.replace(",}", "}");
                    final JSONArray jsonArray = new JSONArray(get_json);
                    boolean isScantoCook = false;

                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            boolean upc = false;
                            final JSONObject Obj = (JSONObject) jsonArray.get(i);
                            upc = Obj.has("UPC");
                            if (upc == true) {
                                isScantoCook = true;
                                if (Obj.has("recipeYield") && !Obj.isNull("recipeYield") && !Obj.getString("recipeYield").equals("null")) {
                                    mDownloadAndGoCycle.setScanToCookMyCreationPortion(Obj.getString("recipeYield"));
                                } else {
                                    mDownloadAndGoCycle.setScanToCookMyCreationPortion(null);
                                }

                                if (Obj.has("foodState") && !Obj.isNull("foodState") && !Obj.getString("foodState").equals("null")) {
                                    mDownloadAndGoCycle.setScanToCookMyCreationFoodState(Obj.getString("foodState"));
                                } else {
                                    mDownloadAndGoCycle.setScanToCookMyCreationFoodState(null);
                                }
                                break;
                            }
                        }
                    }

                    if (isScantoCook == true) {
                        final Type type = new TypeToken<Map<String, ArrayList<DeviceDTO>>>() {
                        }.getType();
                        final Gson g = new Gson();
                        final JSONArray strToJson = new JSONArray(get_json);
                        final JSONObject recipeObject = (JSONObject) strToJson.get(1);
                        final String recipeObjJsonString = recipeObject.toString();
                        final Map<String, ArrayList<DeviceDTO>> depJson = g.fromJson(recipeObjJsonString,
                                type);
                        final ArrayList<DeviceDTO> arrDepJson = depJson.get("steps");
                        mDownloadAndGoCycle.setScanToCookCycle(arrDepJson);
                    } else {
                        if (get_json != null) {
                            final Gson gson = new Gson();
                            final List<MicrowaveCycles> microwaveCycle = gson.fromJson(get_json, outputType);
                            final JSONArray micJsonArray = new JSONArray(get_json);
                            // Index i must name the same entry in Gson's list and in this
                            // JSONArray, which holds because both parse the same string in order.
                            // In each object, a key starting with "Mwo.ModeSet" or "ModeSet"
                            // becomes the cycle name and its string value the sub-cycle name. For
                            // example, {"ModeSet":"Reheat"} gives mCycleName "ModeSet" and
                            // mSubCycleName "Reheat". If an object has several matching keys, the
                            // one iterated last wins.
                            for (int i = 0; i < micJsonArray.length(); i++) {
                                final JSONObject temp = micJsonArray.getJSONObject(i);
                                final Iterator<?> keys = temp.keys();
                                while (keys.hasNext()) {
                                    final String key = (String) keys.next();
                                    if (key.startsWith("Mwo.ModeSet") || key.startsWith("ModeSet")) {
                                        microwaveCycle.get(i).mCycleName = key;
                                        microwaveCycle.get(i).mSubCycleName = temp.getString(key);
                                    }
                                }
                            }
                            mDownloadAndGoCycle.setMicrowaveCycle(microwaveCycle);
                        }
                    }
                    // Both scan-to-cook and plain microwave results are added here, but only once
                    // every parse for the result has finished without an exception.
                    downloadAndGoCycleList2.add(mDownloadAndGoCycle);
                }
            } catch (final Exception e) {
                e.getMessage();
            }
        }
        mAppliance.setDownloadMyCycles(downloadAndGoCycleList2);
        mMercuryStore.updateAppliance(mAppliance);
    }

    /**
     * Handles combo ovens, whose results may be scan-to-cook steps, oven cycles or microwave
     * cycles; scan-to-cook data here also records the cavity. Unlike the other two parsers, each
     * branch adds its own cycle. All branches sit inside the length check, so a result whose array
     * is empty adds nothing.
     */
    private void processMinervaComboOvenMyCreations(final List<RulesetResultResponse> myCreationRulesetList) {
        final List<DownloadAndGoCycle> downloadAndGoCycleList = new ArrayList<DownloadAndGoCycle>();
        for (int j = 0; j < myCreationRulesetList.size(); j++) {
            final DownloadAndGoCycle mDownloadAndGoCycle = new DownloadAndGoCycle(
                    myCreationRulesetList.get(j).getId(),
                    myCreationRulesetList.get(j).getName(),
                    myCreationRulesetList.get(j).getType()
            );
            try {
                final String get_json = myCreationRulesetList.get(j).getResultString();
                final JSONArray jsonArray = new JSONArray(get_json);
                boolean isprocess = false;
                // set when an entry without UPC holds a ModeSet, i.e. a microwave cycle
                boolean isOvenCycle = false;
                if(jsonArray.length() > 0){
                    for (int i = 0; i < jsonArray.length(); i++) {
                        boolean upc = false;
                        final JSONObject Obj = (JSONObject) jsonArray.get(i);
                        upc = Obj.has("UPC");
                        if (upc == true) {
                            isprocess = true;
                            // Portion, food state and cavity are read in separate try blocks, so a
                            // JSONException on one still lets the others be set.
                            try {
                                if (Obj.has("recipeYield") && !Obj.isNull("recipeYield") && !Obj.getString("recipeYield").equals("null")) {
                                    mDownloadAndGoCycle.setScanToCookMyCreationPortion(Obj.getString("recipeYield"));
                                } else {
                                    mDownloadAndGoCycle.setScanToCookMyCreationPortion(null);
                                }
                            } catch (final JSONException e) {
                                e.getMessage();
                            }

                            try {
                                if (Obj.has("foodState") && !Obj.isNull("foodState") && !Obj.getString("foodState").equals("null")) {
                                    mDownloadAndGoCycle.setScanToCookMyCreationFoodState(Obj.getString("foodState"));
                                } else {
                                    mDownloadAndGoCycle.setScanToCookMyCreationFoodState(null);
                                }
                            } catch (final JSONException e) {
                                e.getMessage();
                            }

                            try {
                                if (Obj.has("cavity") && !Obj.isNull("cavity") && !Obj.getString("cavity").equals("null")) {
                                    mDownloadAndGoCycle.setScanToCookMyCreationCavity(Obj.getString("cavity"));
                                } else {
                                    mDownloadAndGoCycle.setScanToCookMyCreationCavity(null);
                                }
                            } catch (final JSONException e) {
                                e.getMessage();
                            }
                            break;
                        } else {
                            // Only entries before the first UPC entry are inspected. The match
                            // runs on the object's whole JSON text, so "ModeSet" counts whether it
                            // appears in a key or in a value.
                            if (Obj.toString().contains("ModeSet")) {
                                isOvenCycle = true;
                            }
                        }
                    }

                    // As in processOvenMyCreations, the steps come from the second array element.
                    // Here a JSONException is caught locally, and the cycle is then not added.
                    if (isprocess == true) {
                        final Type type = new TypeToken<Map<String, ArrayList<DeviceDTO>>>() {
                        }.getType();
                        final Gson g = new Gson();
                        final JSONArray strToJson;
                        try {
                            strToJson = new JSONArray(get_json);
                            final JSONObject recipeObject = (JSONObject) strToJson.get(1);
                            final String recipeObjJsonString = recipeObject.toString();
                            final Map<String, ArrayList<DeviceDTO>> depJson = g.fromJson(recipeObjJsonString,
                                    type);
                            final ArrayList<DeviceDTO> arrDepJson = depJson.get("steps");
                            mDownloadAndGoCycle.setScanToCookCycle(arrDepJson);
                            downloadAndGoCycleList.add(mDownloadAndGoCycle);
                        } catch (final JSONException e) {
                            e.getMessage();
                        }

                    } else {
                        // With no UPC entry and no ModeSet text, the result is treated as an
                        // ordinary OvenCycle list.
                        if (isOvenCycle == false) {
                            final Type outputType = new TypeToken<ArrayList<OvenCycle>>() {
                            }.getType();
                            final Gson gson = new Gson();
                            final List<OvenCycle> ovenCycle = gson.fromJson(get_json, outputType);
                            mDownloadAndGoCycle.setOvenCycle(ovenCycle);
                            downloadAndGoCycleList.add(mDownloadAndGoCycle);
                        } else {
                            // ModeSet text was found, so the result is parsed as in
                            // processMicrowaveMyCreations, with the same trailing-comma cleanup
                            // and the same copying of names from ModeSet keys.
                            String Json = get_json;
                            if (Json != null) {
                                Json = Json.replace(",}", "}");
                                final Type outputType = new TypeToken<ArrayList<MicrowaveCycles>>() {
                                }.getType();
                                final Gson gson = new Gson();
                                final List<MicrowaveCycles> microwaveCycle = gson.fromJson(Json, outputType);
                                JSONArray micJsonArray = null;
                                try {
                                    micJsonArray = new JSONArray(Json);
                                } catch (final JSONException e1) {
                                    e1.getMessage();
                                }
                                for (int i = 0; i < micJsonArray.length(); i++) {
                                    JSONObject temp = null;
                                    try {
                                        temp = micJsonArray.getJSONObject(i);
                                    } catch (final JSONException e) {
                                        e.getMessage();
                                    }
                                    final Iterator<?> keys = temp.keys();
                                    while (keys.hasNext()) {
                                        final String key = (String) keys.next();
                                        if (key.startsWith("Mwo.ModeSet") || key.startsWith("ModeSet")) {
                                            microwaveCycle.get(i).mCycleName = key;
                                            try {
                                                microwaveCycle.get(i).mSubCycleName = temp.getString(key);

                                            } catch (final JSONException e) {
                                                e.getMessage();
                                            }
                                        }
                                    }
                                }
                                mDownloadAndGoCycle.setMicrowaveCycle(microwaveCycle);
                                downloadAndGoCycleList.add(mDownloadAndGoCycle);
                            }
                        }
                    }
                }
            } catch (final Exception e) {
                e.getMessage();
            }
        }
        mAppliance.setDownloadMyCycles(downloadAndGoCycleList);
        mMercuryStore.updateAppliance(mAppliance);
    }

    /**
     * Reads only the first JSON value in the text. It returns true when that value is an object or
     * an array, and false for a string, number, boolean or null literal, or when tokenizing
     * throws. For example, "[1,2]" gives true and "42" gives false.
     */
    private boolean isJSONValid(final String test) {
        try {
            final Object json = new JSONTokener(test).nextValue();
            if (json instanceof JSONObject) {
                return true;
            } else if (json instanceof JSONArray) {
                return true;
            }
        } catch (final JSONException ex) {
            return false;
        }
        return false;
    }

    /**
     * Any ruleset type other than "MyCycles" leaves a washer and the store untouched.
     */
    private void processWasherRulesetResults(final List<RulesetResultResponse> responseObject) {
        if ("MyCycles".equals(getRulesetType())) {
            processMyCycles(responseObject);
        }
    }

    /**
     * Both accepted ruleset types produce the same DownloadAndGoCycle list.
     */
    private void processDishwasherRulesetResults(final List<RulesetResultResponse> responseObject) {
        if ("MyCycles".equals(getRulesetType())) {
            processDishwasherMyCycles(responseObject);
        } else if ("MyCreations".equals(getRulesetType())) {
            processDishwasherMyCycles(responseObject);
        }

    }

    private void processDryerRulesetResults(final List<RulesetResultResponse> responseObject) {
        if ("MyCycles".equals(getRulesetType())) {
            processMyCycles(responseObject);
        }
    }

    /**
     * Turns each result into a CycleSave. The result string is parsed into a HashMap, wrapped in a
     * Cycle built against the appliance, and paired with the result's name, id and type. The
     * appliance must implement CycleSelectAppliance, or the cast below throws. Parse failures are
     * not caught, so they leave onSmartResponse before the message is posted.
     */
    private void processMyCycles(final List<RulesetResultResponse> responseObject) {
        // FluentIterable.transform is lazy; toList runs apply for every result and returns an
        // ImmutableList, which the following statement copies into an ArrayList before handing it
        // to the appliance.
        final List<CycleSave> myCycles = FluentIterable
                .from(responseObject)
                .transform(new Function<RulesetResultResponse, CycleSave>() {
                    @Override
                    public CycleSave apply(final RulesetResultResponse input) {
                        Type type = new TypeToken<HashMap<String, Object>>() {
                        }.getType();

                        HashMap<String, Object> map = mGson.fromJson(input.getResultString(), type);
                        Cycle cycle = new Cycle(mAppliance, map);
                        return new CycleSave(input.getName(), cycle, input.getId(), input.getType());
                    }
                }).toList();
        ((CycleSelectAppliance) mAppliance).setMyCycles(new ArrayList<CycleSave>(myCycles));
        mMercuryStore.updateAppliance(mAppliance);
    }

    /**
     * Each dishwasher result keeps only its id, name and type in a DownloadAndGoCycle, and no
     * cycle content is attached to it.
     */
    private void processDishwasherMyCycles(final List<RulesetResultResponse> responseObject) {
        final List<DownloadAndGoCycle> downloadAndGoCycleList = new ArrayList<DownloadAndGoCycle>();
        for (int j = 0; j < responseObject.size(); j++) {

            final Type outputType = new TypeToken<ApplianceDataObject>() {
            }.getType();
            mGson.fromJson(responseObject.get(j).getResultString(), outputType);
            final DownloadAndGoCycle downloadAndGoCycle = new DownloadAndGoCycle(
                    responseObject.get(j).getId(),
                    responseObject.get(j).getName(),
                    responseObject.get(j).getType()
            );
            downloadAndGoCycleList.add(downloadAndGoCycle);
        }
        mAppliance.setDownloadMyCycles(downloadAndGoCycleList);
        mMercuryStore.updateAppliance(mAppliance);
    }
}
