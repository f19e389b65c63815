/*
 * Request body that sends a list of SetDiscriptionRequest items under the "attributes" key.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SetDiscriptionRequest;

import java.util.List;

public class SetDiscriptionRequesttBody extends RequestBody {
    @SerializedName("attributes")
    protected List<SetDiscriptionRequest> mAttributes;

    public SetDiscriptionRequesttBody(List<SetDiscriptionRequest> mAttributes) {
        // Keeps the caller's list reference. Changes made to that list before serialization show
        // up in the body.
        this.mAttributes = mAttributes;
    }
}
