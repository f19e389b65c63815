/*
 * Gson model that wraps the single attributes object of the microwave entity in an AttributesMwo.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * The microwave entity of an appliance.
 */
public class MWo {

    @SerializedName("attributes")
    private AttributesMwo attributes;

    public AttributesMwo getAttributes() {
        return attributes;
    }
}
