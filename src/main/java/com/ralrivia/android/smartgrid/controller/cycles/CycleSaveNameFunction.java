package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * Holds no state, so the one shared INSTANCE serves every caller. rawCycleName receives only the
 * CycleSave.
 */
class CycleSaveNameFunction implements Function {
    public static final CycleSaveNameFunction INSTANCE;
    
    public CycleSaveNameFunction() {
    }
    
    @Override
    public Object apply(final Object cycleSave) {
        return CycleSelectionEditJanusDryerFragment.rawCycleName((CycleSave)cycleSave);
    }
    
    static {
        INSTANCE = new CycleSaveNameFunction();
    }
}
