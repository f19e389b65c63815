/*
 * Serializable Gson model for one attribute reading: its value, an m2m key and an update time, all
 * kept as strings with plain getters and setters.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttributeValue implements Serializable {

    /**
     * The value is text whatever the attribute's type, so numbers or flags arrive as strings.
     */
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("m2m_key")
    private String m2mKey;
    /**
     * Left as raw text; nothing here parses it, so callers needing a time must convert it
     * themselves.
     */
    @Expose
    @SerializedName("updateTime")
    private String updateTime;

    /**
     * @return The value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value The value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return The m2mKey
     */
    public String getM2mKey() {
        return m2mKey;
    }

    /**
     * @param m2mKey The m2m_key
     */
    public void setM2mKey(String m2mKey) {
        this.m2mKey = m2mKey;
    }

    /**
     * @return The updateTime
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * @param updateTime The updateTime
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
