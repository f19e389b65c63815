/*
 * Keeps in memory the MyCreationDAO list and the Scan2CookDTO last handed to its setters and
 * returns the same references from its getters; both are null until first set.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import android.content.Context;

import java.util.ArrayList;

public class LiveScanToCookManager implements ScanToCookManager{

    Context context;
    ArrayList<MyCreationDAO> mMyCreation;
    Scan2CookDTO mScanToCook;

    public LiveScanToCookManager(Context context){
      this.context = context;
    }

    @Override
    public ArrayList<MyCreationDAO> getMyCreation() {
        // Returns the stored list itself, not a copy, so changes made by one caller are seen by
        // later callers.
        return mMyCreation;
    }

    @Override
    public void setMyCreation(ArrayList<MyCreationDAO> myCreation) {
        this.mMyCreation = myCreation;
    }

    @Override
    public Scan2CookDTO getScanToCook() {
        return mScanToCook;
    }

    @Override
    public void setScanToCook(Scan2CookDTO getScanToCook) {
        this.mScanToCook = getScanToCook;
    }
}
