package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

/**
 * Passes both the toggled button and its new checked state on to the fragment.
 */
class ComboDetailListener3 implements CompoundButton.OnCheckedChangeListener {
    private final ComboDetailFragment fragment;
    public ComboDetailListener3(ComboDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ComboDetailFragment.accessor$ComboDetailFragment$lambda3(fragment, button, isChecked);
    }
}
