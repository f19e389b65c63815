package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Predicate;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * Predicate over CycleSave values that compares against an id captured once as a primitive long.
 */
class CycleSelectionJanusDryerFragment$$Lambda$6 implements Predicate {
    private final long id;

    public CycleSelectionJanusDryerFragment$$Lambda$6(long id) {
        this.id = id;
    }

    @Override
    public boolean apply(Object obj) {
        return CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda6(this.id, (CycleSave) obj);
    }
}
