/*
 * Builds the EntityCycle part of a download-and-go request: id, name, type and a one-element list
 * that holds a cycle's settings as string values. Gson writes each field under its JSON key.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadAndGoRequestEntityCycleInfo {
    @Expose
    @SerializedName("Id")
    String id;

    @Expose
    @SerializedName("Name")
    String name;

    @Expose
    @SerializedName("DownloadAndGoCycle")
    ArrayList<LinkedHashMap<String, Object>> downloadAndGoCycle;

    @Expose
    @SerializedName("type")
    String type;

    /**
     * Copies only the first map of customCycleArray into a new LinkedHashMap, keeping key order
     * but turning each value into its toString() text; for example, an Integer 5 becomes "5", and
     * any later maps are dropped. The list needs at least one map and no null values, or get(0) or
     * toString() throws.
     */
    public DownloadAndGoRequestEntityCycleInfo(String id, String name, String type, ArrayList<LinkedHashMap<String, Object>> customCycleArray) {
        this.id = id;
        this.name = name;
        LinkedHashMap<String, Object> hashMapCustomCycle = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : customCycleArray.get(0).entrySet())
            hashMapCustomCycle.put(entry.getKey(), entry.getValue().toString());
        ArrayList<LinkedHashMap<String, Object>> arrayList = new ArrayList<>();
        arrayList.add(hashMapCustomCycle);
        this.downloadAndGoCycle = arrayList;
        this.type = type;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<LinkedHashMap<String, Object>> getDownloadAndGoCycle() {
        return downloadAndGoCycle;
    }

    public void setDownloadAndGoCycle(ArrayList<LinkedHashMap<String, Object>> downloadAndGoCycle) {
        this.downloadAndGoCycle = downloadAndGoCycle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
