/*
 * Maps one attribute entry whose capitalised keys Attribute, Value and Name give read-only
 * strings, plus an Accessories list.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttributeVal {

    @SerializedName("Attribute")
    @Expose
    private String attribute;
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("Name")
    @Expose
    private String name;

    /**
     * Typed as List<Object>, so Gson fills it with generic values such as maps, strings, doubles
     * and lists rather than a specific class; it is the only field with a setter.
     */
    @SerializedName("Accessories")
    private List<Object> accessories;

    /**
     * @return The attribute
     */
    public String getAttribute() {
        return attribute;
    }

    /**
     * @return The value
     */
    public String getValue() {
        return value;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    public void setAccessories(List<Object> accessories) {
        this.accessories = accessories;
    }

    public List<Object> getAccessories() {
        return accessories;
    }
}
