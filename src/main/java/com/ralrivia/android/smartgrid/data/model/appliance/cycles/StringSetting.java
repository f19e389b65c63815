/*
 * Extends CycleSetting with a string value and adds one extra field, a percentage-of-full string.
 * Equality and hashing use the parent's state plus that field. canEqual keeps equals symmetric
 * when subclasses are involved. copy builds a new instance field by field through the setters.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import java.io.Serializable;

public class StringSetting extends CycleSetting<String> implements Serializable {
    private String mPercentageOftheFull;

    public StringSetting() {

    }

    public StringSetting(String value) {
        super(value);
    }

    public String getPercentageOftheFull() {
        return mPercentageOftheFull;
    }

    public void setPercentageOftheFull(String mPercentageOftheFull) {
        this.mPercentageOftheFull = mPercentageOftheFull;
    }

    /**
     * A subclass that adds fields should override this so that a plain StringSetting will not
     * report itself equal to that subclass.
     */
    protected boolean canEqual(Object other) {
        return other instanceof StringSetting;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StringSetting)) {
            return false;
        }
        StringSetting otherSetting = (StringSetting) other;
        // Asking the other object's canEqual, not this one's, means equality holds only when both
        // sides agree.
        if (!otherSetting.canEqual(this)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        String percentage = getPercentageOftheFull();
        String otherPercentage = otherSetting.getPercentageOftheFull();
        return percentage == null ? otherPercentage == null : percentage.equals(otherPercentage);
    }

    /**
     * Starts from the parent hash plus 59, then folds in the percentage. Example: parent hash 0
     * and percentage null gives 59 * 59 + 0 = 3481.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode() + 59;
        String percentage = getPercentageOftheFull();
        return result * 59 + (percentage == null ? 0 : percentage.hashCode());
    }

    @Override
    public String toString() {
        return "StringSetting(super=" + super.toString() + ", mPercentageOftheFull=" + getPercentageOftheFull() + ")";
    }

    /**
     * Copies name, percentage, section, options type, allowed values, default and the selected
     * value through the setters; the no-argument constructor is used, so nothing goes through the
     * String constructor.
     */
    @Override
    public StringSetting copy() {
        StringSetting stringSetting = new StringSetting();
        stringSetting.setName(getName());
        stringSetting.setPercentageOftheFull(getPercentageOftheFull());
        stringSetting.setSectionName(getSectionName());
        stringSetting.setOptionsType(getOptionsType());
        stringSetting.setAllowedValues(getAllowedValues());
        stringSetting.setDefault(getDefault());
        stringSetting.setSelected(mSelected);
        return stringSetting;
    }
}
