/*
 * Serializable Gson model of an appliance personality: a revision, an id, a list of capabilities
 * and a list of rule sets, read from the "rev", "id", "capability" and "ruleSet" fields. Only the
 * rule set list has a setter.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;

import java.io.Serializable;
import java.util.List;

public class Personality implements Serializable {

    @SerializedName("rev")
    @Expose
    private  String rev;

    /**
     * Stays null when the JSON has no "capability" field, so callers of getCapability must handle
     * null.
     */
    @SerializedName("capability")
    @Expose
    private  List<Capability> capability = null;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("ruleSet")
    @Expose
    private List<RuleSet> ruleSet;

    public String getRev() {
        return rev;
    }

    public List<Capability> getCapability() {
        return capability;
    }

    public String getId() {
        return id;
    }

    public List<RuleSet> getRuleSet() {
        return ruleSet;
    }

    public void setRuleSet(List<RuleSet> ruleSet) {
        this.ruleSet = ruleSet;
    }
}
