/*
 * Gson-mapped, serializable payload that pairs an appliance "said" string and a "cc_uri" string
 * with a map of attribute values. The @Expose marks keep each field when Gson is set to require
 * them.
 */
package com.ralrivia.android.smartgrid.web_socket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class ApplianceAttributeData implements Serializable {

    /**
     * the appliance SAID
     */
    @SerializedName("said")
    @Expose
    private String ApplianceSaid;

    @SerializedName("cc_uri")
    @Expose
    private String CC_uri;

    /**
     * a map of attribute values
     */
    @SerializedName("attributeMap")
    @Expose
    private Map<String, String> mEntities;

    public String getApplianceSaid() {
        return ApplianceSaid;
    }

    public void setApplianceSaid(String applianceSaid) {
        this.ApplianceSaid = applianceSaid;
    }

    public Map<String, String> getEntities() {
        return mEntities;
    }

    public void setEntities(Map<String, String> entities) {
        this.mEntities = entities;
    }

    public String getCC_uri() {
        return CC_uri;
    }

    public void setCC_uri(String CC_uri) {
        this.CC_uri = CC_uri;
    }

}
