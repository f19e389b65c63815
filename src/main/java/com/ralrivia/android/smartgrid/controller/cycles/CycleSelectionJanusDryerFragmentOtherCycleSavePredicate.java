/*
 * Guava Predicate that holds one id. Each element is cast to CycleSave and tested by
 * isOtherCycleSave against that fixed id.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Predicate;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionJanusDryerFragmentOtherCycleSavePredicate implements Predicate {
    private final long id;

    public CycleSelectionJanusDryerFragmentOtherCycleSavePredicate(long id) {
        this.id = id;
    }

    @Override
    public boolean apply(Object cycleSave) {
        return CycleSelectionJanusDryerFragment.isOtherCycleSave(this.id, (CycleSave) cycleSave);
    }
}
