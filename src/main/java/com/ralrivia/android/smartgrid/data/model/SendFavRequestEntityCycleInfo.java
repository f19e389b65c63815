/*
 * Carries one cycle entry of a favorite request, which Gson writes under the cavity-prefixed and
 * capitalized keys given by each @SerializedName. Callers build it with one of two constructors
 * that set the id, name and cycle list. They then fill the three cavity fields through setters as
 * needed. Fields that are never set stay null, and Gson's default settings leave null fields out
 * of the JSON.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SendFavRequestEntityCycleInfo {
    @SerializedName("Cavity_CycleSetSpecialtyCycleId")
    @Expose
    String cycleSetSpecialityCycleId;
    @SerializedName("Cavity_CycleSetDownloadAndGo")
    @Expose
    String cycleSetDownloadAndGo;
    @SerializedName("Cavity_OpSetOperations")
    @Expose
    String opSetOperation;
    @SerializedName("Type")
    @Expose
    String type;
    @SerializedName("Id")
    @Expose
    String id;
    @SerializedName("Name")
    @Expose
    String name;
    /**
     * Each map holds one step as arbitrary key-value pairs. Because LinkedHashMap keeps insertion
     * order, Gson writes each step's keys in the order the caller put them.
     */
    @SerializedName("MyCreationCycle")
    @Expose
    ArrayList<LinkedHashMap<String, Object>> myCreationCycle;

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this object
     * and in any JSON built from it afterwards.
     */
    public SendFavRequestEntityCycleInfo(String id, String name, String type, ArrayList<LinkedHashMap<String, Object>> myCreationCycle) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.myCreationCycle = myCreationCycle;
    }

    /**
     * Works like the four-argument constructor but leaves type null, so the Type key is dropped
     * under Gson's default settings.
     */
    public SendFavRequestEntityCycleInfo(String id, String name, ArrayList<LinkedHashMap<String, Object>> myCreationCycle) {
        this.id = id;
        this.name = name;
        this.myCreationCycle = myCreationCycle;
    }

    public String getOpSetOperation() {
        return opSetOperation;
    }

    public void setOpSetOperation(String opSetOperation) {
        this.opSetOperation = opSetOperation;
    }

    public String getCycleSetDownloadAndGo() {
        return cycleSetDownloadAndGo;
    }

    public void setCycleSetDownloadAndGo(String cycleSetDownloadAndGo) {
        this.cycleSetDownloadAndGo = cycleSetDownloadAndGo;
    }

    public String getCycleSetSpecialityCycleId() {
        return cycleSetSpecialityCycleId;
    }

    public void setCycleSetSpecialityCycleId(String cycleSetSpecialityCycleId) {
        this.cycleSetSpecialityCycleId = cycleSetSpecialityCycleId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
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
    public ArrayList<LinkedHashMap<String, Object>> getMyCreationCycle() {
        return myCreationCycle;
    }
    public void setMyCreationCycle(ArrayList<LinkedHashMap<String, Object>> myCreationCycle) {
        this.myCreationCycle = myCreationCycle;
    }

}
