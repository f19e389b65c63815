/*
 * Guava Function that casts each input to CycleSave and returns
 * CycleSelectionComboFragment.rawCycleName for it. A non-CycleSave input throws
 * ClassCastException.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionComboFragmentRawCycleNameFunction implements Function {
    /**
     * This function captures no state, so one shared instance serves every caller.
     */
    public static final CycleSelectionComboFragmentRawCycleNameFunction INSTANCE = new CycleSelectionComboFragmentRawCycleNameFunction();

    public CycleSelectionComboFragmentRawCycleNameFunction() {
    }

    @Override
    public Object apply(Object input) {
        // rawCycleName is static and takes only the input, so the result depends on nothing else.
        return CycleSelectionComboFragment.rawCycleName((CycleSave) input);
    }
}
