/*
 * Gson fills this map straight from the "thermostats" JSON object, one ThermostatsObject per
 * member name, and the member names become the keys. The field is public, so callers can reach it
 * directly or through the getter.
 */
package com.ralrivia.android.smartgrid.data.model.nestpojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class Devices implements Serializable {

    @SerializedName("thermostats")
    @Expose
    public HashMap<String, ThermostatsObject> thermostatsObject;

    public HashMap<String, ThermostatsObject> getThermostatsObject() {
        return thermostatsObject;
    }

    public void setThermostatsObject(HashMap<String, ThermostatsObject> thermostatsObject) {
        this.thermostatsObject = thermostatsObject;
    }

}
