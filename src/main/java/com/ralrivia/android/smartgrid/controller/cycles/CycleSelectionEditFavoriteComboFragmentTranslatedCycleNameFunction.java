/*
 * Guava Function that turns a CycleSave into a translated cycle name by calling the fragment's
 * static translatedCycleName with the captured fragment.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;

class CycleSelectionEditFavoriteComboFragmentTranslatedCycleNameFunction implements Function {
    private final CycleSelectionEditFavoriteComboFragment fragment;

    public CycleSelectionEditFavoriteComboFragmentTranslatedCycleNameFunction(CycleSelectionEditFavoriteComboFragment cycleSelectionEditFavoriteComboFragment) {
        this.fragment = cycleSelectionEditFavoriteComboFragment;
    }

    @java.lang.Override
    public Object apply(Object input) {
        // Casting to CycleSave throws ClassCastException for any other input type.
        return CycleSelectionEditFavoriteComboFragment.translatedCycleName(this.fragment, (CycleSave) input);
    }
}
