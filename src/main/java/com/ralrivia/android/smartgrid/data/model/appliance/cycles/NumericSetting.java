/*
 * Extends CycleSetting with an integer range read from the "Min" and "Max" JSON keys.
 * getAllowedValues lazily builds and stores every integer from min to max. setSelected ignores
 * values outside the range. equals, hashCode and toString add min and max to what the parent
 * handles, and copy rebuilds a new instance field by field.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NumericSetting extends CycleSetting<Integer> implements Serializable {

    @SerializedName("Max")
    private Integer mMaxValue;

    @SerializedName("Min")
    private Integer mMinValue;

    public NumericSetting() {
    }

    public NumericSetting(Integer value) {
        super(value);
    }

    protected boolean canEqual(Object other) {
        return other instanceof NumericSetting;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NumericSetting)) return false;
        NumericSetting other = (NumericSetting) o;
        // super.equals checks the fields held by CycleSetting before min and max are compared.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        Integer thisMax = getMaxValue();
        Integer otherMax = other.getMaxValue();
        if (thisMax == null ? otherMax != null : !thisMax.equals(otherMax))
            return false;
        Integer thisMin = getMinValue();
        Integer otherMin = other.getMinValue();
        if (thisMin == null ? otherMin != null : !thisMin.equals(otherMin))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + super.hashCode();
        Integer maxValue = getMaxValue();
        result = result * 59 + (maxValue == null ? 0 : maxValue.hashCode());
        Integer minValue = getMinValue();
        result = result * 59 + (minValue == null ? 0 : minValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NumericSetting(super=" + super.toString() + ", mMaxValue=" + getMaxValue() + ", mMinValue="
                + getMinValue() + ")";
    }

    @Override
    public Integer getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(Integer maxValue) {
        mMaxValue = maxValue;
    }

    @Override
    public Integer getMinValue() {
        return mMinValue;
    }

    public void setMinValue(Integer minValue) {
        mMinValue = minValue;
    }

    /**
     * The list is built once: the first call with no stored list creates the closed range and
     * stores it through the parent, and later calls return that list even if min or max changes.
     * With Min 1 and Max 3 the list is [1, 2, 3]; with both null it is [0]. Guava's Range.closed
     * throws IllegalArgumentException when min exceeds max.
     */
    @Override
    public List<Integer> getAllowedValues() {
        if (super.getAllowedValues() == null) {
            //create allowed integer value
            super.setAllowedValues(ContiguousSet.create(Range.closed(mMinValue == null ? 0 : mMinValue,
                    mMaxValue == null ? 0 : mMaxValue), DiscreteDomain.integers()).asList());
        }
        return super.getAllowedValues();
    }

    /**
     * An out-of-range value is dropped without error and the earlier selection stays. With Min 1
     * and Max 10, 0 is ignored and 5 is stored. A null bound leaves that side open.
     */
    @Override
    public void setSelected(Integer selected) {
        // null clears the selection; other values are only taken within the min/max bounds
        if (selected == null || (getMinValue() == null || mMinValue <= selected)
                && (getMaxValue() == null || selected <= mMaxValue))
            this.mSelected = selected;
    }

    @Override
    public NumericSetting copy() {
        NumericSetting numberNuberRC = new NumericSetting();
        numberNuberRC.setName(getName());
        numberNuberRC.setSectionName(getSectionName());
        numberNuberRC.setOptionsType(getOptionsType());
        numberNuberRC.setMinValue(getMinValue());
        numberNuberRC.setMaxValue(getMaxValue());
        // Bounds are set on the copy before setSelected, so the copied selection is checked
        // against the same range. Calling getAllowedValues here also builds and stores the list on
        // this instance if it was not built yet.
        numberNuberRC.setAllowedValues(getAllowedValues());
        numberNuberRC.setDefault(getDefault());
        numberNuberRC.setSelected(this.mSelected);
        return numberNuberRC;
    }
}
