package com.ralrivia.android.smartgrid.controller.cycles;

/**
 * Calls the fragment's lambda2 accessor on every run. It keeps a strong reference to the fragment.
 */
class AirConditionerCycleSelectionFragment$$Lambda$2 implements Runnable {
    private final AirConditionerCycleSelectionFragment fragment;

    public AirConditionerCycleSelectionFragment$$Lambda$2(AirConditionerCycleSelectionFragment airConditionerCycleSelectionFragment) {
        this.fragment = airConditionerCycleSelectionFragment;
    }

    @Override
    public void run() {
        AirConditionerCycleSelectionFragment.accessor$AirConditionerCycleSelectionFragment$lambda2(this.fragment);
    }
}
