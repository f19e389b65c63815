/*
 * Guava Function that maps a raw String value of one StringSetting to display text by calling the
 * fragment's static translateEnum with the captured fragment and setting.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;

class CycleSelectionEditFavoriteComboFragmentEnumTranslationFunction implements Function {
    private final CycleSelectionEditFavoriteComboFragment fragment;
    private final StringSetting setting;

    public CycleSelectionEditFavoriteComboFragmentEnumTranslationFunction(CycleSelectionEditFavoriteComboFragment cycleSelectionEditFavoriteComboFragment, StringSetting stringSetting) {
        this.fragment = cycleSelectionEditFavoriteComboFragment;
        this.setting = stringSetting;
    }

    @java.lang.Override
    public Object apply(Object input) {
        // Because the Function type is raw, input arrives as Object, and any non-String input
        // throws ClassCastException here.
        return CycleSelectionEditFavoriteComboFragment.translateEnum(this.fragment, this.setting, (String) input);
    }
}
