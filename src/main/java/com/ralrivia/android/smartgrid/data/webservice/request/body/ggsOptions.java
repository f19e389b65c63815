/*
 * Serializable holder of a global governing state, an enabled flag and a list of GGSApplianceId
 * entries. Unlike the other bodies in this package, it does not extend RequestBody.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ggsOptions implements Serializable {

    @SerializedName("global_governing_state")
    String ggsOptions;
    @SerializedName("enabled")
    String enableOptions;
    @SerializedName("appliances")
    List<GGSApplianceId> applianceGGSIDList;

    public ggsOptions(String globalGoverningState, boolean enabled, List<GGSApplianceId> applianceGGSIDList) {
        ggsOptions = globalGoverningState;
        // The boolean is stored as the text "true" or "false". So "enabled" is sent as a JSON
        // string, not a JSON boolean.
        enableOptions = String.valueOf(enabled);
        this.applianceGGSIDList = applianceGGSIDList;
    }
}
