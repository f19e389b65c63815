/*
 * Carries a favorite cycle as a request body, which Gson writes under the keys "Action" and
 * "EntityCycle". Callers pass either the action string with the cycle or the cycle alone.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

public class FavoriteSendRequest extends RequestBody {

    public FavoriteSendRequest(String action, SendFavRequestEntityCycleInfo entityCycle) {
        this.action = action;
        this.entityCycle = entityCycle;
    }

    /**
     * Leaves action null, and Gson omits a null field from its output unless the instance is set
     * to serialize nulls.
     */
    public FavoriteSendRequest( SendFavRequestEntityCycleInfo entityCycle) {
        this.entityCycle = entityCycle;
    }


    @SerializedName("Action")
    @Expose
    String action;

    @SerializedName("EntityCycle")
    @Expose
    SendFavRequestEntityCycleInfo entityCycle;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public SendFavRequestEntityCycleInfo getEntityCycle() {
        return entityCycle;
    }

    public void setEntityCycle(SendFavRequestEntityCycleInfo entityCycle) {
        this.entityCycle = entityCycle;
    }
}
