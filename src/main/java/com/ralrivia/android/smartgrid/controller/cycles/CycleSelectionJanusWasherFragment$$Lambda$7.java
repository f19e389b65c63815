package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionJanusWasherFragment$$Lambda$7 implements Function {
    /**
     * This function captures nothing, so one shared INSTANCE serves every caller. It maps each
     * CycleSave through lambda7 without touching any fragment.
     */
    public static final CycleSelectionJanusWasherFragment$$Lambda$7 INSTANCE = new CycleSelectionJanusWasherFragment$$Lambda$7();

    public CycleSelectionJanusWasherFragment$$Lambda$7() {
    }

    public Object apply(Object obj) {
        return CycleSelectionJanusWasherFragment.accessor$CycleSelectionJanusWasherFragment$lambda7((CycleSave) obj);
    }
}
