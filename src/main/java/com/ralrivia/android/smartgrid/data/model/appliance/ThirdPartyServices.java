/*
 * Gson fills the service name, flag and providers. The getter returns the list field itself, so it
 * is null when the JSON has no serviceProvider key.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A third-party service an appliance supports, with its providers.
 */
public class ThirdPartyServices implements java.io.Serializable {

    @SerializedName("name")
    private String name;

    /**
     * false when the key is absent.
     */
    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("serviceProvider")
    private List<ServiceProvider> serviceProvider;

    public String getName() {
        return name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public List<ServiceProvider> getServiceProvider() {
        return serviceProvider;
    }
}
