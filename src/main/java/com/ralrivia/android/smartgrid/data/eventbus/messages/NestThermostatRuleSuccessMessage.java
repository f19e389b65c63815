/*
 * Carries a list of ThermostatRules; the constructor keeps the caller's list by reference, and
 * getNestStructureList returns that same list, or null if null was passed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRules;

import java.util.List;

public class NestThermostatRuleSuccessMessage extends WhirlpoolMessage {
    private List<ThermostatRules> mNestStructureList;

    public NestThermostatRuleSuccessMessage(List<ThermostatRules> thermostatRulesList) {
        mNestStructureList = thermostatRulesList;
    }

    public List<ThermostatRules> getNestStructureList() {
        return mNestStructureList;
    }
}
