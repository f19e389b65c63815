/*
 * Wraps the JSON "history" array as a list of CycleHistory records parsed by Gson.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AttributeGroups {

    /**
     * Starts as an empty list, so a response without the key still yields an empty list. A JSON
     * null or setCycleHistory(null) leaves null.
     */
    @SerializedName("history")
    @Expose
    private List<CycleHistory> cycleHistory = new ArrayList<>();

    /**
     * 
     * @return
     *         The cycleHistory
     */
    public List<CycleHistory> getCycleHistory() {
        return cycleHistory;
    }

    /**
     * 
     * @param cycleHistory
     *            The cycleHistory
     */
    public void setCycleHistory(List<CycleHistory> cycleHistory) {
        this.cycleHistory = cycleHistory;
    }

}
