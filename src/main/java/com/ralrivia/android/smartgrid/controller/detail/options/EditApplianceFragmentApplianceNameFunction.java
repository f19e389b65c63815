/*
 * Maps an Appliance to its name, as a raw Guava Function shared through one stateless instance.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import com.google.common.base.Function;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

class EditApplianceFragmentApplianceNameFunction implements Function {
    public static final EditApplianceFragmentApplianceNameFunction INSTANCE = new EditApplianceFragmentApplianceNameFunction();

    public EditApplianceFragmentApplianceNameFunction() {
    }

    /**
     * Casts without checking, so a non-Appliance argument throws ClassCastException and a null
     * argument throws NullPointerException.
     */
    public Object apply(Object appliance) {
        return ((Appliance) appliance).getName();
    }
}
