/*
 * Event payload that pairs a Cycle with a name and an optional cycle-type string. Only
 * selectedCycleType can change after construction.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;

public class SendCycleSelectionToApplianceMessage extends WhirlpoolMessage {

    private Cycle mCycle;
    private String mName;
    private String selectedCycleType;

    public Cycle getCycle() {
        return mCycle;
    }

    public String getName() {
        return mName;
    }

    /**
     * Two-argument form; selectedCycleType stays null until setSelectedCycleType is called.
     */
    public SendCycleSelectionToApplianceMessage(Cycle cycle, String name)
    {
        mCycle = cycle;
        mName = name;
    }

    public SendCycleSelectionToApplianceMessage(Cycle cycle, String name, String  selectedCycleType)
    {
        mCycle = cycle;
        mName = name;
        this.selectedCycleType = selectedCycleType;
    }

    public String getSelectedCycleType() {
        return selectedCycleType;
    }

    /**
     * Mutates a message that may already be posted, so any subscriber holding it sees the new
     * value.
     */
    public void setSelectedCycleType(String selectedCycleType) {
        this.selectedCycleType = selectedCycleType;
    }
}
