/*
 * Mutable holder for one machine cycle: a value, a display name, a CMS name, a map of option flags
 * and a compatibility flag, with nothing beyond getters and setters.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import java.util.LinkedHashMap;

public class MachineCycle {

    private String mValue, mName,  mCMSName;
    /**
     * A LinkedHashMap keeps option names in insertion order, so callers iterating it see options
     * in the order they were put in.
     */
    private LinkedHashMap<String, Boolean> mOptions;
    private boolean isCompitable;

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCMSName() {
        return mCMSName;
    }

    public void setCMSName(String CMSName) {
        mCMSName = CMSName;
    }

    public LinkedHashMap<String, Boolean> getOptions() {
        return mOptions;
    }

    public void setOptions(LinkedHashMap<String, Boolean> options) {
        mOptions = options;
    }

    /**
     * Reads and writes the same field as getValue and setValue, so the two pairs are
     * interchangeable.
     */
    public String getmValue() {
        return mValue;
    }

    public void setmValue(String mValue) {
        this.mValue = mValue;
    }

    public boolean isCompitable() {
        return isCompitable;
    }

    public void setCompitable(boolean compitable) {
        isCompitable = compitable;
    }
}
