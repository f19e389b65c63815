package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionEditFavoriteComboFragment$$Lambda$4 implements Function {
    /**
     * This function holds no state, so one shared instance is reused rather than creating a new
     * one each time.
     */
    public static final CycleSelectionEditFavoriteComboFragment$$Lambda$4 INSTANCE = new CycleSelectionEditFavoriteComboFragment$$Lambda$4();

    public CycleSelectionEditFavoriteComboFragment$$Lambda$4() {
    }

    @java.lang.Override
    public Object apply(Object obj) {
        return CycleSelectionEditFavoriteComboFragment.accessor$CycleSelectionEditFavoriteComboFragment$lambda4((CycleSave) obj);
    }
}
