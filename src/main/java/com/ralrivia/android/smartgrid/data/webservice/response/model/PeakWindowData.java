/*
 * Holds one peak-window record parsed from JSON: a count, currency, rate statistics, status and
 * type strings, from and to times kept as strings, a list of Peak entries and a nested RatePlan.
 * The date getters hand the stored strings to DateUtils.dateFromString on every call rather than
 * once, so each call parses again. getPeak and getRateInformation are shortcuts into the peak list
 * and into the rate plan's price changes.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.util.DateUtils;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Class PeakWindowData denotes the peak window details like - Count,
 * Currency, Description, details level, from Date, peaks in that timeframe,
 * Mean Rate, rate plan and other important information.
 *
 */

public class PeakWindowData {

    @SerializedName("count")
    private int mCount;

    @SerializedName("currency")
    private String mCurrency;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("detailLevel")
    private String mDetailLevel;

    /**
     * Kept as the raw string; conversion happens only when getFromDate is called.
     */
    @SerializedName("fromDateTime")
    private String mFromDate;

    @SerializedName("peaks")
    private List<Peak> mPeaks;

    @SerializedName("rateMean")
    private double mRateMean;

    @SerializedName("ratePlan")
    private RatePlan mRatePlan;

    /**
     * An int, so it reads 0 when the key is absent.
     */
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

    /**
     * Maps the key xmlns:ns2 literally, colon included.
     */
    @SerializedName("xmlns:ns2")
    private String mXmlnsns2;

    /**
     * Arguments must follow the field order shown; nine of the parameters are Strings, so swapping
     * two of them still compiles.
     */
    public PeakWindowData(int mCount, String mCurrency,
            String mDescription, String mDetailLevel, String mFromDate,
            List<Peak> mPeaks, double mRateMean, RatePlan mRatePlan,
            int mRatePlanId, double mRateStandardDeviation, String mStatus,
            String mToDate, String mType, String mUtilityId, String mXmlnsns2) {
        this.mCount = mCount;
        this.mCurrency = mCurrency;
        this.mDescription = mDescription;
        this.mDetailLevel = mDetailLevel;
        this.mFromDate = mFromDate;
        this.mPeaks = mPeaks;
        this.mRateMean = mRateMean;
        this.mRatePlan = mRatePlan;
        this.mRatePlanId = mRatePlanId;
        this.mRateStandardDeviation = mRateStandardDeviation;
        this.mStatus = mStatus;
        this.mToDate = mToDate;
        this.mType = mType;
        this.mUtilityId = mUtilityId;
        this.mXmlnsns2 = mXmlnsns2;
    }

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

    /**
     * @return List of peaks.
     */
    public List<Peak> getPeaks() {
        // Returns the stored list itself, or null when the peaks key was absent; callers get the
        // live list, not a copy.
        return mPeaks != null ? mPeaks : null;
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

    /**
     * @return To Date in proper format
     */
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
     * No checks here: a null peak list throws NullPointerException and a position outside 0 to
     * size minus 1 throws IndexOutOfBoundsException, so with three peaks position 3 fails.
     */
    public Peak getPeak(int position) {
        return mPeaks.get(position);
    }

    /**
     * Guards only the rate plan: null when there is no ratePlan object, otherwise whatever list
     * the plan holds, which may itself be null.
     */
    public List<PriceChanges> getRateInformation() {
        return mRatePlan != null ? mRatePlan.getRateInformation() : null;
    }

}
