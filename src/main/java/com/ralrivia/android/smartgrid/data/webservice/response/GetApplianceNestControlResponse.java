/*
 * Wraps the appliance_settings array as a list of NestApplianceSettings, where both getters return
 * the same list object and a missing key leaves it null.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetApplianceNestControlResponse {

    @SerializedName("appliance_settings")
    protected ArrayList<NestApplianceSettings> mApplianceSettingList;


    public ArrayList<NestApplianceSettings> getMApplianceSettingList() {
        return mApplianceSettingList;
    }

    public void setMApplianceSettingList(ArrayList<NestApplianceSettings> mApplianceSettingList) {
        this.mApplianceSettingList = mApplianceSettingList;
    }

    /**
     * Reads the same field as getMApplianceSettingList, so either name can be used.
     */
    public ArrayList<NestApplianceSettings> getApplianceSettingList() {
        return mApplianceSettingList;
    }
}
