package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

/**
 * Class Peak denotes the peak timings and duration of a peak window.
 */
public class Peak {
    @SerializedName("duration")
    private int mDuration;

    @SerializedName("fromDateTime")
    private String mFromDate;

    @SerializedName("toDateTime")
    private String mToDate;

    /**
     * No-arg constructor for Gson. An empty Peak has null date strings and zero duration.
     */
    public Peak() {
    }

    public Peak(int mDuration, String mFromDate, String mToDate) {
        this.mDuration = mDuration;
        this.mFromDate = mFromDate;
        this.mToDate = mToDate;
    }

    public int getDuration() {
        return mDuration;
    }

    /**
     * @return From Date in proper format
     */
    public DateTime getFromDate() {
        // Parsed on every call, so cache the result when using it in a loop.
        return DateUtils.dateFromString(mFromDate);
    }

    /**
     * @return To Date in proper format
     */
    public DateTime getToDate() {
        return DateUtils.dateFromString(mToDate);
    }

    /**
     * Check if the given time lies strictly between the peak's from and to dates.
     */
    public boolean isWithinPeak(DateTime dateTime) {
        // Both ends are exclusive. For a peak from 14:00 to 18:00, 14:00 and 18:00 give false and
        // 14:01 gives true. A null dateTime throws NullPointerException, and mDuration is not
        // consulted.
        return dateTime.isBefore(getToDate()) && dateTime.isAfter(getFromDate());
    }
}
