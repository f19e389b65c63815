/*
 * Holds a Gson-mapped list of creation cycles under the JSON key myCreationCycle, each an
 * insertion-ordered map from field name to value. Both getter/setter pairs read and write the same
 * single field.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MyCreationCycle implements Serializable {

    @SerializedName("myCreationCycle")
    ArrayList<LinkedHashMap<String, Object>> myCreationCycle;

    public ArrayList<LinkedHashMap<String, Object>> getTempVariable() {
        return myCreationCycle;
    }

    public void setTempVariable(ArrayList<LinkedHashMap<String, Object>> myCreationCycle) {
        this.myCreationCycle = myCreationCycle;
    }


    public ArrayList<LinkedHashMap<String, Object>> getMyCreationCycle() {
        return myCreationCycle;
    }

    public void setMyCreationCycle(ArrayList<LinkedHashMap<String, Object>> myCreationCycle) {
        this.myCreationCycle = myCreationCycle;
    }
}
