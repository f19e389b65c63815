/*
 * Holds one recipe entry: a UPC value, a recipe key, a locale, a name, a type and the recipe steps
 * as a list of untyped objects. Each field is mapped to a JSON key by Gson, and the class is
 * Serializable so it can be passed whole.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CycleMyCreationScanToCook implements Serializable{


    @SerializedName("upc")
    private String mUPC;

    /**
     * The constructor does not take this value, so it stays null until setRecipeKey is called, and
     * until then Gson leaves it out of the JSON.
     */
    @SerializedName("recipeKey")
    private String recipeKey;

    @SerializedName("locale")
    private String mlocale;

    @SerializedName("recipeName")
    private String mRecipeName;

    /**
     * Both the constructor and setRecipe keep the caller's list without copying it, so later edits
     * to that list appear in toString.
     */
    @SerializedName("recipe")
    private List<Object> recipe;

    public List<Object> getRecipe() {
        return recipe;
    }

    public void setRecipe(List<Object> recipe) {
        this.recipe = recipe;
    }

    /**
     * Serialized under the capitalised key "Type", while the other keys in this class start lower
     * case.
     */
    @SerializedName("Type")
    private String mType;

    public String getmUPC() {
        return mUPC;
    }

    public void setmUPC(String mUPC) {
        this.mUPC = mUPC;
    }

    public String getRecipeKey() {
        return recipeKey;
    }

    public void setRecipeKey(String recipeKey) {
        this.recipeKey = recipeKey;
    }

    public String getMlocale() {
        return mlocale;
    }

    public void setMlocale(String mlocale) {
        this.mlocale = mlocale;
    }

    public String getmRecipeName() {
        return mRecipeName;
    }

    public void setmRecipeName(String mRecipeName) {
        this.mRecipeName = mRecipeName;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
    /**
     * Parameter order differs from field order: the recipe list comes first, then the UPC, locale,
     * name and type strings.
     */
    public CycleMyCreationScanToCook(List<Object> recipe, String mUPC, String mlocale, String mRecipeName, String mType) {
        this.mUPC = mUPC;
        this.mlocale = mlocale;
        this.mRecipeName = mRecipeName;
        this.recipe = recipe;
        this.mType = mType;
    }

    /**
     * Serializes the current field values with a new default Gson on each call, so null fields are
     * omitted.
     */
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }


}
