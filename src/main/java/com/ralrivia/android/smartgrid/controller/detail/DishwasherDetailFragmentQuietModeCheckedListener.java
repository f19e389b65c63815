package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards every checked-state change, with the button and its new state, to the fragment's
 * onQuietModeCheckedChanged handler unchanged.
 */
class DishwasherDetailFragmentQuietModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentQuietModeCheckedListener(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DishwasherDetailFragment.onQuietModeCheckedChanged(this.fragment, compoundButton, isChecked);
    }
}
