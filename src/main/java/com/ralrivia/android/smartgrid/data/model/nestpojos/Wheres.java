/*
 * Holds one entry of a structure's "wheres" map: a name and a where_id string. Both stay null when
 * their JSON key is absent, because Gson sets the fields directly and never calls the setters.
 */
package com.ralrivia.android.smartgrid.data.model.nestpojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Wheres implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("where_id")
    @Expose
    private String whereId;

    public String getWhereId() {
        return whereId;
    }

    public void setWhereId(String whereId) {
        this.whereId = whereId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
