package com.ralrivia.android.smartgrid.controller.detail.options;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

/**
 * Holds no state, so one shared INSTANCE is enough. Input that is not an Appliance throws
 * ClassCastException.
 */
class EditApplianceFragment$$Lambda$6 implements Function {
    public static final EditApplianceFragment$$Lambda$6 INSTANCE = new EditApplianceFragment$$Lambda$6();

    public EditApplianceFragment$$Lambda$6() {
    }

    public Object apply(Object obj) {
        return ((Appliance) obj).getName();
    }
}
