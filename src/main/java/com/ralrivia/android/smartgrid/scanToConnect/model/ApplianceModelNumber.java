/*
 * Gson maps one appliance model entry into this class, each field under its JSON key. The @Expose
 * marks matter when Gson is built to skip unmarked fields. There are no setters, so values come
 * only from deserialization, either JSON or Java serialization through Serializable.
 */
package com.ralrivia.android.smartgrid.scanToConnect.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplianceModelNumber implements Serializable {

    @Expose
    @SerializedName("subCategoryId")
    private int mSubCategoryId;

    @Expose
    @SerializedName("subCategoryName")
    private String mSubCategoryName;

    @Expose
    @SerializedName("applianceTypeId")
    private String mApplianceTypeId;

    @Expose
    @SerializedName("modelName")
    private String mModelName;

    @Expose
    @SerializedName("ddmName")
    private String mDdmName;

    /**
     * Holds the JSON array of model-number strings. The getter returns this same array, not a
     * copy, and it stays null when the key is missing.
     */
    @Expose
    @SerializedName("modelNoList")
    private String mModelNoList[];

    public int getSubCategoryId() {
        return mSubCategoryId;
    }

    public String getSubCategoryName() {
        return mSubCategoryName;
    }

    public String getApplianceTypeId() {
        return mApplianceTypeId;
    }

    public String getModelName() {
        return mModelName;
    }

    public String getDdmName() {
        return mDdmName;
    }

    public String[] getModelNoList() {
        return mModelNoList;
    }
}
