/*
 * A Guava Predicate that fixes a cycle id and hands each CycleSave, together with that id, to the
 * fragment's static isOtherCycleSave. An input that is not a CycleSave fails the cast.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Predicate;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionJanusWasherFragmentOtherCycleSavePredicate implements Predicate {
    private final long cycleId;

    public CycleSelectionJanusWasherFragmentOtherCycleSavePredicate(long cycleId) {
        this.cycleId = cycleId;
    }

    public boolean apply(Object input) {
        return CycleSelectionJanusWasherFragment.isOtherCycleSave(this.cycleId, (CycleSave) input);
    }
}
