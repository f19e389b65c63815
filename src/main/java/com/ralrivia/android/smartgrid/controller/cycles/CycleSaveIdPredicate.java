package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Predicate;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * The id is fixed at construction. isOtherCycleSave tests each CycleSave against it and receives no
 * fragment.
 */
class CycleSaveIdPredicate implements Predicate {
    private final long id;
    
    public CycleSaveIdPredicate(final long id) {
        this.id = id;
    }
    
    @Override
    public boolean apply(final Object cycleSave) {
        return CycleSelectionEditJanusDryerFragment.isOtherCycleSave(this.id, (CycleSave)cycleSave);
    }
}
