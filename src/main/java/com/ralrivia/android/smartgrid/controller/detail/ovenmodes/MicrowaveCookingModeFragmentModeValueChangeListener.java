/*
 * Forwards each mode picker change to the static MicrowaveCookingModeFragment.onModePickerChanged,
 * with the captured fragment first and then the event's picker, old value and new value unchanged.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/** Forwards number picker value changes to {@link MicrowaveCookingModeFragment}. */
class MicrowaveCookingModeFragmentModeValueChangeListener implements NumberPickerView.OnValueChangeListener {
    private final MicrowaveCookingModeFragment fragment;

    public MicrowaveCookingModeFragmentModeValueChangeListener(MicrowaveCookingModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        MicrowaveCookingModeFragment.onModePickerChanged(this.fragment, picker, oldVal, newVal);
    }
}
