/*
 * Gson maps one category into this class: an id, a name and its ApplianceModelNumber entries. Gson
 * leaves a field at its default, 0 or null, when its key is absent, so callers must allow a null
 * model array.
 */
package com.ralrivia.android.smartgrid.scanToConnect.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplianceModelNumberCategory implements Serializable {

    @Expose
    @SerializedName ("categoryId")
    private int mCategoryId;

    @Expose
    @SerializedName ("categoryName")
    private String mCategoryName;

    @Expose
    @SerializedName ("modelList")
    private ApplianceModelNumber mModelList[];

    public int getmCategoryId() {
        return mCategoryId;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }

    public ApplianceModelNumber[] getmModelList() {
        return mModelList;
    }
}
