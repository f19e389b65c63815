/*
 * Groups six cycle entries, each a JanusCycleItem, under the JSON keys held in the string
 * constants, and gives the group value semantics. equals compares the six entries in a fixed order
 * through the unprefixed getters, hashCode folds their hashes through the same getters, and
 * toString prints them. Each entry can be read or replaced through two accessor pairs that share
 * one field.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JanusCycle implements Serializable {

    private static final String COLORS = "Colors";
    private static final String DELICATES = "Delicates";
    private static final String REGULAR = "Regular";
    private static final String WHITES = "Whites";
    private static final String TOWELS = "Towels";
    private static final String BULKY_ITEMS = "BulkyItems";

    @SerializedName(COLORS)
    private JanusCycleItem mColors;

    @SerializedName(DELICATES)
    private JanusCycleItem mDelicates;

    @SerializedName(REGULAR)
    private JanusCycleItem mRegular;

    @SerializedName(WHITES)
    private JanusCycleItem mWhites;

    @SerializedName(TOWELS)
    private JanusCycleItem mTowels;

    @SerializedName(BULKY_ITEMS)
    private JanusCycleItem mBulkyItems;

    /**
     * equals asks the other object to accept this one, so a subclass that overrides this to demand
     * its own type refuses equality with a plain JanusCycle in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof JanusCycle;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JanusCycle)) {
            return false;
        }
        JanusCycle other = (JanusCycle) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Each entry is compared null-safely: two nulls match, a single null fails, and otherwise
        // JanusCycleItem.equals decides. The first mismatch returns false.
        if (getColors() == null ? other.getColors() != null : !getColors().equals(other.getColors())) {
            return false;
        }
        if (getDelicates() == null ? other.getDelicates() != null : !getDelicates().equals(other.getDelicates())) {
            return false;
        }
        if (getRegular() == null ? other.getRegular() != null : !getRegular().equals(other.getRegular())) {
            return false;
        }
        if (getWhites() == null ? other.getWhites() != null : !getWhites().equals(other.getWhites())) {
            return false;
        }
        if (getTowels() == null ? other.getTowels() != null : !getTowels().equals(other.getTowels())) {
            return false;
        }
        if (getBulkyItems() == null ? other.getBulkyItems() != null : !getBulkyItems().equals(other.getBulkyItems())) {
            return false;
        }
        // Two instances whose six entries are all null are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and multiplies by 59 before adding each entry's hash, using 0 for null, so
        // field order matters. With all six entries null the result is 59 to the sixth power,
        // which wraps to -769139319 in int arithmetic.
        int result = 1;
        result = result * 59 + (getColors() == null ? 0 : getColors().hashCode());
        result = result * 59 + (getDelicates() == null ? 0 : getDelicates().hashCode());
        result = result * 59 + (getRegular() == null ? 0 : getRegular().hashCode());
        result = result * 59 + (getWhites() == null ? 0 : getWhites().hashCode());
        result = result * 59 + (getTowels() == null ? 0 : getTowels().hashCode());
        result = result * 59 + (getBulkyItems() == null ? 0 : getBulkyItems().hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Labels use the field names with their m prefix; null entries print as null, and others
        // print through JanusCycleItem.toString.
        return "JanusCycle(mColors=" + getColors() + ", mDelicates=" + getDelicates() + ", mRegular=" + getRegular()
                + ", mWhites=" + getWhites() + ", mTowels=" + getTowels() + ", mBulkyItems=" + getBulkyItems() + ")";
    }

    /**
     * These unprefixed accessors are the ones that equals, hashCode and toString call.
     */
    public JanusCycleItem getColors() {
        return mColors;
    }

    public void setColors(JanusCycleItem mColors) {
        this.mColors = mColors;
    }

    public JanusCycleItem getDelicates() {
        return mDelicates;
    }

    public void setDelicates(JanusCycleItem mDelicates) {
        this.mDelicates = mDelicates;
    }

    public JanusCycleItem getRegular() {
        return mRegular;
    }

    public void setRegular(JanusCycleItem mRegular) {
        this.mRegular = mRegular;
    }

    public JanusCycleItem getWhites() {
        return mWhites;
    }

    public void setWhites(JanusCycleItem mWhites) {
        this.mWhites = mWhites;
    }

    public JanusCycleItem getTowels() {
        return mTowels;
    }

    public void setTowels(JanusCycleItem mTowels) {
        this.mTowels = mTowels;
    }

    public JanusCycleItem getBulkyItems() {
        return mBulkyItems;
    }

    public void setBulkyItems(JanusCycleItem mBulkyItems) {
        this.mBulkyItems = mBulkyItems;
    }

    /**
     * The m-prefixed accessors from here on read and write the same fields as the unprefixed ones
     * above, so either pair affects equality.
     */
    public JanusCycleItem getmColors() {
        return mColors;
    }

    public void setmColors(JanusCycleItem mColors) {
        this.mColors = mColors;
    }

    public JanusCycleItem getmDelicates() {
        return mDelicates;
    }

    public void setmDelicates(JanusCycleItem mDelicates) {
        this.mDelicates = mDelicates;
    }

    public JanusCycleItem getmRegular() {
        return mRegular;
    }

    public void setmRegular(JanusCycleItem mRegular) {
        this.mRegular = mRegular;
    }

    public JanusCycleItem getmWhites() {
        return mWhites;
    }

    public void setmWhites(JanusCycleItem mWhites) {
        this.mWhites = mWhites;
    }

    public JanusCycleItem getmTowels() {
        return mTowels;
    }

    public void setmTowels(JanusCycleItem mTowels) {
        this.mTowels = mTowels;
    }

    public JanusCycleItem getmBulkyItems() {
        return mBulkyItems;
    }

    public void setmBulkyItems(JanusCycleItem mBulkyItems) {
        this.mBulkyItems = mBulkyItems;
    }

}
