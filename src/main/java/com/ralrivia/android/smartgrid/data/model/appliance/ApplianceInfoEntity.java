/*
 * Gson model mapping a JSON "attributes" object to a map from attribute name to AttributeValue,
 * held in the field mEntities and exposed through plain accessors.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class ApplianceInfoEntity implements Serializable {

    @Expose
    @SerializedName("attributes")
    private Map<String, AttributeValue> mEntities;

    public Map<String, AttributeValue> getmEntities() {
        return mEntities;
    }

    public void setmEntities(Map<String, AttributeValue> mEntities) {
        this.mEntities = mEntities;
    }


}
