/*
 * Gson-mapped record of the last running cycle for each cavity, each held as a string-to-string
 * map: the upper oven, the lower oven and the Mwo cavity.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class LastRunningCyclesDTO {


    @SerializedName("OvenUpperCavity")
    @Expose
    private HashMap<String, String> ovenUpperCavity;
    @SerializedName("OvenLowerCavity")
    @Expose
    private HashMap<String, String> ovenLowerCavity;
    @SerializedName("MwoCavity")
    @Expose
    private HashMap<String, String> mwoCavity;

    public HashMap<String, String> getOvenUpperCavity() {
        return ovenUpperCavity;
    }

    public void setOvenUpperCavity(HashMap<String, String> ovenUpperCavity) {
        this.ovenUpperCavity = ovenUpperCavity;
    }

    public HashMap<String, String> getOvenLowerCavity() {
        return ovenLowerCavity;
    }

    public void setOvenLowerCavity(HashMap<String, String> ovenLowerCavity) {
        this.ovenLowerCavity = ovenLowerCavity;
    }

    public HashMap<String, String> getMwoCavity() {
        return mwoCavity;
    }

    public void setMwoCavity(HashMap<String, String> mwoCavity) {
        this.mwoCavity = mwoCavity;
    }

}
