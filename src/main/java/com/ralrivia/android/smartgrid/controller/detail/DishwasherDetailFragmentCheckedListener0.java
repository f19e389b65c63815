package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards every checked-state change, with the button and its new state, to the fragment's
 * accessor$DishwasherDetailFragment$lambda0 handler unchanged.
 */
class DishwasherDetailFragmentCheckedListener0 implements CompoundButton.OnCheckedChangeListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentCheckedListener0(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DishwasherDetailFragment.accessor$DishwasherDetailFragment$lambda0(this.fragment, compoundButton, z);
    }
}
