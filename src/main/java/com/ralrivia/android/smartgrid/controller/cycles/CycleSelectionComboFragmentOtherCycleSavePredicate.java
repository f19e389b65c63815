/*
 * Guava predicate that asks isOtherCycleSave whether each CycleSave differs from the stored cycle
 * id. The input is cast unchecked, so a non-CycleSave element throws ClassCastException.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Predicate;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionComboFragmentOtherCycleSavePredicate implements Predicate {
    private final long cycleId;

    public CycleSelectionComboFragmentOtherCycleSavePredicate(long cycleId) {
        this.cycleId = cycleId;
    }

    @Override
    public boolean apply(Object input) {
        return CycleSelectionComboFragment.isOtherCycleSave(this.cycleId, (CycleSave) input);
    }
}
