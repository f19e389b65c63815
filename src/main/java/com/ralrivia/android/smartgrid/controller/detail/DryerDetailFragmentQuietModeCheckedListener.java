package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards every checked-state change, with the button and its new state, to
 * onQuietModeCheckedChanged unchanged.
 */
class DryerDetailFragmentQuietModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentQuietModeCheckedListener(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DryerDetailFragment.onQuietModeCheckedChanged(this.fragment, compoundButton, isChecked);
    }
}
