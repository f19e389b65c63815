package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionJanusDryerFragment$$Lambda$7 implements Function {
    /**
     * It captures no state, so one shared INSTANCE serves every caller. The public constructor
     * still allows separate instances.
     */
    public static final CycleSelectionJanusDryerFragment$$Lambda$7 INSTANCE = new CycleSelectionJanusDryerFragment$$Lambda$7();

    public CycleSelectionJanusDryerFragment$$Lambda$7() {
    }

    @Override
    public Object apply(Object obj) {
        return CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda7((CycleSave) obj);
    }
}
