/*
 * Wraps the NestSettings object found under the JSON key NestSettings; the capital N must match
 * the server key exactly, since Gson keys are case-sensitive.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileLiterals {


    @Expose
    @SerializedName("NestSettings")
    private NestSettings nestSettings;

    public NestSettings getNestSettings() {
        return nestSettings;
    }

    public void setNestSettings(NestSettings nestSettings) {
        this.nestSettings = nestSettings;
    }
}
