package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * One cycle of an appliance's history: when it ran and the attributes it ran with.
 */
public class CycleHistory {

    @SerializedName("timeStamp")
    private String timeStamp;

    @SerializedName("entity")
    private Entity entity;

    public String getTimeStamp() {
        return timeStamp;
    }

    public Entity getEntity() {
        return entity;
    }
    /**
     * The attributes of the history entry.
     */
    public static class Entity {
        @SerializedName("attributes")
        private java.util.Map<String, String> attributes;

        public java.util.Map<String, String> getAttributes() {
            return attributes;
        }
    }
}
