/*
 * Describes a cycle's capability: its name and id, a connectivity key and integer value, and three
 * maps of settings grouped as NonEditable, Optional and Required.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class CapabilityObject {
    /**
     * A LinkedHashMap keeps entries in the order Gson reads them from the JSON, so iteration
     * follows the server's order; Gson rejects a duplicate key with a parse error.
     */
    @SerializedName("NonEditable")
    @Expose
    private LinkedHashMap<String, NonEditable> nonEditable;
    @SerializedName("ACUCycleName")
    @Expose
    private String aCUCycleName;
    /**
     * Optional entries reuse the NonEditable value type.
     */
    @SerializedName("Optional")
    @Expose
    private LinkedHashMap<String, NonEditable> optional;

    @SerializedName("ConnectivityKey")
    @Expose
    private String connectivityKey;

    /**
     * Integer rather than int, so it is null instead of 0 when the key is absent.
     */
    @SerializedName("ConnectivityValue")
    @Expose
    private Integer connectivityValue;

    public Integer getConnectivityValue() {
        return connectivityValue;
    }

    @SerializedName("Required")
    @Expose
    private LinkedHashMap<String, Required> required;

    @SerializedName("ACUCycleNameId")
    @Expose
    private String aCUCycleNameId;

    public LinkedHashMap<String, Required> getRequired() {
        return required;
    }

    public String getaCUCycleName() {
        return aCUCycleName;
    }


    public String getConnectivityKey() {
        return connectivityKey;
    }

    public LinkedHashMap<String, NonEditable> getNonEditable() {
        return nonEditable;
    }

    public String getaCUCycleNameId() {
        return aCUCycleNameId;
    }

    public LinkedHashMap<String, NonEditable> getOptional() {
        return optional;
    }
}
