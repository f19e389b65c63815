package com.ralrivia.android.smartgrid.data.rate;

import com.ralrivia.android.smartgrid.data.webservice.response.model.Peak;
import com.ralrivia.android.smartgrid.data.webservice.response.model.PriceChanges;

import org.joda.time.DateTime;

import java.util.List;

/**
 * Holds the member's energy rate plan: the current peak, all peaks, and the price changes.
 */
public interface RatePlanManager {

    Peak getPeak();

    void setPeak(Peak peak);

    List<Peak> getPeaks();

    void setPeaks(List<Peak> peaks);

    List<PriceChanges> getRateInformation();

    void setRateInformation(List<PriceChanges> rateInformation);

    boolean isWithinPeak(DateTime dateTime);
}
