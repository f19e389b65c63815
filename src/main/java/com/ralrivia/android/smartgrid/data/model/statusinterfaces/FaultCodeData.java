/*
 * Carries the cloud's help for one fault code as Gson parses it. The fields are filled from the
 * matching JSON keys and the getters hand them back unchanged; there are no setters, so values
 * come only from parsing. A missing key leaves its field null. getStepsToRepair returns the held
 * list itself, so a caller that edits it changes this object.
 */
package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The help the cloud gives for one fault code.
 */
public class FaultCodeData implements java.io.Serializable {

    @SerializedName("type")
    private String type;

    @SerializedName("description")
    private String description;

    @SerializedName("helpPath")
    private String helpPath;

    @SerializedName("videoPath")
    private String videoPath;

    @SerializedName("stepsToRepair")
    private ArrayList<String> stepsToRepair;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getHelpPath() {
        return helpPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public ArrayList<String> getStepsToRepair() {
        return stepsToRepair;
    }
}
