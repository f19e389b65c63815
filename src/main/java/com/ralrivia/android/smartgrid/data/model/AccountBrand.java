package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The type Account brand.
 */
@SuppressWarnings("unused")
public class AccountBrand implements Serializable {

    /**
     * The M account brand.
     */
    @SerializedName("key")
    protected String mAccountBrand;

    /**
     * Constructor
     *
     * @param accountBrand accountBrand
     */
    public AccountBrand(String accountBrand) {
        // Gson reads and writes this under the key "key". There is no no-arg constructor, so Gson
        // builds instances without running this constructor.
        mAccountBrand = accountBrand;
    }

    /**
     * Gets account brand.
     *
     * @return the account brand
     */
    public String getAccountBrand() {
        return mAccountBrand;
    }

    /**
     * Sets account brand.
     *
     * @param mAccountBrand the m account brand
     */
    public void setAccountBrand(String mAccountBrand) {
        this.mAccountBrand = mAccountBrand;
    }
}
