package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Passes both the toggled button and its new checked state on to the fragment.
 */
class ComboDetailListener4 implements CompoundButton.OnCheckedChangeListener {
    private final ComboDetailFragment fragment;
    public ComboDetailListener4(ComboDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ComboDetailFragment.accessor$ComboDetailFragment$lambda4(fragment, button, isChecked);
    }
}
