package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * The source of a recipe, as the recipe service gives it.
 */
public class GetRecipeResponseObject {

    @SerializedName("source")
    private String source;

    public String getSource() {
        return source;
    }
}
