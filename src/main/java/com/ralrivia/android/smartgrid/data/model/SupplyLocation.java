/*
 * Describes one place where a supply can be bought, as read by Gson: the merchant name, link and
 * country, plus a fixed list of recognised merchants with their logo drawables. getIconResource
 * maps the stored merchant text onto that list, and toString renders the whole object back to
 * JSON.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;

public final class SupplyLocation implements Serializable {

    /**
     * Accepts either the capitalised or the lower-case key, unlike url and Country, which each
     * accept only one exact key.
     */
    @SerializedName(value = "Merchant", alternate = { "merchant" })
    private String mMerchant;

    @SerializedName("url")
    private String mUrl;

    @SerializedName("Country")
    private String mCountry;

    private Type mType;

    /**
     * Known merchants: the server value is the display text compared with the merchant, and the
     * resource id is the logo drawable.
     */
    public static enum Type {
        HOME_DEPOT("The Home Depot", R.drawable.logo_homedepot), 
        AMAZON("Amazon", R.drawable.logo_amazon), 
        WALMART("Walmart", R.drawable.logo_walmart), 
        WHIRLPOOL("Whirlpool", R.drawable.logo_whirlpool), 
        /**
         * The server value ends with the registered-sign character, so merchant text lacking that
         * character does not match this entry.
         */
        JENNAir("Jenn-Air\u00ae", R.drawable.wp_app_icon);
        
        private String mServerValue;
        private int mLogoResourceId;
        
        private Type(String serverValue, int resourceId) {
            this.mServerValue = serverValue;
            this.mLogoResourceId = resourceId;
        }
        
        public final String getServerValue() {
            return mServerValue;
        }
        
        public final int getLogoResourceId() {
            return mLogoResourceId;
        }
    }

    /**
     * Returns the logo of the first Type whose server value equals value, ignoring case, or 0 when
     * none does, including when value is null. Unlike SupplyType matching, spaces are significant
     * here.
     */
    private static int stringToIconResource(String value) {
        for (Type t : Type.values()) {
            if (t.getServerValue().equalsIgnoreCase(value)) {
                return t.getLogoResourceId();
            }
        }
        return 0;
    }

    /**
     * @return The country
     */
    public final String getmCountry() {
        return this.mCountry;
    }

    /**
     * @param country
     *            The Country
     */
    public final void setmCountry(String country) {
        this.mCountry = country;
    }

    /**
     * @return The merchant
     */
    public final String getMerchant() {
        return this.mMerchant;
    }

    /**
     * @param merchant
     *            The Merchant
     */
    public final void setMerchant(String merchant) {
        this.mMerchant = merchant;
    }

    /**
     * @return The url
     */
    public final String getUrl() {
        return this.mUrl;
    }

    /**
     * @param url
     *            The url
     */
    public final void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * Computed from the merchant on each call; callers get 0 for an unrecognised merchant and need
     * their own fallback.
     */
    public final int getIconResource() {
        return stringToIconResource(mMerchant);
    }
    
    @Override
    public final String toString () {
        Gson gson = new Gson ();
        return gson.toJson (this);
    }
}
