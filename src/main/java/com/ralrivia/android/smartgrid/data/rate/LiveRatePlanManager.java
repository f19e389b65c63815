/*
 * Stores the rate plan pieces handed to its setters and answers whether a time falls in a peak.
 * Each setter keeps the reference it is given, with no copy, so later edits to a passed list show
 * here. All three fields start null until set, and nothing is synchronized.
 */
package com.ralrivia.android.smartgrid.data.rate;

import com.ralrivia.android.smartgrid.data.webservice.response.model.Peak;
import com.ralrivia.android.smartgrid.data.webservice.response.model.PriceChanges;

import org.joda.time.DateTime;

import java.util.List;

/**
 * Keeps the rate plan in memory.
 */
public class LiveRatePlanManager implements RatePlanManager {

    private Peak mPeak;
    private List<Peak> mPeaks;
    private List<PriceChanges> mRateInformation;

    @Override
    public Peak getPeak() {
        return mPeak;
    }

    @Override
    public void setPeak(Peak peak) {
        mPeak = peak;
    }

    @Override
    public List<Peak> getPeaks() {
        return mPeaks;
    }

    @Override
    public void setPeaks(List<Peak> peaks) {
        mPeaks = peaks;
    }

    @Override
    public List<PriceChanges> getRateInformation() {
        return mRateInformation;
    }

    @Override
    public void setRateInformation(List<PriceChanges> rateInformation) {
        mRateInformation = rateInformation;
    }

    /**
     * True when the time falls in the current peak or in any of the listed peaks.
     */
    @Override
    public boolean isWithinPeak(DateTime dateTime) {
        if (mPeak != null && mPeak.isWithinPeak(dateTime)) {
            return true;
        }
        // A null list counts as having no listed peaks; each element must be non-null, since
        // isWithinPeak is called on every one.
        if (mPeaks != null) {
            for (Peak peak : mPeaks) {
                if (peak.isWithinPeak(dateTime)) {
                    return true;
                }
            }
        }
        // Reached when mPeak is unset or misses and no listed peak matches, which includes the
        // case where nothing was ever set.
        return false;
    }
}
