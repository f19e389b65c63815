/*
 * Wraps the JSON "states" array as StateName entries; the list stays null when the key is absent.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateItem {

    public List<StateName> getGgsStates() {
        return ggsStates;
    }

    public void setGgsStates(List<StateName> ggsStates) {
        this.ggsStates = ggsStates;
    }

    @SerializedName("states")
    protected List<StateName> ggsStates;

}
