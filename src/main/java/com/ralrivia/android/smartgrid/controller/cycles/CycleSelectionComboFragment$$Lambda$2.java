package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * Function that maps each CycleSave through lambda2 on the captured fragment. A non-CycleSave
 * input throws ClassCastException.
 */
class CycleSelectionComboFragment$$Lambda$2 implements Function {
    private final CycleSelectionComboFragment fragment;

    public CycleSelectionComboFragment$$Lambda$2(CycleSelectionComboFragment cycleSelectionComboFragment) {
        this.fragment = cycleSelectionComboFragment;
    }

    @Override
    public Object apply(Object obj) {
        return CycleSelectionComboFragment.accessor$CycleSelectionComboFragment$lambda2(this.fragment, (CycleSave) obj);
    }
}
