/*
 * Builds an Action plus EntityCycle envelope for a created cycle. The entity is an ordered map, so
 * the keys serialize in insertion order: Name, Id, then MyCreationCycle.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

public class CycleMyCreation {

    @SerializedName("Action")
    private String mAction;

    @SerializedName("EntityCycle")
    private LinkedHashMap<String, Object> mEntityCycle;



    /**
     * Leaves both fields null, and default Gson omits null fields, so toString yields {}.
     */
    public CycleMyCreation() {
    }

    public CycleMyCreation(long id, String flag, String name, List<Object> myCreationCycle) {
        mAction = flag;
        mEntityCycle = new LinkedHashMap<>();
        mEntityCycle.put("Name", name);
        mEntityCycle.put("Id", id);
        mEntityCycle.put("MyCreationCycle", myCreationCycle);
    }

    /**
     * Keeps the caller's map as is, without copying it, so that map's key order and any later
     * changes to it decide the JSON.
     */
    public CycleMyCreation(String mAction, LinkedHashMap<String, Object> mEntityCycle) {
        this.mAction = mAction;
        this.mEntityCycle = mEntityCycle;
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }


}
