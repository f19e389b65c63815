/*
 * Carries a favorite cycle entry with only an id, a name and a cycle list, which Gson writes under
 * the keys Id, Name and MyCreationCycle. It has no type or cavity fields, so none of those keys
 * can appear in its JSON, and its constructor keeps the caller's list by reference rather than
 * copying it.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SendFavRequestEntityCycleInfoJanus {
    @SerializedName("Id")
    @Expose
    String id;
    @SerializedName("Name")
    @Expose
    String name;
    @SerializedName("MyCreationCycle")
    @Expose
    ArrayList<LinkedHashMap<String, Object>> myCreationCycle;

    public SendFavRequestEntityCycleInfoJanus(String id, String name, ArrayList<LinkedHashMap<String, Object>> myCreationCycle) {
        this.id = id;
        this.name = name;
        this.myCreationCycle = myCreationCycle;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<LinkedHashMap<String, Object>> getMyCreationCycle() {
        return myCreationCycle;
    }
    public void setMyCreationCycle(ArrayList<LinkedHashMap<String, Object>> myCreationCycle) {
        this.myCreationCycle = myCreationCycle;
    }

}
