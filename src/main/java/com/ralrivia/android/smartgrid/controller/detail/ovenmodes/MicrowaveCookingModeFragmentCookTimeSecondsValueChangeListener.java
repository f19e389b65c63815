/*
 * Turns each seconds picker change into a call to the static
 * MicrowaveCookingModeFragment.onCookTimeSecondsChanged, handing over the stored fragment plus the
 * picker, old value and new value exactly as received.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/** Forwards number picker value changes to {@link MicrowaveCookingModeFragment}. */
class MicrowaveCookingModeFragmentCookTimeSecondsValueChangeListener implements NumberPickerView.OnValueChangeListener {
    private final MicrowaveCookingModeFragment fragment;

    public MicrowaveCookingModeFragmentCookTimeSecondsValueChangeListener(MicrowaveCookingModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        MicrowaveCookingModeFragment.onCookTimeSecondsChanged(this.fragment, picker, oldVal, newVal);
    }
}
