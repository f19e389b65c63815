/*
 * Adapts a NumberPickerView change into a call to the static
 * MicrowaveCookingModeFragment.onCookTimeMinutesChanged, passing the fragment captured at
 * construction with the firing picker and its old and new values.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/** Forwards number picker value changes to {@link MicrowaveCookingModeFragment}. */
class MicrowaveCookingModeFragmentCookTimeMinutesValueChangeListener implements NumberPickerView.OnValueChangeListener {
    private final MicrowaveCookingModeFragment fragment;

    public MicrowaveCookingModeFragmentCookTimeMinutesValueChangeListener(MicrowaveCookingModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        MicrowaveCookingModeFragment.onCookTimeMinutesChanged(this.fragment, picker, oldVal, newVal);
    }
}
