package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionJanusWasherFragmentCycleKeyFunction implements Function {
    /**
     * This function captures nothing, so one shared INSTANCE serves every caller. It maps each
     * CycleSave through cycleKey without touching any fragment.
     */
    public static final CycleSelectionJanusWasherFragmentCycleKeyFunction INSTANCE = new CycleSelectionJanusWasherFragmentCycleKeyFunction();

    public CycleSelectionJanusWasherFragmentCycleKeyFunction() {
    }

    public Object apply(Object input) {
        return CycleSelectionJanusWasherFragment.cycleKey((CycleSave) input);
    }
}
