package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

/** Forwards number picker value changes to {@link MicrowaveCookingModeFragment}. */
class MicrowaveCookingModeFragment$$Lambda$2 implements NumberPickerView.OnValueChangeListener {
    private final MicrowaveCookingModeFragment fragment;

    public MicrowaveCookingModeFragment$$Lambda$2(MicrowaveCookingModeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This differs from the other picker listeners only in which fragment handler it calls, so
     * each picker keeps its own logic.
     */
    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        MicrowaveCookingModeFragment.accessor$MicrowaveCookingModeFragment$lambda2(this.fragment, picker, oldVal, newVal);
    }
}
