/*
 * Pairs an action string with a MyCreationCycle under the lower-case keys "action" and
 * "entityCycle". Java serialization of this object succeeds only if the held cycle is serializable
 * too.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EntityCycleCreation implements Serializable{


    @SerializedName("action")
    private String action;

    @SerializedName("entityCycle")
    private MyCreationCycle cycle;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public MyCreationCycle getCycle() {
        return cycle;
    }

    public void setCycle(MyCreationCycle cycle) {
        this.cycle = cycle;
    }

    public void setActiion(String action) { this.action = action; }
}
