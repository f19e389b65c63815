package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.google.gson.annotations.SerializedName;
import java.util.List;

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
    private List<String> stepsToRepair;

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

    public List<String> getStepsToRepair() {
        return stepsToRepair;
    }
}
