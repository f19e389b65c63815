package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards every checked-state change, with the button and its new state, to
 * onWrinkleShieldCheckedChanged unchanged.
 */
class DryerDetailFragmentWrinkleShieldCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentWrinkleShieldCheckedListener(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DryerDetailFragment.onWrinkleShieldCheckedChanged(this.fragment, compoundButton, isChecked);
    }
}
