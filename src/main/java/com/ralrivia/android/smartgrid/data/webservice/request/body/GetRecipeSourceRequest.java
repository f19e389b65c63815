/*
 * Holds a said value and a cavity string, serialized under the said and cavity keys; neither value
 * is checked or transformed.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class GetRecipeSourceRequest  extends RequestBody {

    @SerializedName("said")
    protected String mSaid;

    @SerializedName("cavity")
    protected String mCavity;


    public GetRecipeSourceRequest(String saidNumber, String cavity) {
        mSaid = saidNumber;
        mCavity = cavity;
    }




}
