package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards every checked-state change, with the button and its new state, to
 * onStaticGuardCheckedChanged unchanged.
 */
class DryerDetailFragmentStaticGuardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentStaticGuardCheckedListener(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DryerDetailFragment.onStaticGuardCheckedChanged(this.fragment, compoundButton, isChecked);
    }
}
