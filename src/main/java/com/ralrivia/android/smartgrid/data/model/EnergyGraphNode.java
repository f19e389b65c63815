/*
 * Extends the bar graph node with the time span, peak flag, utility name and rate plan name of one
 * bar. A caller can find the bar that covers a given moment with containsDateTime and then read
 * its labels.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.ralrivia.android.smartgrid.view.bargraph.GraphNode;

import org.joda.time.DateTime;

public class EnergyGraphNode extends GraphNode {
    protected DateTime mFromDate;
    protected DateTime mToDate;
    protected boolean mIsPeak;
    protected String mUtilityName;
    protected String mRatePlanName;

    public EnergyGraphNode(float y, int position,
                           DateTime fromDate, DateTime toDate,
                           boolean isPeak, String utilityName, String ratePlanName) {
        super(y, position);

        this.mFromDate = fromDate;
        this.mToDate = toDate;
        this.mIsPeak = isPeak;
        this.mUtilityName = utilityName;
        this.mRatePlanName = ratePlanName;
    }

    public DateTime getFromDate() {
        return this.mFromDate;
    }

    public boolean getIsPeak() {
        return this.mIsPeak;
    }

    public String getUtilityName() {
        return this.mUtilityName;
    }

    public String getRatePlanName() {
        return this.mRatePlanName;
    }

    /**
     * Treats the span as half-open. A span from 10:00 to 11:00 matches 10:00 and 10:59 but not
     * 11:00, so two nodes that share a boundary never both claim it. A null dateTime throws
     * NullPointerException.
     */
    public boolean containsDateTime(DateTime dateTime) {
        return (dateTime.isAfter(mFromDate) || dateTime.isEqual(mFromDate))
                && dateTime.isBefore(mToDate);
    }
}
