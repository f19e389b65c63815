/*
 * Holds two maps parsed from JSON: AssistedCooking maps names to inner maps of AttributeVal, and
 * CookingMethods maps names to AttributeVal directly. LinkedHashMap keeps entries in the order
 * Gson reads them.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class SetOven {
@SerializedName("AssistedCooking")
@Expose
    private LinkedHashMap<String,LinkedHashMap<String,AttributeVal>> assistedCooking;

    public LinkedHashMap<String, LinkedHashMap<String, AttributeVal>> getAssistedCooking() {
        return assistedCooking;
    }

    public LinkedHashMap<String, AttributeVal> getCookingMethods() {
        return cookingMethods;
    }

    @SerializedName("CookingMethods")
    @Expose
    private LinkedHashMap<String, AttributeVal>  cookingMethods;

}
