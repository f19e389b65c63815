/*
 * Wraps the list of FirmwareDiscriptionResponse entries read from the "saidList" key; the list is
 * null, not empty, when the key is absent.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

import java.util.List;

public class FirmwareDiscriptionResponseObject extends SmartResponse {

    @SerializedName("saidList")
    private List<FirmwareDiscriptionResponse> saidList;



    public List<FirmwareDiscriptionResponse> getSaidList() {
        return saidList;
    }

    public void setSaidList(List<FirmwareDiscriptionResponse> saidList) {
        this.saidList = saidList;
    }
}
