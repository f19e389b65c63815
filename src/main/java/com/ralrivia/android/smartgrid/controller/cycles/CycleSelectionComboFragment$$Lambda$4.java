package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionComboFragment$$Lambda$4 implements Function {
    /**
     * This function captures no state, so one shared instance serves every caller.
     */
    public static final CycleSelectionComboFragment$$Lambda$4 INSTANCE = new CycleSelectionComboFragment$$Lambda$4();

    public CycleSelectionComboFragment$$Lambda$4() {
    }

    @Override
    public Object apply(Object obj) {
        return CycleSelectionComboFragment.accessor$CycleSelectionComboFragment$lambda4((CycleSave) obj);
    }
}
