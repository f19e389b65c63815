/*
 * Request body carrying a recipe id and a "said" value.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class YummlyCancelCookingRequestBody extends RequestBody {

    @SerializedName("recipeId")
    protected String mRecipeId;

    @SerializedName("said")
    protected String mSaid;

    /**
     * The "said" value comes first and the recipe id second, and both are stored as given.
     */
    public YummlyCancelCookingRequestBody(String said, String recipeId) {
        mSaid = said;
        mRecipeId = recipeId;
    }
}
