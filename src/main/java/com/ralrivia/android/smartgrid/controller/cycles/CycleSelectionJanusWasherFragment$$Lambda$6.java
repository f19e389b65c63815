package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Predicate;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * Predicate that tests each CycleSave against the long captured at construction. A different value
 * needs a new instance.
 */
class CycleSelectionJanusWasherFragment$$Lambda$6 implements Predicate {
    private final long value;

    public CycleSelectionJanusWasherFragment$$Lambda$6(long value) {
        this.value = value;
    }

    public boolean apply(Object obj) {
        return CycleSelectionJanusWasherFragment.accessor$CycleSelectionJanusWasherFragment$lambda6(this.value, (CycleSave) obj);
    }
}
