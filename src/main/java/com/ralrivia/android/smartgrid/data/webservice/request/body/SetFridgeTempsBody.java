/*
 * Request body holding a freezer and a fridge temperature as integers, under "freezer_temp" and
 * "fridge_temp".
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class SetFridgeTempsBody extends RequestBody {


    @SerializedName("freezer_temp")
    protected int mFreezerTemp;

    @SerializedName("fridge_temp")
    protected int mFridgeTemp;


    /**
     * The freezer value comes first and the fridge value second. Swapping the arguments would send
     * each value under the other key.
     */
    public SetFridgeTempsBody(int freezerTemp, int fridgeTemp) {
        mFreezerTemp = freezerTemp;
        mFridgeTemp = fridgeTemp;
    }


}
