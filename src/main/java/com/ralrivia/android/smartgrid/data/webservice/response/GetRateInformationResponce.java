/*
 * Holds the rate information a webservice returns, filled by Gson from the keys named in each
 * @SerializedName. The date bounds stay raw strings and become Joda DateTime only when getFromDate
 * or getToDate runs, through DateUtils, so each call parses again. getRateInformation reaches
 * through the nested RatePlan rather than using the top-level priceChanges list.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.model.Peak;
import com.ralrivia.android.smartgrid.data.webservice.response.model.PriceChanges;
import com.ralrivia.android.smartgrid.data.webservice.response.model.RatePlan;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

import java.util.List;

public class GetRateInformationResponce extends SmartResponse {
    @SerializedName("count")
    private int mCount;

    @SerializedName("currency")
    private String mCurrency;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("detailLevel")
    private String mDetailLevel;

    /**
     * Kept as text; getFromDate parses it on every call, so a change in the server's date format
     * shows up there rather than during deserialization.
     */
    @SerializedName("fromDateTime")
    private String mFromDate;

    @SerializedName("peaks")
    private List<Peak> mPeaks;

    @SerializedName("rateMean")
    private double mRateMean;

    @SerializedName("ratePlan")
    private RatePlan mRatePlan;

    @SerializedName("ratePlanId")
    private int mRatePlanId;

    @SerializedName("rateStandardDeviation")
    private double mRateStandardDeviation;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("toDateTime")
    private String mToDate;

    @SerializedName("type")
    private String mType;

    @SerializedName("utilityId")
    private String mUtilityId;

    @SerializedName("xmlns:ns2")
    private String mXmlnsns2;

    @SerializedName("priceChanges")
    private List<PriceChanges> mPriceChanges;

    public int getCount() {
        return mCount;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDetailLevel() {
        return mDetailLevel;
    }

    public DateTime getFromDate() {
        return DateUtils.dateFromString(mFromDate);
    }

    public List<Peak> getPeaks() {
        return mPeaks;
    }

    public double getRateMean() {
        return mRateMean;
    }

    public RatePlan getRatePlan() {
        return mRatePlan;
    }

    public int getRatePlanId() {
        return mRatePlanId;
    }

    public double getRateStandardDeviation() {
        return mRateStandardDeviation;
    }

    public String getStatus() {
        return mStatus;
    }

    public DateTime getToDate() {
        return DateUtils.dateFromString(mToDate);
    }

    public String getType() {
        return mType;
    }

    public String getUtilityId() {
        return mUtilityId;
    }

    public String getXmlnsns2() {
        return mXmlnsns2;
    }

    /**
     * Indexes straight into the peaks list with no check. An index of 3 on a two-peak list throws
     * IndexOutOfBoundsException, and a response without a peaks key leaves mPeaks null, so any
     * call throws NullPointerException.
     */
    public Peak getPeak(int index) {
        return mPeaks.get(index);
    }

    public List<PriceChanges> getPriceChanges() {
        return mPriceChanges;
    }

    /**
     * Get the rate information of the rate plan
     * @return the price changes, or null when there is no rate plan
     */
    public List<PriceChanges> getRateInformation(){
        // Checks only the nested plan; whatever list the plan returns, empty or null, is passed on
        // unchanged.
        if(mRatePlan!= null){
            return mRatePlan.getRateInformation();
        }
        return null;
    }
}
