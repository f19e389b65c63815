package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/** Forwards number picker value changes to {@link MicrowaveCookingModeFragment}. */
class MicrowaveCookingModeFragment$$Lambda$3 implements NumberPickerView.OnValueChangeListener {
    private final MicrowaveCookingModeFragment fragment;

    public MicrowaveCookingModeFragment$$Lambda$3(MicrowaveCookingModeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same shape as the other picker listeners. The fragment is the only captured state, and all
     * picker data comes from the call.
     */
    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        MicrowaveCookingModeFragment.accessor$MicrowaveCookingModeFragment$lambda3(this.fragment, picker, oldVal, newVal);
    }
}
