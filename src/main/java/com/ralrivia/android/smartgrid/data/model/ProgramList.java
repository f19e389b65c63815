/*
 * Serializable wrapper that Gson fills from the JSON array "programs"; getPrograms returns that
 * list itself, or null if the key was absent.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * List of available programs.
 */

public class ProgramList implements Serializable {
    @SerializedName("programs")
    protected List<Program> mPrograms;

    public List<Program> getPrograms() {
        return mPrograms;
    }
}
