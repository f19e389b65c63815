/*
 * A cycle setting whose value is a Boolean. Lombok generates equals, hashCode and toString, and
 * each of them includes the superclass fields.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
public class BooleanSetting extends CycleSetting<Boolean> implements Serializable {

    public BooleanSetting(Boolean value) {
        super(value);
    }

    @Override
    public BooleanSetting copy() {
        // Builds the copy field by field on a new instance, so a later change to this setting's
        // selected value leaves the copy's own field as it was.
        BooleanSetting copy = new BooleanSetting();
        copy.setName(getName());
        copy.setSectionName(getSectionName());
        copy.setOptionsType(getOptionsType());
        copy.setAllowedValues(getAllowedValues());
        copy.setDefault(getDefault());
        copy.setSelected(mSelected);
        return copy;
    }
}
