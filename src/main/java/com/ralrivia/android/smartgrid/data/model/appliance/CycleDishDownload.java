/*
 * Wraps one cycle map in an Action plus EntityCycle JSON envelope whose Action is always "Create",
 * since no code here changes it. toString renders that envelope through Gson.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CycleDishDownload {


    @SerializedName("Action")
    private String mAction = "Create";

    @SerializedName("EntityCycle")
    private EntityCycle mEntityCycle;



    public CycleDishDownload(long mId, String mName, HashMap<String, Object> mDownloadCycle) {
        mEntityCycle = new EntityCycle(mId, mName, mDownloadCycle);
    }


    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

}
