package com.ralrivia.android.smartgrid.controller.cycles;

import android.widget.CompoundButton;

/**
 * Checked-change listener whose string is fixed at creation. Each change passes that string, the
 * button and the new state to the fragment.
 */
class AirConditionerCycleSelectionFragment$$Lambda$4 implements CompoundButton.OnCheckedChangeListener {
    private final AirConditionerCycleSelectionFragment fragment;
    private final String string;

    public AirConditionerCycleSelectionFragment$$Lambda$4(AirConditionerCycleSelectionFragment airConditionerCycleSelectionFragment, String string) {
        this.fragment = airConditionerCycleSelectionFragment;
        this.string = string;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AirConditionerCycleSelectionFragment.accessor$AirConditionerCycleSelectionFragment$lambda4(this.fragment, this.string, compoundButton, isChecked);
    }
}
