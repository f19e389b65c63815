/*
 * Raw Guava Function that maps a CycleSave to
 * CycleSelectionEditFavoriteComboFragment.rawCycleName; it captures no state, so the shared
 * INSTANCE can serve every caller.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionEditFavoriteComboFragmentRawCycleNameFunction implements Function {
    public static final CycleSelectionEditFavoriteComboFragmentRawCycleNameFunction INSTANCE = new CycleSelectionEditFavoriteComboFragmentRawCycleNameFunction();

    public CycleSelectionEditFavoriteComboFragmentRawCycleNameFunction() {
    }

    @java.lang.Override
    public Object apply(Object input) {
        // Any input that is not a CycleSave throws ClassCastException at this cast.
        return CycleSelectionEditFavoriteComboFragment.rawCycleName((CycleSave) input);
    }
}
