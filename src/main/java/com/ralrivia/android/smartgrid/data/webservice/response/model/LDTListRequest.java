/*
 * Request body carrying one list of strings under the key saidList; the setter stores the caller's
 * list itself, so later changes to that list go into the body.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.util.ArrayList;

public class LDTListRequest extends RequestBody {

    public ArrayList<String> getSaidList() {
        return saidList;
    }

    public void setSaidList(ArrayList<String> appliances_list) {
        this.saidList = appliances_list;
    }

    @SerializedName("saidList")
    @Expose
    ArrayList<String> saidList;
}
