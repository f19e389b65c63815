package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;

/**
 * Function that passes each String, plus the fragment and setting captured here, to lambda0. A
 * non-String input throws ClassCastException.
 */
class CycleSelectionComboFragment$$Lambda$0 implements Function {
    private final CycleSelectionComboFragment fragment;
    private final StringSetting setting;

    public CycleSelectionComboFragment$$Lambda$0(CycleSelectionComboFragment cycleSelectionComboFragment, StringSetting stringSetting) {
        this.fragment = cycleSelectionComboFragment;
        this.setting = stringSetting;
    }

    @Override
    public Object apply(Object obj) {
        return CycleSelectionComboFragment.accessor$CycleSelectionComboFragment$lambda0(this.fragment, this.setting, (String) obj);
    }
}
