/*
 * Request body, extending RequestBody, that carries a single screen name under the "screen_name"
 * key; the name stays null until setScreen_Name is called.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.io.Serializable;

public class OptOutScreenPayloadDTO extends RequestBody implements Serializable {
    @SerializedName("screen_name")
    protected String mScreen_Name;

    public String getScreen_Name() {
        return mScreen_Name;
    }

    public void setScreen_Name(String screen_Name) {
        this.mScreen_Name = screen_Name;
    }
}
