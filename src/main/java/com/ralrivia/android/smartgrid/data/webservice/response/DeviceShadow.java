/*
 * Read-only view of a device record parsed by Gson, made of identifiers, a status string, two time
 * values and a map of attribute values keyed by name. The fields are set only through reflection,
 * since the class offers getters but no setters.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class DeviceShadow {
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("_rev")
    private String rev;
    @Expose
    @SerializedName("applianceId")
    private String applianceId;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * This is a primitive long, so a missing key leaves 0 rather than null, and the same holds for
     * lastModified.
     */
    @Expose
    @SerializedName("lastFullSyncTime")
    private long lastFullSyncTime;
    @Expose
    @SerializedName("lastModified")
    private long lastModified;
    @Expose
    @SerializedName("attributes")
    private HashMap<String, AttributeValues> attributes;

    /**
     * This method will return ID
     *
     * @return
     */
    public String getId() {
        return id;
    }


    /**
     * This method will return rev.
     *
     * @return
     */
    public String getRev() {
        return rev;
    }


    /**
     * This method will return appliance id.
     *
     * @return
     */
    public String getApplianceId() {
        return applianceId;
    }


    /**
     * This method will return status.
     *
     * @return
     */
    public String getStatus() {
        return status;
    }

    public long getLastFullSyncTime() {
        return lastFullSyncTime;
    }

    public long getLastModified() {
        return lastModified;
    }

    /**
     * Returns the map held by this object itself, so edits made through it change this record, and
     * it is null when the JSON had no attributes key.
     */
    public HashMap<String, AttributeValues> getAttributes() {
        return attributes;
    }

}
