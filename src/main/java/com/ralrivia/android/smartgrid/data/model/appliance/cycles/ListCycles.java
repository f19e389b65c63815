/*
 * Maps three named cycle entries from JSON, "CycleNormal", "CycleRinseOnly" and
 * "CycleHalfHourWash", onto Cycles fields with plain getters and setters. Each field carries
 * @Expose, so a Gson set to skip fields without that annotation still reads all three. A key
 * missing from the JSON leaves its field null.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListCycles {

    @Expose
    @SerializedName("CycleNormal")
    private Cycles CycleNormal;

    @Expose
    @SerializedName("CycleRinseOnly")
    private Cycles CycleRinseOnly;

    @Expose
    @SerializedName("CycleHalfHourWash")
    private Cycles CycleHalfHourWash;


    public Cycles getCycleNormal() {
        return CycleNormal;
    }

    public void setCycleNormal(Cycles cycleNormal) {
        CycleNormal = cycleNormal;
    }

    public Cycles getCycleRinseOnly() {
        return CycleRinseOnly;
    }

    public void setCycleRinseOnly(Cycles cycleRinseOnly) {
        CycleRinseOnly = cycleRinseOnly;
    }

    public Cycles getCycleHalfHourWash() {
        return CycleHalfHourWash;
    }

    public void setCycleHalfHourWash(Cycles cycleHalfHourWash) {
        CycleHalfHourWash = cycleHalfHourWash;
    }
}
