/*
 * Wraps one EntityCycleCreation under the JSON key cycleMyCreation. The field and accessors are
 * called name, but they hold the whole creation object, which the constructor takes up front.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;

import java.io.Serializable;

public class CycleInfo implements Serializable {

    @SerializedName("cycleMyCreation")
    private EntityCycleCreation name;


    public CycleInfo(EntityCycleCreation name) {
        this.name = name;
    }

    public EntityCycleCreation getName() {
        return name;
    }

    public void setName(EntityCycleCreation name) {
        this.name = name;
    }
}
