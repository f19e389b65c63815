package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards every checked-state change, with the button and its new state, to
 * onDrumLightCheckedChanged unchanged.
 */
class DryerDetailFragmentDrumLightCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentDrumLightCheckedListener(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DryerDetailFragment.onDrumLightCheckedChanged(this.fragment, compoundButton, isChecked);
    }
}
