/*
 * Describes one saved upper-cavity cooking step: an operation string, a cycle mode, a target
 * temperature and a cook time, each bound to a dotted JSON key for Gson. toString renders the
 * object back to JSON. toRulesetResult builds a RulesetResult from its two arguments alone.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.model.RulesetResult;

import java.io.Serializable;

public class OvenMyCreationCycle implements Serializable {

    //Only for upper oven cycle
    @Expose
    @SerializedName("OpSetOperations")
    private String opSetOperations;
    @Expose
    @SerializedName("OvenUpperCavity.CycleSetMode")
    private String cycleSetMode;
    /**
     * Temperature and cook time are primitive longs, so they read as 0 when their keys are absent.
     */
    @Expose
    @SerializedName("OvenUpperCavity.CycleSetTargetTemp")
    private long cycleSetTargetTemp;
    @Expose
    @SerializedName("OvenUpperCavity.TimeSetCookTimeSet")
    private long timeSetCookTimeSet;

    public String getOpSetOperations() {
        return opSetOperations;
    }

    public void setOpSetOperations(String opSetOperations) {
        this.opSetOperations = opSetOperations;
    }

    public String getCycleSetMode() {
        return cycleSetMode;
    }

    public void setCycleSetMode(String cycleSetMode) {
        this.cycleSetMode = cycleSetMode;
    }

    public long getCycleSetTargetTemp() {
        return cycleSetTargetTemp;
    }

    public void setCycleSetTargetTemp(long cycleSetTargetTemp) {
        this.cycleSetTargetTemp = cycleSetTargetTemp;
    }

    public long getTimeSetCookTimeSet() {
        return timeSetCookTimeSet;
    }

    public void setTimeSetCookTimeSet(long timeSetCookTimeSet) {
        this.timeSetCookTimeSet = timeSetCookTimeSet;
    }

    @Override
    public final String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * None of this object's fields are used; the result depends only on the cavity and cycleKey
     * passed in.
     */
    public RulesetResult toRulesetResult(final String cavity, final String cycleKey) {
        return new RulesetResult(cavity, cycleKey);
    }

}
