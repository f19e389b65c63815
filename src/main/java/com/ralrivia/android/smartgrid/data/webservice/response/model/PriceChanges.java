/*
 * One rate entry within a rate plan: a name, from and to times kept as strings, a rate amount and
 * its delta from the mean rate. Fields are set only by parsing, and the date getters convert the
 * strings through DateUtils on each call.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

/**
 * Class PriceChanges denotes the price change values (ratePlanRate deltas) by
 * timeperiod.
 *
 */

public class PriceChanges {
    @SerializedName("name")
    private String mName;

    @SerializedName("fromDateTime")
    private String mFromDate;

    @SerializedName("toDateTime")
    private String mToDate;

    @SerializedName("rateAmount")
    private float mRateAmount;

    @SerializedName("rateMeanDelta")
    private float mRateMeanDelta;

    public DateTime getToDate() {
        return DateUtils.dateFromString(mToDate);
    }

    public String getmName() {
        return mName;
    }

    public DateTime getFromDate() {
        return DateUtils.dateFromString(mFromDate);
    }

    public float getRateAmount() {
        return mRateAmount;
    }

    public float getRateMeanDelta() {
        return mRateMeanDelta;
    }

}
