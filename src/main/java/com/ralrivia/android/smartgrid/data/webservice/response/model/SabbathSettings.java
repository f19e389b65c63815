/*
 * Wraps the single SabbathMode flag from JSON, which reads false when the key is missing.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SabbathSettings {
    @Expose
    @SerializedName("SabbathMode")
    private boolean sabbathMode;

    public boolean isSabbathMode() {
        return sabbathMode;
    }
}
