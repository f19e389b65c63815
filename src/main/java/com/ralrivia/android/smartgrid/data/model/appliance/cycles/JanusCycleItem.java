/*
 * Holds one drying-cycle entry read by Gson. The "DryCavity_CycleSetCycleSelect" object becomes a
 * DryCycle, whose "Enumeration" array fills a string list, and "Default" is kept as a plain
 * string. Equality and hashing are built from those two fields, with null treated as a value of
 * its own.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JanusCycleItem implements Serializable {

    @SerializedName("DryCavity_CycleSetCycleSelect")
    private DryCycle dryingOptions;

    @SerializedName("Default")
    private String Default;

    public DryCycle getDryingOptions() {
        return dryingOptions;
    }

    public void setDryingOptions(DryCycle dryingOptions) {
        this.dryingOptions = dryingOptions;
    }

    public String getDefault() {
        return Default;
    }

    public void setDefault(String aDefault) {
        Default = aDefault;
    }

    @Override
    public String toString() {
        return "JanusCycleItem(dryingOptions=" + dryingOptions + ", Default=" + Default + ")";
    }

    /**
     * No equals or hashCode is declared here, so JanusCycleItem.equals compares two DryCycle
     * objects by identity: two items parsed separately with the same enumeration are unequal.
     */
    class DryCycle implements Serializable {
        @SerializedName("Enumeration")
        private ArrayList<String> list;

        public ArrayList<String> getList() {
            return list;
        }

        public void setList(ArrayList<String> list) {
            this.list = list;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof JanusCycleItem)) return false;
        JanusCycleItem other = (JanusCycleItem) o;
        // Checking canEqual on the other object keeps equality symmetric with any subclass that
        // overrides canEqual to refuse a plain JanusCycleItem.
        if (!other.canEqual((Object) this)) return false;
        Object this$dryingOptions = this.dryingOptions;
        Object other$dryingOptions = other.dryingOptions;
        if (this$dryingOptions == null ? other$dryingOptions != null : !this$dryingOptions.equals(other$dryingOptions))
            return false;
        Object this$Default = this.Default;
        Object other$Default = other.Default;
        if (this$Default == null ? other$Default != null : !this$Default.equals(other$Default))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof JanusCycleItem;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds each field in with factor 59, using 0 for null; with both fields
        // null the result is (1*59+0)*59+0 = 3481.
        int result = 1;
        Object $dryingOptions = this.dryingOptions;
        result = result * 59 + ($dryingOptions == null ? 0 : $dryingOptions.hashCode());
        Object $Default = this.Default;
        result = result * 59 + ($Default == null ? 0 : $Default.hashCode());
        return result;
    }
}
