package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * Maps each CycleSave through translatedCycleName with this fragment. Any input that is not a
 * CycleSave throws ClassCastException.
 */
class CycleSaveFunction implements Function {
    private final CycleSelectionEditJanusDryerFragment fragment;
    
    public CycleSaveFunction(final CycleSelectionEditJanusDryerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public Object apply(final Object cycleSave) {
        return CycleSelectionEditJanusDryerFragment.translatedCycleName(this.fragment, (CycleSave)cycleSave);
    }
}
