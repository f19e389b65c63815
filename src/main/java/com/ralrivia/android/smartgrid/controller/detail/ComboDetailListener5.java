package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Passes both the toggled button and its new checked state on to the fragment.
 */
class ComboDetailListener5 implements CompoundButton.OnCheckedChangeListener {
    private final ComboDetailFragment fragment;
    public ComboDetailListener5(ComboDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ComboDetailFragment.accessor$ComboDetailFragment$lambda5(fragment, button, isChecked);
    }
}
