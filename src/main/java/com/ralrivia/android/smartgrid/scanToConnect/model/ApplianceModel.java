/*
 * Holds one model number with a checked flag that starts as given to the constructor and can later
 * be changed through setChecked.
 */
package com.ralrivia.android.smartgrid.scanToConnect.model;

public class ApplianceModel {

    private String modelNo;
    private boolean isChecked;

    public ApplianceModel(String aModelNo, boolean aIsChecked) {
        modelNo = aModelNo;
        isChecked = aIsChecked;
    }

    public String getModelNo() {
        return modelNo;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean aChecked) {
        isChecked = aChecked;
    }
}
