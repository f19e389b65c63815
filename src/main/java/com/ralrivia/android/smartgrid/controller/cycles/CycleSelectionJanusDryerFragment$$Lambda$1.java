package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;

/**
 * Raw Guava Function that casts each input to String, so any other type throws ClassCastException.
 * The same captured setting goes with every call.
 */
class CycleSelectionJanusDryerFragment$$Lambda$1 implements Function {
    private final CycleSelectionJanusDryerFragment fragment;
    private final StringSetting setting;

    public CycleSelectionJanusDryerFragment$$Lambda$1(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, StringSetting stringSetting) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.setting = stringSetting;
    }

    @Override
    public Object apply(Object obj) {
        return CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda1(this.fragment, this.setting, (String) obj);
    }
}
