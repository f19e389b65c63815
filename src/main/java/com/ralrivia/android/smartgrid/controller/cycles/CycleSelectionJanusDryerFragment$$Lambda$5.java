package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * Raw Function that maps each CycleSave through the fragment's lambda5. Inputs of any other type
 * throw ClassCastException.
 */
class CycleSelectionJanusDryerFragment$$Lambda$5 implements Function {
    private final CycleSelectionJanusDryerFragment fragment;

    public CycleSelectionJanusDryerFragment$$Lambda$5(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment) {
        this.fragment = cycleSelectionJanusDryerFragment;
    }

    @Override
    public Object apply(Object obj) {
        return CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda5(this.fragment, (CycleSave) obj);
    }
}
