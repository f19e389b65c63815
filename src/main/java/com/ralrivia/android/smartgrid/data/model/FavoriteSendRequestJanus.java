/*
 * Request body that sends only an "EntityCycle" object of the Janus cycle info type, with no
 * action key.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

public class FavoriteSendRequestJanus extends RequestBody {

    @SerializedName("EntityCycle")
    @Expose
    SendFavRequestEntityCycleInfoJanus entityCycle;

    /**
     * A null argument leaves the field null, and by default Gson then omits "EntityCycle" from the
     * body.
     */
    public FavoriteSendRequestJanus(SendFavRequestEntityCycleInfoJanus entityCycle) {
        this.entityCycle = entityCycle;
    }

    public SendFavRequestEntityCycleInfoJanus getEntityCycle() {
        return entityCycle;
    }

    public void setEntityCycle(SendFavRequestEntityCycleInfoJanus entityCycle) {
        this.entityCycle = entityCycle;
    }
}
