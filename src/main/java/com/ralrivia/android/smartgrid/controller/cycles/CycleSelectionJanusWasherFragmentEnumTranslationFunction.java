/*
 * Adapts the fragment's static translateEnum to a Guava Function bound to one fragment and one
 * StringSetting, so that each raw string value can be mapped through it.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;

class CycleSelectionJanusWasherFragmentEnumTranslationFunction implements Function {
    private final CycleSelectionJanusWasherFragment fragment;
    private final StringSetting setting;

    public CycleSelectionJanusWasherFragmentEnumTranslationFunction(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment, StringSetting stringSetting) {
        this.fragment = cycleSelectionJanusWasherFragment;
        this.setting = stringSetting;
    }

    public Object apply(Object input) {
        // The input is cast to String, so a non-String element throws ClassCastException.
        return CycleSelectionJanusWasherFragment.translateEnum(this.fragment, this.setting, (String) input);
    }
}
