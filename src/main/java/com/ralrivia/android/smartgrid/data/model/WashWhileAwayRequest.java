/*
 * Request body carrying the said string and a cycle id, which Gson writes under the keys "said"
 * and "cycleId".
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

public class WashWhileAwayRequest extends RequestBody {

    @SerializedName("said")
    @Expose
    String said;

    /**
     * An unset cycleId is sent as 0, because an int field cannot be null.
     */
    @SerializedName("cycleId")
    @Expose
    int cycleId;

    public String getSaid() {
        return said;
    }

    public void setSaid(String said) {
        this.said = said;
    }

    public int getCycleId() {
        return cycleId;
    }

    public void setCycleId(int cycleId) {
        this.cycleId = cycleId;
    }
}
