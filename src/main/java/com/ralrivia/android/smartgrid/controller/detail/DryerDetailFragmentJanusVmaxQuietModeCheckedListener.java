package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards every checked-state change, with the button and its new state, to
 * onJanusVmaxQuietModeCheckedChanged unchanged.
 */
class DryerDetailFragmentJanusVmaxQuietModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentJanusVmaxQuietModeCheckedListener(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DryerDetailFragment.onJanusVmaxQuietModeCheckedChanged(this.fragment, compoundButton, isChecked);
    }
}
