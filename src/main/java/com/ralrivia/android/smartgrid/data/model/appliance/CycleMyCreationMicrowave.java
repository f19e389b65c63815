/*
 * Builds the same Action plus EntityCycle envelope for a created cycle. The name goes through
 * String.valueOf first, so a null name is stored as the text "null" instead of being dropped from
 * the JSON.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class CycleMyCreationMicrowave {

    @SerializedName("Action")
    private String mAction;
    @SerializedName("EntityCycle")
    private LinkedHashMap<String, Object> mEntityCycle = new LinkedHashMap<>();

    private LinkedHashMap<String,Object> finStringObjectLinkedHashMap;
    private LinkedHashMap<String,Object> recJsonObject;
    private JSONObject recJsonObjectJsonObject;

    public CycleMyCreationMicrowave() {
    }

    public CycleMyCreationMicrowave(long id, String flag, String name, List<Object> myCreationCycle) {
        mAction = flag;
        mEntityCycle.put("Name",String.valueOf(name));
        mEntityCycle.put("Id", id);
        mEntityCycle.put("MyCreationCycle", myCreationCycle);

    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

}
