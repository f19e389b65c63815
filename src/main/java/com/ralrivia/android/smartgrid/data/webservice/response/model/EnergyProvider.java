/*
 * Represents an energy utility with its id, name, rate plans and a customer likelihood score.
 * Identity rests only on id and name: equals and hashCode ignore the plans and the score.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class EnergyProvider implements Serializable {

    @SerializedName("utilityId")
    private final String mUtilityId;

    @SerializedName("utilityName")
    private final String mUtilityName;

    /**
     * Not final and not taken by the constructor, so it stays 0.0 until set or parsed.
     */
    @SerializedName("customerLikelihood")
    private double mCustomerLikelihood;

    @SerializedName("ratePlans")
    private final ArrayList<RatePlanItem> mRatePlans;

    public EnergyProvider(final String utilityId,final String utilityName,final ArrayList<RatePlanItem> ratePlanItems)
    {
        mUtilityId = utilityId;
        mUtilityName = utilityName;
        mRatePlans = ratePlanItems;
    }

    public final double getCustomerLikelihood() {
        return mCustomerLikelihood;
    }

    public final void setCustomerLikelihood(final double customerLikelihood) {
        mCustomerLikelihood = customerLikelihood;
    }

    public final String getUtilityId() {
        return mUtilityId;
    }

    /**
     * Returns the stored list itself, so changes made by callers show in this object.
     */
    public final ArrayList<RatePlanItem> getRatePlans() {
        return mRatePlans;
    }

    public final String getUtilityName() {
        return mUtilityName;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        EnergyProvider that = (EnergyProvider) obj;

        // Ids must both be null or be equal; on a mismatch the names are never checked.
        if (mUtilityId != null ? !mUtilityId.equals(that.mUtilityId) : that.mUtilityId != null) {
            return false;
        }
        // The double negation yields true when both names are null or equal; providers differing
        // only in plans or likelihood therefore count as the same.
        return !(mUtilityName != null ? !mUtilityName.equals(that.mUtilityName) : that.mUtilityName != null);
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields as equals with the usual multiplier of 31; when both are
        // null the hash is 0.
        int result = (mUtilityId != null ? mUtilityId.hashCode() : 0);
        result = 31 * result + (mUtilityName != null ? mUtilityName.hashCode() : 0);
        return result;
    }
}
