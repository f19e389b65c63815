/*
 * Pairs a compartment name with its list of temperature rules and renders them as a single text
 * line. The constructor stores both values through the same setter path a caller would use.
 * toString prefixes the text of every rule with the compartment name.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import java.util.ArrayList;

public class TemperatureCompartmentRuleset {

    private String mCompartmentName;
    private ArrayList<TemperatureCompartmentRulesetRule> mTemperatureCompartmentRulesetRules;

    public String getCompartmentName() {
        return mCompartmentName;
    }

    public void setCompartmentName(String compartmentName) {
        mCompartmentName = compartmentName;
    }

    public ArrayList<TemperatureCompartmentRulesetRule> getTemperatureCompartmentRulesetRules() {
        return mTemperatureCompartmentRulesetRules;
    }

    public void setTemperatureCompartmentRulesetRules(
            ArrayList<TemperatureCompartmentRulesetRule> temperatureCompartmentRulesetRules) {
        // Keeps the caller's list by reference, so later changes to that list show through here.
        this.mTemperatureCompartmentRulesetRules = temperatureCompartmentRulesetRules;
    }

    public TemperatureCompartmentRuleset(String compartmentName,
                                         ArrayList<TemperatureCompartmentRulesetRule> temperatureCompartmentRulesetRules) {
        mCompartmentName = compartmentName;
        setTemperatureCompartmentRulesetRules(temperatureCompartmentRulesetRules);
    }

    @Override
    public String toString() {
        String responseString = "";
        // Each rule adds "name: rule" followed by four spaces; for example, "Freezer: r1
        // Freezer: r2    ". An empty list returns "", and a null list throws NullPointerException
        // when the loop starts.
        for (TemperatureCompartmentRulesetRule rule : mTemperatureCompartmentRulesetRules) {
            responseString += mCompartmentName + ": " + rule.toString() + "    ";
        }
        return responseString;
    }
}
