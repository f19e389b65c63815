/*
 * Plain holder for one air conditioner cycle: two name strings, a value string, an ordered map of
 * option flags and a compatibility flag. All of them are set and read through accessors that do no
 * checks.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import java.util.LinkedHashMap;

public class AirConditionerCycle {
    private String mName;
    private String mCMSName;
    private String mValue;
    /**
     * LinkedHashMap keeps the options in insertion order, so code that iterates it sees them in
     * the order they were put.
     */
    private LinkedHashMap<String, Boolean> mOptions;

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getCMSName() {
        return mCMSName;
    }

    public void setCMSName(String CMSName) {
        this.mCMSName = CMSName;
    }

    public LinkedHashMap<String, Boolean> getOptions() {
        return mOptions;
    }

    public void setOptions(LinkedHashMap<String, Boolean> options) {
        this.mOptions = options;
    }

    /**
     * Reads and writes the same field as getValue and setValue.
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

    private boolean isCompitable;


}
