/*
 * Gson fills the fields. config is kept as a raw JsonElement, so a configuration of any shape
 * survives parsing for the caller to read.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * A provider of a third-party service, with its configuration as sent.
 */
public class ServiceProvider implements java.io.Serializable {

    @SerializedName("name")
    private String name;

    /**
     * false when the key is absent.
     */
    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("config")
    private JsonElement config;

    public String getName() {
        return name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public JsonElement getConfig() {
        return config;
    }
}
