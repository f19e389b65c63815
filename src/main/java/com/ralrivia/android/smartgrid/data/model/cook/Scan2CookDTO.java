/*
 * Holds one scan-to-cook entry as Gson reads it from JSON. Each SerializedName key maps a JSON
 * property onto a protected field, and plain setters and getters expose those fields. Being
 * Serializable, an instance can be passed whole between Android components. The recipe list is
 * held by reference, so getRecipe returns the same list object the setter received.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Scan2CookDTO implements Serializable
{

    /**
     * These keys begin with an at sign, which Java identifiers cannot use, so the annotation is
     * the only link between them and mContext and mType.
     */
    @SerializedName("@context")
    protected String mContext;
    @SerializedName("@type")
    protected String mType;
    @SerializedName("image")
    protected String mImage;
    /**
     * Both dates stay as raw strings, and nothing here parses or checks their format, so callers
     * must parse them.
     */
    @SerializedName("dateCreated")
    protected String mDateCreated;
    @SerializedName("dateModified")
    protected String mDateModified;
    @SerializedName("name")
    protected String mName;
    @SerializedName("recipeCategory")
    protected String mRecipeCategory;
    @SerializedName("foodType")
    protected String mFoodType;
    @SerializedName("recipe")
    protected ArrayList<Recipe> mRecipe;
    /**
     * This is a primitive, so a JSON body without frozenBake leaves it false rather than null.
     */
    @SerializedName("frozenBake")
    protected boolean mFrozenBake;


    public void setContext(String context) {
        this.mContext = context;
    }

    public String getContext() {
        return mContext;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getType() {
        return mType;
    }

    public void setImage(String image) {
        this.mImage = image;
    }

    public String getImage() {
        return mImage;
    }

    public void setDateCreated(String mDateCreated) {
        this.mDateCreated = mDateCreated;
    }

    public String getDateCreated() {
        return mDateCreated;
    }

    public void setDateModified(String mDateModified) {
        this.mDateModified = mDateModified;
    }

    public String getDateModified() {
        return mDateModified;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getName() {
        return mName;
    }

    public void setRecipeCategory(String mRecipeCategory) {
        this.mRecipeCategory = mRecipeCategory;
    }

    public String getRecipeCategory() {
        return mRecipeCategory;
    }

    public void setFoodType(String mFoodType) {
        this.mFoodType = mFoodType;
    }

    public String getFoodType() {
        return mFoodType;
    }

    public void setRecipe(ArrayList<Recipe> recipe) {
        this.mRecipe = recipe;
    }

    public ArrayList<Recipe> getRecipe() {
        return mRecipe;
    }

    public void setFrozenBake(boolean isFrozenBake) {
        this.mFrozenBake = isFrozenBake;
    }

    public boolean isFrozenBake() {
        return mFrozenBake;
    }


}
