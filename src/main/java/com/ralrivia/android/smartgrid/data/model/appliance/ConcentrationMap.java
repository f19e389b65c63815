/*
 * Parsed by Gson and compared by value: equals and hashCode both use value and display, through
 * Objects, so a null in either field is handled.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a dispenser concentration map: the stored value and the text shown for it.
 */
public class ConcentrationMap implements java.io.Serializable {

    /**
     * An Integer rather than an int, so a missing value stays null; two entries whose values are
     * both null are equal only if their display texts also match.
     */
    @SerializedName("value")
    private Integer value;

    @SerializedName("display")
    private String display;

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConcentrationMap)) return false;
        ConcentrationMap other = (ConcentrationMap) o;
        return java.util.Objects.equals(value, other.value) && java.util.Objects.equals(display, other.display);
    }

    /**
     * Hashes the same two fields equals compares, so equal entries share a hash code.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(value, display);
    }
}
