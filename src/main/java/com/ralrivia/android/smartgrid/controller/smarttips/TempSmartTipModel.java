/*
 * Gson-mapped holder for the "SmartTip" JSON array, parsed into a list of RuleSet.SmartTipObject
 * entries; the list stays null until parsing or the setter fills it.
 */
package com.ralrivia.android.smartgrid.controller.smarttips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;

import java.util.List;

/**
 * TempSmartTipModel Model class
 */
public class TempSmartTipModel {


    /**
     * SmartTip json array of smarttip object
     */
    @SerializedName("SmartTip")
    @Expose
    private List<RuleSet.SmartTipObject> smartTip = null;

    /**
     * Returns null when the JSON had no "SmartTip" key and no setter call followed.
     */
    public List<RuleSet.SmartTipObject> getSmartTip() {
        return smartTip;
    }

    public void setSmartTip(List<RuleSet.SmartTipObject> smartTip) {
        this.smartTip = smartTip;
    }

}
