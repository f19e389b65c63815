/*
 * Guava Function that holds one fragment and one StringSetting. Each input is cast to String and
 * passed, together with both captured objects, to translateEnum, whose result is returned
 * unchanged.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;

class CycleSelectionJanusDryerFragmentEnumTranslationFunction implements Function {
    private final CycleSelectionJanusDryerFragment fragment;
    private final StringSetting setting;

    public CycleSelectionJanusDryerFragmentEnumTranslationFunction(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, StringSetting stringSetting) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.setting = stringSetting;
    }

    @Override
    public Object apply(Object value) {
        // A non-String input makes the cast throw ClassCastException before translateEnum is
        // called.
        return CycleSelectionJanusDryerFragment.translateEnum(this.fragment, this.setting, (String) value);
    }
}
