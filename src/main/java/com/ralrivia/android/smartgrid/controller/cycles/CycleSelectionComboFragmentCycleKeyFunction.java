package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionComboFragmentCycleKeyFunction implements Function {
    /**
     * This function captures no state, so one shared instance serves every caller.
     */
    public static final CycleSelectionComboFragmentCycleKeyFunction INSTANCE = new CycleSelectionComboFragmentCycleKeyFunction();

    public CycleSelectionComboFragmentCycleKeyFunction() {
    }

    @Override
    public Object apply(Object input) {
        return CycleSelectionComboFragment.cycleKey((CycleSave) input);
    }
}
