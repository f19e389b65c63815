package com.ralrivia.android.smartgrid.controller.cycles;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;

/**
 * Guava Function that passes each String value, with the fragment and setting fixed at
 * construction, to translateEnum. A non-String input throws ClassCastException.
 */
class CycleSettingValueFunction implements Function {
    private final CycleSelectionEditJanusDryerFragment fragment;
    
    private final StringSetting stringSetting;
    
    public CycleSettingValueFunction(final CycleSelectionEditJanusDryerFragment fragment, final StringSetting stringSetting) {
        this.fragment = fragment;
        this.stringSetting = stringSetting;
    }
    
    @Override
    public Object apply(final Object value) {
        return CycleSelectionEditJanusDryerFragment.translateEnum(this.fragment, this.stringSetting, (String)value);
    }
}
