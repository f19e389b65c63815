/*
 * Final Gson-mapped record of a saved creation: account, appliance and UPC identifiers, active and
 * deleted flags, the recipe as a list of untyped values, recipe key and name, ruleset type and
 * locale. It has only plain accessors, and being final it cannot be subclassed.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class MyCreationDAO implements Serializable {

    @SerializedName("accountId")
    @Expose
    private String accountId;
    @SerializedName("upc")
    @Expose
    private String upc;
    /**
     * These are Boolean wrappers, not primitives. An absent "active" or "deleted" key leaves null,
     * and unboxing that result into a boolean throws NullPointerException.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    /**
     * Typed as List<Object>, so Gson fills it with generic values, such as maps for JSON objects,
     * Double for numbers and String for text, and callers must cast them. The null initializer is
     * the same as the default.
     */
    @SerializedName("recipe")
    @Expose
    private List<Object> recipe = null;
    @SerializedName("applianceId")
    @Expose
    private String applianceId;
    @SerializedName("recipeKey")
    @Expose
    private String recipeKey;
    @SerializedName("recipeName")
    @Expose
    private String recipeName;
    /**
     * The field name is camelCase, but the JSON key is snake_case, unlike the other keys here.
     */
    @SerializedName("ruleset_type")
    @Expose
    private String rulesetType;
    @SerializedName("locale")
    @Expose
    private String locale;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public List<Object> getRecipe() {
        return recipe;
    }

    public void setRecipe(List<Object> recipe) {
        this.recipe = recipe;
    }

    public String getApplianceId() {
        return applianceId;
    }

    public void setApplianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    public String getRecipeKey() {
        return recipeKey;
    }

    public void setRecipeKey(String recipeKey) {
        this.recipeKey = recipeKey;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getRulesetType() {
        return rulesetType;
    }

    public void setRulesetType(String rulesetType) {
        this.rulesetType = rulesetType;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

}
