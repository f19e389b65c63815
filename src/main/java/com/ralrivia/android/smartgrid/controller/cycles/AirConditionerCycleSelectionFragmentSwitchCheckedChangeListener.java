package com.ralrivia.android.smartgrid.controller.cycles;

import android.widget.CompoundButton;

/**
 * Checked-change listener whose key is fixed at creation. Each change passes that key, the
 * button and the new state to the fragment.
 */
class AirConditionerCycleSelectionFragmentSwitchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final AirConditionerCycleSelectionFragment fragment;
    private final String key;

    public AirConditionerCycleSelectionFragmentSwitchCheckedChangeListener(AirConditionerCycleSelectionFragment airConditionerCycleSelectionFragment, String key) {
        this.fragment = airConditionerCycleSelectionFragment;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AirConditionerCycleSelectionFragment.onSwitchChanged(this.fragment, this.key, compoundButton, isChecked);
    }
}
