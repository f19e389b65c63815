/*
 * Request body carrying a dryer id and a washer id, which Gson writes under "dryer_saId" and
 * "washer_saId".
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.io.Serializable;

public class LinkApplianceEntity extends RequestBody implements Serializable {


    @SerializedName("dryer_saId")
    @Expose
    String dryerSaid;

    @SerializedName("washer_saId")
    @Expose
    String washerSaid;

    /**
     * Takes the dryer id first and the washer id second. Swapped arguments still compile but send
     * each id under the other key.
     */
    public LinkApplianceEntity(String dryerSaid, String washerSaid) {
        this.dryerSaid = dryerSaid;
        this.washerSaid = washerSaid;
    }


    public String getDryerSaid() {
        return dryerSaid;
    }

    public void setDryerSaid(String dryerSaid) {
        this.dryerSaid = dryerSaid;
    }

    public String getWasherSaid() {
        return washerSaid;
    }

    public void setWasherSaid(String washerSaid) {
        this.washerSaid = washerSaid;
    }
}
