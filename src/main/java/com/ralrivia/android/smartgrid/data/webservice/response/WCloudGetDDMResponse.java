/*
 * Holds the reply Gson parses for an appliance's DDM document. It carries a document id and
 * revision, plus nested ddm, dataModel, personality, alerts and thirdParty objects, each read from
 * the JSON key named in its annotation. Every field has a plain getter and setter.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.DDM;
import com.ralrivia.android.smartgrid.data.model.appliance.Personality;
import com.ralrivia.android.smartgrid.data.model.appliance.ThirdParty;

import java.io.Serializable;

/**
 * Java serialization of this object succeeds only if each nested type is serializable too. Fields
 * inherited from SmartResponse are written only if that class is itself Serializable.
 */
public class WCloudGetDDMResponse extends SmartResponse implements Serializable {

    /**
     * The JSON keys begin with an underscore, so the annotations map "_id" and "_rev" onto plain
     * Java field names.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("_rev")
    @Expose
    private String rev;

    /**
     * Read from the "ddm" key; its accessors are spelled getdDM and setdDM, and callers must use
     * those exact names.
     */
    @SerializedName("ddm")
    @Expose
    private DDM dDM;

    @SerializedName("dataModel")
    @Expose
    private ApplianceDataModel dataModel;

    @SerializedName("personality")
    @Expose
    private Personality personality;

    @SerializedName("alerts")
    @Expose
    private Alerts alerts;

    @SerializedName("thirdParty")
    @Expose
    private ThirdParty thirdParty;

    public ThirdParty getThirdParty() {
        return thirdParty;
    }

    public void setThirdParty(ThirdParty thirdParty) {
        this.thirdParty = thirdParty;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRev() {
        return rev;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public DDM getdDM() {
        return dDM;
    }

    public void setdDM(DDM dDM) {
        this.dDM = dDM;
    }

    public ApplianceDataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(ApplianceDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public Personality getPersonality() {
        return personality;
    }

    public void setPersonality(Personality personality) {
        this.personality = personality;
    }

    public Alerts getAlerts() {
        return alerts;
    }

    public void setAlerts(Alerts alerts) {
        this.alerts = alerts;
    }
}
