package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * Raw Function that maps each CycleSave through the fragment's translatedCycleName. Inputs of any
 * other type throw ClassCastException.
 */
class CycleSelectionJanusDryerFragmentTranslatedCycleNameFunction implements Function {
    private final CycleSelectionJanusDryerFragment fragment;

    public CycleSelectionJanusDryerFragmentTranslatedCycleNameFunction(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment) {
        this.fragment = cycleSelectionJanusDryerFragment;
    }

    @Override
    public Object apply(Object cycleSave) {
        return CycleSelectionJanusDryerFragment.translatedCycleName(this.fragment, (CycleSave) cycleSave);
    }
}
