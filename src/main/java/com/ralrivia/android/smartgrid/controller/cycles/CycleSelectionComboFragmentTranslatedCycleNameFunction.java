package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * Function that maps each CycleSave through translatedCycleName on the captured fragment. A non-CycleSave
 * input throws ClassCastException.
 */
class CycleSelectionComboFragmentTranslatedCycleNameFunction implements Function {
    private final CycleSelectionComboFragment fragment;

    public CycleSelectionComboFragmentTranslatedCycleNameFunction(CycleSelectionComboFragment cycleSelectionComboFragment) {
        this.fragment = cycleSelectionComboFragment;
    }

    @Override
    public Object apply(Object input) {
        return CycleSelectionComboFragment.translatedCycleName(this.fragment, (CycleSave) input);
    }
}
