package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * Raw Function that maps CycleSave items through the fragment's lambda5. A non-CycleSave element
 * throws ClassCastException when apply runs.
 */
class CycleSelectionJanusWasherFragment$$Lambda$5 implements Function {
    private final CycleSelectionJanusWasherFragment fragment;

    public CycleSelectionJanusWasherFragment$$Lambda$5(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment) {
        this.fragment = cycleSelectionJanusWasherFragment;
    }

    public Object apply(Object obj) {
        return CycleSelectionJanusWasherFragment.accessor$CycleSelectionJanusWasherFragment$lambda5(this.fragment, (CycleSave) obj);
    }
}
