package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionJanusWasherFragmentRawCycleNameFunction implements Function {
    /**
     * This function captures nothing, so one shared INSTANCE serves every caller. It maps each
     * CycleSave through rawCycleName without touching any fragment.
     */
    public static final CycleSelectionJanusWasherFragmentRawCycleNameFunction INSTANCE = new CycleSelectionJanusWasherFragmentRawCycleNameFunction();

    public CycleSelectionJanusWasherFragmentRawCycleNameFunction() {
    }

    public Object apply(Object input) {
        return CycleSelectionJanusWasherFragment.rawCycleName((CycleSave) input);
    }
}
