/*
 * Holds the list of price changes read from rateInformation; the getter returns that list itself,
 * or null when the key is absent.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class RatePlan wraps the list of PriceChanges.
 *
 */

public class RatePlan {

    @SerializedName("rateInformation")
    private List<PriceChanges> mRateInformation;

    public List<PriceChanges> getRateInformation() {
        return mRateInformation;
    }


}
