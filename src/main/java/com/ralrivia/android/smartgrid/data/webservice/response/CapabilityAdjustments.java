/*
 * Keeps three capability lists from the JSON as raw Gson JsonElement trees, so any shape under
 * UntimedCycles, ExcludedCycles or TurnTableAdjustableModes is accepted and callers decide how to
 * read it. The getters and setters pass the same element objects in and out, so a change made to a
 * returned tree shows up in this object.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CapabilityAdjustments implements Serializable {
    /**
     * Expose only matters for a Gson built to exclude unexposed fields, and there it keeps these
     * fields in the mapping.
     */
    @Expose
    @SerializedName("UntimedCycles")
    private JsonElement untimedCycles;
    @Expose
    @SerializedName("ExcludedCycles")
    private JsonElement excludedCycles;
    @Expose
    @SerializedName("TurnTableAdjustableModes")
    private JsonElement turnTableAdjustableModes;

    /**
     * @return The untimedCycles
     */
    public JsonElement getUntimedCycles() {
        return untimedCycles;
    }

    /**
     * @param untimedCycles The UntimedCycles
     */
    public void setUntimedCycles(JsonElement untimedCycles) {
        this.untimedCycles = untimedCycles;
    }

    /**
     * @return The excludedCycles
     */
    public JsonElement getExcludedCycles() {
        return excludedCycles;
    }

    /**
     * @param excludedCycles The ExcludedCycles
     */
    public void setExcludedCycles(JsonElement excludedCycles) {
        this.excludedCycles = excludedCycles;
    }

    /**
     * @return The turnTableAdjustableModes
     */
    public JsonElement getTurnTableAdjustableModes() {
        return turnTableAdjustableModes;
    }

    /**
     * @param turnTableAdjustableModes The TurnTableAdjustableModes
     */
    public void setTurnTableAdjustableModes(JsonElement turnTableAdjustableModes) {
        this.turnTableAdjustableModes = turnTableAdjustableModes;
    }

}
