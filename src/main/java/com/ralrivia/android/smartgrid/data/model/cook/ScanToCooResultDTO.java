/*
 * Wraps the two parts of a scan-to-cook reply, under the keys my_creations and scan2cook, so Gson
 * fills both in one pass; either field stays null when its key is absent.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanToCooResultDTO implements Serializable
{

    @SerializedName("my_creations")
    protected ArrayList<MyCreationDAO> mMy_creations;
    @SerializedName("scan2cook")
    protected Scan2CookDTO mScan2cook;

    public void setMy_creations(ArrayList<MyCreationDAO> my_creations) {
        this.mMy_creations = my_creations;
    }
    public ArrayList<MyCreationDAO> getMy_creations() {
        return mMy_creations;
    }
    
    public void setScan2cook(Scan2CookDTO scan2cook) {
        this.mScan2cook = scan2cook;
    }
    public Scan2CookDTO getScan2cook() {
        return mScan2cook;
    }
}
