/*
 * Gson-mapped recipe with type tags, yield, food state, cavity and a StepsDTO of instructions.
 * clone copies it with the instructions duplicated but the type list shared.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Recipe implements Serializable, Cloneable {

    @SerializedName("type")
    protected ArrayList<String> mType;

    @SerializedName("recipeYield")
    protected String mRecipeYield;

    @SerializedName("recipeInstructions")
    private StepsDTO mRecipeInstructions;

    @SerializedName("foodState")
    private String mFoodState;

    @SerializedName("cavity")
    private String mCavity;

    public void setType(ArrayList<String> type) {
        this.mType = type;
    }

    public ArrayList<String> getType() {
        return this.mType;
    }

    public void setRecipeYield(String recipeYield) {
        this.mRecipeYield = recipeYield;
    }

    public String getRecipeYield() {
        return this.mRecipeYield;
    }

    /**
     * @return the mRecipeInstructions
     */
    public StepsDTO getRecipeInstructions() {
        return mRecipeInstructions;
    }

    /**
     * @param mRecipeInstructions the mRecipeInstructions to set
     */
    public void setRecipeInstructions(StepsDTO mRecipeInstructions) {
        this.mRecipeInstructions = mRecipeInstructions;
    }

    /**
     * @return the mFoodState
     */
    public String getFoodState() {
        return mFoodState;
    }

    /**
     * @param mFoodState the mFoodState to set
     */
    public void setFoodState(String mFoodState) {
        this.mFoodState = mFoodState;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is built with the constructor, not super.clone(), so it is always a plain
        // Recipe and any subclass fields are dropped.
        Recipe recipe = new Recipe();
        // The type list is passed by reference, so both recipes share one ArrayList, and edits
        // through either affect both.
        recipe.setType(this.getType());
        recipe.setFoodState(this.getFoodState());
        // Only the instructions are cloned, through StepsDTO.clone. If they are null this throws
        // NullPointerException, and any CloneNotSupportedException from that call propagates to
        // the caller.
        recipe.setRecipeInstructions(
                (StepsDTO) this.getRecipeInstructions().clone());
        recipe.setRecipeYield(this.getRecipeYield());
        recipe.setCavity(this.getCavity());
        return recipe;
    }

    public String getCavity() {
        return mCavity;
    }

    public void setCavity(String mCavity) {
        this.mCavity = mCavity;
    }

}
