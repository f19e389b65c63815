/*
 * A rate plan choice with an id, a name and a code, parsed from JSON or built by the constructor.
 * Two sets of getters exist: the getM ones return the fields as stored, while getRatePlanName and
 * getRatePlanCode turn null into an empty string.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RatePlanItem implements Serializable {

    @SerializedName("ratePlanId")
    private  String mRatePlanId;

    public String getMRatePlanCode() {
        return mRatePlanCode;
    }

    public void setMRatePlanCode(String mRatePlanCode) {
        this.mRatePlanCode = mRatePlanCode;
    }

    @SerializedName("ratePlanCode")
    private String mRatePlanCode;

    public String getMRatePlanId() {
        return mRatePlanId;
    }

    public void setMRatePlanId(String mRatePlanId) {
        this.mRatePlanId = mRatePlanId;
    }

    public String getMRatePlanName() {
        return mRatePlanName;
    }

    public void setMRatePlanName(String mRatePlanName) {
        this.mRatePlanName = mRatePlanName;
    }

    @SerializedName("ratePlanName")
    private String mRatePlanName;

    public RatePlanItem(String mRatePlanId, String mRatePlanName, String mRatePlanCode) {
        this.mRatePlanId = mRatePlanId;
        this.mRatePlanName = mRatePlanName;
        this.mRatePlanCode= mRatePlanCode;
    }

    /**
     * Equality uses only id and name, each compared null-safely; two items that differ only in
     * code are equal, so a HashSet keeps just the first one added.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RatePlanItem that = (RatePlanItem) o;

        if (mRatePlanId != null ? !mRatePlanId.equals(that.mRatePlanId) : that.mRatePlanId != null)
            return false;
        if (mRatePlanName != null ? !mRatePlanName.equals(that.mRatePlanName) : that.mRatePlanName != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares; for id "A" and a null name the result
        // is 31 * 65 + 0 = 2015.
        int result = mRatePlanId != null ? mRatePlanId.hashCode() : 0;
        result = 31 * result + (mRatePlanName != null ? mRatePlanName.hashCode() : 0);
        return result;
    }


    public String getRatePlanName() {
        return (this.mRatePlanName==null? "" : this.mRatePlanName);
    }


    public String getRatePlanCode() {
        return (this.mRatePlanCode==null? "" : this.mRatePlanCode);
    }

    public String getRatePlanId() {
        return mRatePlanId;
    }

}
