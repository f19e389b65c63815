package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;

/**
 * Function that passes each String, plus the fragment and setting captured here, to translateEnum. A
 * non-String input throws ClassCastException.
 */
class CycleSelectionComboFragmentEnumTranslationFunction implements Function {
    private final CycleSelectionComboFragment fragment;
    private final StringSetting setting;

    public CycleSelectionComboFragmentEnumTranslationFunction(CycleSelectionComboFragment cycleSelectionComboFragment, StringSetting stringSetting) {
        this.fragment = cycleSelectionComboFragment;
        this.setting = stringSetting;
    }

    @Override
    public Object apply(Object input) {
        return CycleSelectionComboFragment.translateEnum(this.fragment, this.setting, (String) input);
    }
}
