package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Predicate;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

/**
 * Predicate that fixes one long at construction and tests each CycleSave against it through the
 * fragment.
 */
class CycleSelectionEditFavoriteComboFragment$$Lambda$3 implements Predicate {
    private final long value;

    public CycleSelectionEditFavoriteComboFragment$$Lambda$3(long value) {
        this.value = value;
    }

    @java.lang.Override
    public boolean apply(Object obj) {
        return CycleSelectionEditFavoriteComboFragment.accessor$CycleSelectionEditFavoriteComboFragment$lambda3(this.value, (CycleSave) obj);
    }
}
