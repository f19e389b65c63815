/*
 * Request body carrying one Gson-mapped fileName field; being protected, subclasses can set it
 * directly instead of through the setter.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

public class AppUpdateRequestBody extends RequestBody {
    @SerializedName("fileName")
    protected String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
