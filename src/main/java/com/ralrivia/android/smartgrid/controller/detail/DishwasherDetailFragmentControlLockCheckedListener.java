package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Forwards every checked-state change, with the button and its new state, to the fragment's
 * onControlLockCheckedChanged handler unchanged.
 */
class DishwasherDetailFragmentControlLockCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentControlLockCheckedListener(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DishwasherDetailFragment.onControlLockCheckedChanged(this.fragment, compoundButton, isChecked);
    }
}
