package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a cycle-step read: the entities of the appliance with their attributes.
 */
public class CycleStepResponse {

    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    /**
     * The payload of the answer: the appliance's entities.
     */
    public static class Payload {
        @SerializedName("entities")
        private Entities entities;

        public Entities getEntities() {
            return entities;
        }
    }
}
