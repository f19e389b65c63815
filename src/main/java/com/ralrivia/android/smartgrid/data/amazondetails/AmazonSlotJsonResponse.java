/*
 * Turns a replenishment JSON payload into a ReplenishmentDetails object at construction time. The
 * constructor passes the raw string to creatingRelenishmentObject. That method rebuilds the
 * "master" object through recreatingJSONObject, so keyed "slots" objects become arrays. It then
 * attaches each ordered slot from the top-level "slots" map to the master slot with the matching
 * identifier, lets Gson map the result and filters out inactive slots. The result is kept in
 * mReplenishmentDetails for the getter, and JSON errors are swallowed, so a JSON failure leaves an
 * empty instance rather than an exception.
 */
package com.ralrivia.android.smartgrid.data.amazondetails;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AmazonSlotJsonResponse {

    /**
     * Package-private result field, reset to a fresh empty instance at the start of every parse
     * and replaced by the Gson result once the master object is mapped.
     */
    ReplenishmentDetails mReplenishmentDetails;
    public AmazonSlotJsonResponse(String jsonResponse) {
        creatingRelenishmentObject(jsonResponse);
    }

    public void creatingRelenishmentObject(String jsonResponse)
    {
        try {
            // Reset first, so that a null input or any JSON error caught below leaves an empty
            // object rather than the result of an earlier parse.
            mReplenishmentDetails = new ReplenishmentDetails();
            if(jsonResponse!=null) {
                JSONObject jsonObject = (JSONObject) new JSONTokener(jsonResponse).nextValue();
                JSONArray jsonSlots = null;
                // Without a "replenishment" key nothing else is read and the empty instance stays.
                if (jsonObject.has("replenishment")) {
                    JSONObject replenishmentObject = jsonObject.getJSONObject("replenishment");
                    if (replenishmentObject.has("slots")) {
                        // The ordered slots arrive as an object keyed by slot id, e.g.
                        // {"12":{...}} becomes [{..., "slot_id":"12"}], which is the form the
                        // matching below compares against.
                        jsonSlots = JSONObjectToArraySlots(replenishmentObject.getJSONObject("slots"));
                    }
                    // Only the "master" key is acted on; other keys, and keys whose value is null,
                    // are passed over.
                    Iterator<String> iter = replenishmentObject.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        if (!replenishmentObject.isNull(key)) {
                            switch (key) {
                                case "master":
                                    String strMaster = "master";
                                    // Rebuilds master with its nested slot maps turned into
                                    // arrays, so "replenishment_groups" and its "slots" can be
                                    // read as arrays; if the text fails to parse, the null passed
                                    // here comes back.
                                    JSONObject objMaster = recreatingJSONObject(strMaster, replenishmentObject.getJSONObject(key).toString(), null);
                                    JSONArray arrGroupSlots = new JSONArray();
                                    if (jsonSlots != null) {
                                        JSONArray arrGroup = objMaster.getJSONArray("replenishment_groups");
                                        if (arrGroup.length() != 0) {
                                            // Only the first replenishment group takes part in
                                            // matching; any further groups keep their slots
                                            // unchanged.
                                            JSONObject jsonGroup = (JSONObject) arrGroup.get(0);
                                            JSONArray masterSlots = jsonGroup.getJSONArray("slots");
                                            for (int jsonSlotCounter = 0; jsonSlotCounter < jsonSlots.length(); jsonSlotCounter++) {
                                                JSONObject jsonGroupSlotObj = jsonSlots.getJSONObject(jsonSlotCounter);
                                                for (int arrGroupSlotCounter = 0; arrGroupSlotCounter < masterSlots.length(); arrGroupSlotCounter++) {
                                                    JSONObject tempGroupSlotObj = masterSlots.getJSONObject(arrGroupSlotCounter);
                                                    // Ids are compared as strings, so a numeric
                                                    // slot_identifier 12 matches the key "12". Each
                                                    // ordered slot is attached under "slotsOrdered" to
                                                    // the first master slot with the same identifier,
                                                    // and the break limits it to one entry; two ordered
                                                    // slots matching the same master slot would add that
                                                    // slot twice, carrying the later one.
                                                    if (jsonGroupSlotObj.get("slot_id").toString().equals(tempGroupSlotObj.get("slot_identifier").toString())) {
                                                        //Setting the order slots details in new master object
                                                        masterSlots.getJSONObject(arrGroupSlotCounter).put("slotsOrdered", jsonSlots.getJSONObject(jsonSlotCounter));
                                                        arrGroupSlots.put(masterSlots.getJSONObject(arrGroupSlotCounter));
                                                        break;
                                                    }
                                                }
                                            }
                                            // Replacing the array drops every master slot that had
                                            // no ordered counterpart, and the survivors follow the
                                            // order of the ordered-slot array.
                                            if (jsonGroup.has("slots")) {
                                                jsonGroup.remove("slots");
                                                jsonGroup.put("slots", arrGroupSlots);
                                            }
                                        }
                                    }
                                    if (objMaster == null) {
                                        objMaster = new JSONObject();
                                    }
                                    // These two values sit on the replenishment object, not inside
                                    // master; getString throws when either is missing, the catch
                                    // swallows that, and the empty instance from the start is
                                    // kept.
                                    objMaster.put("settings_uri", replenishmentObject.getString("settings_uri"));
                                    objMaster.put("device_identifier", replenishmentObject.getString("device_identifier"));
                                    StringBuilder sb = new StringBuilder(" ");
                                    sb.append(objMaster.toString());
                                    // Gson maps the rebuilt JSON, including the attached
                                    // "slotsOrdered" entries, onto the model classes.
                                    mReplenishmentDetails = new Gson().fromJson(objMaster.toString(), ReplenishmentDetails.class);
                                    if (jsonSlots != null && mReplenishmentDetails.getGroup() != null && mReplenishmentDetails.getGroup().size() != 0) {
                                        List<SlotDetails> tempSlotsDetailsList = mReplenishmentDetails.getGroup().get(0).getSlots();
                                        List<SlotDetails> finalSlotsDetailsList = new ArrayList<>();
                                        for (SlotDetails tempSlotDetails : tempSlotsDetailsList) {
                                            // A slot is kept when its ordered information is
                                            // enabled or its state is anything other than "none"
                                            // in any letter case; e.g. a disabled slot with state
                                            // "NONE" is dropped, a disabled slot with any other
                                            // state is kept.
                                            if (tempSlotDetails.getSlotsOrderedInformation().getEnabled() || !tempSlotDetails.getSlotsOrderedInformation().getState().equalsIgnoreCase("none")) {
                                                finalSlotsDetailsList.add(tempSlotDetails);
                                            }
                                        }
                                        mReplenishmentDetails.getGroup().get(0).setSlots(finalSlotsDetailsList);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
        catch (JSONException ex) {
        }
    }

    /**
     * Copies a parsed object key by key, skipping null values: "slots" objects become arrays
     * through JSONObjectToArraySlots, "master" and "group" objects are rebuilt recursively with an
     * empty object as their fallback, and all other values are copied as they are.
     */
    public JSONObject recreatingJSONObject(String strKey, String jsonResponse, JSONObject masterObject) {
        try {
            JSONObject jsonObject = (JSONObject) new JSONTokener(jsonResponse).nextValue();
            JSONObject tempObject = new JSONObject();
            JSONArray jsonArray;
            Iterator<String> iter = jsonObject.keys();
            // A JSONException inside the loop, e.g. a "slots" value that is not an object, ends
            // copying early and returns the keys copied so far.
            try {
                while (iter.hasNext()) {
                    String key = iter.next();
                    if (!jsonObject.isNull(key)) {
                        switch (key) {
                            case "slots":
                                jsonArray = JSONObjectToArraySlots(jsonObject.getJSONObject(key));
                                tempObject.put(key, jsonArray);
                                break;
                            case "master":
                            case "group":
                                tempObject.put(key, recreatingJSONObject(key, jsonObject.getJSONObject(key).toString(), new JSONObject()));
                                break;
                            default:
                                tempObject.put(key, jsonObject.get(key));
                                break;
                        }
                    }
                }
            } catch (JSONException ex) {
            }
            return tempObject;
        }
        catch (JSONException ex) {
            // Reached only when the text itself fails to parse; the caller's fallback is returned,
            // which may be null.
            return masterObject;
        }
    }

    /**
     * Builds an array from an object whose keys are digit-only slot ids or one of Default, Small,
     * Medium or Large, tagging each value with "slot_id" or "type" taken from its key; other keys
     * are left out. The array holds the input's own objects, so the input gains the tags too.
     */
    public JSONArray JSONObjectToArray(JSONObject innerObject) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        Iterator<String> iter = innerObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            if (TextUtils.isDigitsOnly(key)) {
                innerObject.getJSONObject(key).put("slot_id", key);
                jsonArray.put(innerObject.get(key));
            }
            switch (key) {
                case "Default":
                case "Small":
                case "Medium":
                case "Large":
                    innerObject.getJSONObject(key).put("type", key);
                    jsonArray.put(innerObject.get(key));
                    break;
                default:
                    break;
            }
        }
        return jsonArray;
    }

    /**
     * Treats every key as a slot id; each value must be an object, or getJSONObject throws to the
     * caller. The "slot_id" tag is written into the input's own objects, which are then placed in
     * the array in the order the keys iterate.
     */
    public JSONArray JSONObjectToArraySlots(JSONObject innerObject) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        Iterator<String> iter = innerObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            innerObject.getJSONObject(key).put("slot_id", key);
            jsonArray.put(innerObject.get(key));
        }
        return jsonArray;
    }

    public ReplenishmentDetails getReplenishmentDetails() {
        return mReplenishmentDetails;
    }

    public void setReplenishmentDetails(ReplenishmentDetails replenishmentDetails) {
        mReplenishmentDetails = replenishmentDetails;
    }
}
