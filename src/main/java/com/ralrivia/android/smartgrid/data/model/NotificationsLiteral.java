/*
 * Gson reads the name and description from either the capitalised or the lowercase key, since each
 * field lists the lowercase one as an alternate, and always writes the capitalised key back.
 * Serializable, with getters only.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Name and description of a notification literal.
 */

public class NotificationsLiteral implements Serializable {
    @Expose
    @SerializedName(value = "Name",alternate = "name")
    private String name;

    @Expose
    @SerializedName(value = "Description",alternate = "description")
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
