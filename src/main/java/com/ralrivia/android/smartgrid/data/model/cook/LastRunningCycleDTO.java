/*
 * Read-only once parsed by Gson: there are no setters, and each getter returns null for a key the
 * JSON lacks.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;

/**
 * The last recipe or creation run on a cooking appliance.
 */
public class LastRunningCycleDTO {

    @SerializedName("name")
    private String name;

    @SerializedName("message")
    private String message;

    /**
     * Kept as the string the JSON sends.
     */
    @SerializedName("myCreationCycle")
    private String myCreationCycle;

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getMyCreationCycle() {
        return myCreationCycle;
    }
}
