/*
 * Holds the entity part of a download request: an id, a name and a list of cycle maps serialized
 * under DownloadAndGoCycle.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * File name : EntityCycle <br/>
 * Description :
 * Download and Go cycle entity.
 */

public class EntityCycle {

    @SerializedName("Id")
    private long mId;

    @SerializedName("Name")
    private String mName;

    @SerializedName("DownloadAndGoCycle")
    private List<HashMap<String, Object>> mDownLoadCycles;


    /**
     * Wraps the single given map in a new list. No code here adds to that list, so the JSON array
     * always has exactly one entry.
     */
    public EntityCycle(long mId , String mName , HashMap<String, Object> mDownloadCycle) {
        this.mId = mId;
        this.mName = mName;
        mDownLoadCycles = new ArrayList<HashMap<String, Object>>();
        mDownLoadCycles.add(mDownloadCycle);
    }
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

}
