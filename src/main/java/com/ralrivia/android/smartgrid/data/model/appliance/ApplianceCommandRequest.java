/*
 * Builds a command request as two Gson-serialized maps, header and body, which the setters create
 * lazily on first write so callers can add attributes in any order.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ApplianceCommandRequest extends RequestBody {
    @SerializedName("header")
    private HashMap<String, Object> header;

    @SerializedName("body")
    private LinkedHashMap<String, Object> body;

    public LinkedHashMap<String, Object> getBody() {
        return body;
    }

    /**
     * Replaces the body map as given and also creates an empty header if none exists, so the
     * header serializes as {} instead of being omitted.
     */
    public void setBody(LinkedHashMap<String, Object> body) {
        ensureHeaderNotNull();
        this.body = body;
    }

    private void ensureHeaderNotNull() {
        if (header == null) {
            // A LinkedHashMap keeps header entries in insertion order when written out.
            header = new LinkedHashMap<>();
        }
    }

    private void ensureBodyNotNull() {
        if (body == null) {
            body = new LinkedHashMap<>();
        }
    }

    public void setHeaderAttribute(String name, Object value) {
        ensureHeaderNotNull();
        header.put(name, value);
    }

    public void setBodyAttribute(String name, Object value) {
        ensureBodyNotNull();
        body.put(name, value);
    }

    public void setAllBodyAttribute(LinkedHashMap<String, Object> map) {
        ensureBodyNotNull();
        body.putAll(map);
    }

    /**
     * Puts the attributes of every entity of the data object in the body.
     */
    public void setAllBodyAttribute(ApplianceDataObject dataObject) {
        // Attributes from all entities land in one flat body; when two entities share an attribute
        // name, the one iterated later overwrites the earlier value.
        if (dataObject.getEntities() != null) {
            for (ApplianceDataObject.Entity entity : dataObject.getEntities().values()) {
                if (entity.getAttributes() != null) {
                    setAllBodyAttribute(new LinkedHashMap<>(entity.getAttributes()));
                }
            }
        }
    }
}
