/*
 * Guava Predicate that tests each CycleSave against a cycle id fixed at construction and leaves
 * the comparison to the fragment's static isOtherCycleSave.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Predicate;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionEditFavoriteComboFragmentOtherCycleSavePredicate implements Predicate {
    private final long cycleId;

    public CycleSelectionEditFavoriteComboFragmentOtherCycleSavePredicate(long cycleId) {
        this.cycleId = cycleId;
    }

    @java.lang.Override
    public boolean apply(Object input) {
        // Inputs must be CycleSave instances; anything else fails the cast.
        return CycleSelectionEditFavoriteComboFragment.isOtherCycleSave(this.cycleId, (CycleSave) input);
    }
}
