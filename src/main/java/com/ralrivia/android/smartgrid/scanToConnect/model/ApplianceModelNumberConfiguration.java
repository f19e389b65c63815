/*
 * Root of the parsed configuration JSON, whose masterApplianceConfiguration array holds categories
 * that in turn hold model entries.
 */
package com.ralrivia.android.smartgrid.scanToConnect.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class ApplianceModelNumberConfiguration implements Serializable{

    @Expose
    @SerializedName("masterApplianceConfiguration")
    private ApplianceModelNumberCategory mMasterApplianceConfiguration[];

    /**
     * Gives callers a modifiable list they can use without a null check.
     */
    public ArrayList<ApplianceModelNumberCategory> getApplianceConfigurationList() {
        ArrayList<ApplianceModelNumberCategory> results = new ArrayList<>();
        // A null array, from a missing key, takes the empty-list path instead. The ArrayList copy
        // means adding to or removing from the result leaves the array unchanged.
        if(mMasterApplianceConfiguration != null) {
            results = new ArrayList<>(Arrays.asList(mMasterApplianceConfiguration));
        }
        return results;
    }
}
