package com.ralrivia.android.smartgrid.controller.cycles;

/**
 * Calls the fragment's setValueForTempHumiditySwitchControls on every run. It keeps a strong
 * reference to the fragment.
 */
class AirConditionerCycleSelectionFragmentSwitchControlsRunnable implements Runnable {
    private final AirConditionerCycleSelectionFragment fragment;

    public AirConditionerCycleSelectionFragmentSwitchControlsRunnable(AirConditionerCycleSelectionFragment airConditionerCycleSelectionFragment) {
        this.fragment = airConditionerCycleSelectionFragment;
    }

    @Override
    public void run() {
        AirConditionerCycleSelectionFragment.setValueForTempHumiditySwitchControls(this.fragment);
    }
}
