/*
 * Wraps an action string and a DownloadAndGoRequestEntityCycleInfo as a RequestBody, serialized
 * under the Action and EntityCycle keys. The constructor sets both fields, and the setters can
 * replace them.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

public class DownloadAndGoSendRequest extends RequestBody {

    @Expose
    @SerializedName("Action")
    String action;

    /**
     * Gson writes this as a nested object, so its own annotated fields appear inside EntityCycle.
     */
    @Expose
    @SerializedName("EntityCycle")
    DownloadAndGoRequestEntityCycleInfo entityCycle;

    public DownloadAndGoSendRequest(String action, DownloadAndGoRequestEntityCycleInfo entityCycle) {
        this.action = action;
        this.entityCycle = entityCycle;
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public DownloadAndGoRequestEntityCycleInfo getEntityCycle() {
        return entityCycle;
    }

    public void setEntityCycle(DownloadAndGoRequestEntityCycleInfo entityCycle) {
        this.entityCycle = entityCycle;
    }
}
