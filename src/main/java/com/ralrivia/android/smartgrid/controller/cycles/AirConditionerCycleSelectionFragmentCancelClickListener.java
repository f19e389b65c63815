package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

/**
 * Holds the fragment and forwards each click, together with the clicked view, to the fragment's
 * onCancelClick.
 */
class AirConditionerCycleSelectionFragmentCancelClickListener implements View.OnClickListener {
    private final AirConditionerCycleSelectionFragment fragment;

    public AirConditionerCycleSelectionFragmentCancelClickListener(AirConditionerCycleSelectionFragment airConditionerCycleSelectionFragment) {
        this.fragment = airConditionerCycleSelectionFragment;
    }

    @Override
    public void onClick(View view) {
        AirConditionerCycleSelectionFragment.onCancelClick(this.fragment, view);
    }
}
