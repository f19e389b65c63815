package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards every checked-state change, with the button and its new state, to
 * accessor$DryerDetailFragment$lambda3 unchanged.
 */
class DryerDetailFragmentCheckedListener3 implements CompoundButton.OnCheckedChangeListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentCheckedListener3(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DryerDetailFragment.accessor$DryerDetailFragment$lambda3(this.fragment, compoundButton, z);
    }
}
