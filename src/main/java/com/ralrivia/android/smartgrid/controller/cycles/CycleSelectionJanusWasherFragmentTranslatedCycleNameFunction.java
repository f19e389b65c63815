package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * Raw Function that maps CycleSave items through the fragment's translatedCycleName. A non-CycleSave element
 * throws ClassCastException when apply runs.
 */
class CycleSelectionJanusWasherFragmentTranslatedCycleNameFunction implements Function {
    private final CycleSelectionJanusWasherFragment fragment;

    public CycleSelectionJanusWasherFragmentTranslatedCycleNameFunction(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment) {
        this.fragment = cycleSelectionJanusWasherFragment;
    }

    public Object apply(Object input) {
        return CycleSelectionJanusWasherFragment.translatedCycleName(this.fragment, (CycleSave) input);
    }
}
