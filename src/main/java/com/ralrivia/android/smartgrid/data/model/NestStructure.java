/*
 * Gson-mapped and serializable record of one Nest home structure, holding its id, name, location
 * ids and the list of devices in it, each device being a NestMultiHomeDevices. The constructor
 * stores the given lists themselves, so later changes to those lists show through
 * getNestHomeDevices. The location ids are set but have no getter.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Multi Nest Homes Structure
 */
public class NestStructure implements Serializable {

    @SerializedName("id")
    protected String mNestHomeId;

    @SerializedName("name")
    protected String mNestHomeName;

    /**
     * Read from the JSON array location_ids; it can only be read back through Java serialization
     * or reflection, since no accessor returns it.
     */
    @SerializedName("location_ids")
    protected ArrayList<String> mNestHomeLocationId;

    @SerializedName("devices")
    protected ArrayList<NestMultiHomeDevices> mNestHomeDevices;

    public NestStructure(String nestHomeId, String nestHomeName, ArrayList<String> nestHomeLocationId, ArrayList<NestMultiHomeDevices> nestHomeDevices) {
        this.mNestHomeId = nestHomeId;
        this.mNestHomeName = nestHomeName;
        this.mNestHomeLocationId = nestHomeLocationId;
        this.mNestHomeDevices = nestHomeDevices;

    }

    public String getNestHomeId() {
        return mNestHomeId;
    }

    public String getNestHomeName(){
        return mNestHomeName;
    }

    public ArrayList<NestMultiHomeDevices> getNestHomeDevices() {
        return mNestHomeDevices;
    }
}
