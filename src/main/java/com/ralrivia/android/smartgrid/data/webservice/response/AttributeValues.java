package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * One attribute of a device shadow: its current value and the value it held before the last change.
 */
public class AttributeValues implements java.io.Serializable {

    @SerializedName("value")
    private String value;

    @SerializedName("previousValue")
    private String previousValue;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPreviousValue() {
        return previousValue;
    }
}
