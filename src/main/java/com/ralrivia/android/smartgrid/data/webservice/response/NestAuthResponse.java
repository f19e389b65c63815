/*
 * Holds the devices, structures and metadata sections of a JSON reply as a SmartResponse that can
 * also go through Java serialization.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.nestpojos.Devices;
import com.ralrivia.android.smartgrid.data.model.nestpojos.Metadata;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implementing Serializable makes Java serialization walk every field, so Devices, StructureObject
 * and Metadata must themselves be serializable, or writing an instance fails with
 * NotSerializableException.
 */
public class NestAuthResponse extends SmartResponse implements Serializable{

    @SerializedName("devices")
    @Expose
    private Devices devices;

    /**
     * The structures JSON object becomes a map keyed by each of its property names, with one
     * StructureObject per key.
     */
    @SerializedName("structures")
    @Expose
    private HashMap<String, StructureObject> structureObject;

    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public Devices getDevices() {
        return devices;
    }

    public void setDevices(Devices devices) {
        this.devices = devices;
    }

    public HashMap<String, StructureObject> getStructureObject() {
        return structureObject;
    }

    public void setStructureObject(HashMap<String, StructureObject> structureObject) {
        this.structureObject = structureObject;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
