package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

/**
 * Holds the fragment and forwards each click, together with the clicked view, to the fragment's
 * lambda0 accessor.
 */
class AirConditionerCycleSelectionFragment$$Lambda$0 implements View.OnClickListener {
    private final AirConditionerCycleSelectionFragment fragment;

    public AirConditionerCycleSelectionFragment$$Lambda$0(AirConditionerCycleSelectionFragment airConditionerCycleSelectionFragment) {
        this.fragment = airConditionerCycleSelectionFragment;
    }

    @Override
    public void onClick(View view) {
        AirConditionerCycleSelectionFragment.accessor$AirConditionerCycleSelectionFragment$lambda0(this.fragment, view);
    }
}
