/*
 * Forwards each checked-state change of a CompoundButton to
 * ComboDetailFragment.onFanFreshCheckedChanged, along with the fragment given at construction.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;

class ComboDetailFragmentFanFreshCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ComboDetailFragment fragment;
    public ComboDetailFragmentFanFreshCheckedChangeListener(ComboDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Button and new state pass through unchanged; a setChecked call that changes the state
        // from code reaches the handler too.
        ComboDetailFragment.onFanFreshCheckedChanged(fragment, button, isChecked);
    }
}
