/*
 * Raw Guava Function mapping a CycleSave to CycleSelectionJanusDryerFragment.rawCycleName; with no
 * captured fields, one shared INSTANCE serves every caller.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionJanusDryerFragmentRawCycleNameFunction implements Function {
    public static final CycleSelectionJanusDryerFragmentRawCycleNameFunction INSTANCE = new CycleSelectionJanusDryerFragmentRawCycleNameFunction();

    public CycleSelectionJanusDryerFragmentRawCycleNameFunction() {
    }

    @Override
    public Object apply(Object cycleSave) {
        // A non-CycleSave input throws ClassCastException at this cast.
        return CycleSelectionJanusDryerFragment.rawCycleName((CycleSave) cycleSave);
    }
}
