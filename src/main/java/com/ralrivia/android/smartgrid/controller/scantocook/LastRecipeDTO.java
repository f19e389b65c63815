/*
 * Holds a cavity string, a recipe name and a list of DeviceDTO steps behind plain getters and
 * setters, with no checks on any value.
 */
package com.ralrivia.android.smartgrid.controller.scantocook;

import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;

import java.util.ArrayList;

public class LastRecipeDTO {

    private String cavity;
    private String recipeName;
    /**
     * The capitalised name is kept as is; the getter returns this same list and the setter stores
     * the caller's list, so changing it from outside changes this object.
     */
    private ArrayList<DeviceDTO> StepArrayList;

    public String getCavity() {
        return cavity;
    }

    public void setCavity(String cavity) {
        this.cavity = cavity;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public ArrayList<DeviceDTO> getStepArrayList() {
        return StepArrayList;
    }

    public void setStepArrayList(ArrayList<DeviceDTO> stepArrayList) {
        StepArrayList = stepArrayList;
    }


}
