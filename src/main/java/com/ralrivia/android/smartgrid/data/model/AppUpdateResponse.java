/*
 * Response that adds a fileName and an untyped object member to SmartResponse. The object stays a
 * raw Gson JsonObject, so callers read its keys themselves instead of getting a mapped model.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

import java.io.Serializable;

public class AppUpdateResponse extends SmartResponse implements Serializable {

    @SerializedName("object")
    private JsonObject object;

    @SerializedName("fileName")
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public JsonObject getObject() {
        return object;
    }

    public void setObject(JsonObject object) {
        this.object = object;
    }
}
