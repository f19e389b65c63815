/*
 * Pairs a static delay start value, shared by every caller, with a per-instance flag that records
 * whether the end time was updated.
 */
package com.ralrivia.android.smartgrid.data.model;

/**
 * Class for saving Dishwasher CLD selected cycle data.
 */

public class DishwasherSelectedCycle {

    /**
     * Starts at 0 and keeps its last value until it is set again.
     */
    private static int mDelayStartTime;
    private boolean mEndTimeUpdated;

    public static int getDelayStartTime() {
        return mDelayStartTime;
    }

    public static void setDelayStartTime(int delay) {
        mDelayStartTime = delay;
    }

    public boolean isEndTimeUpdated() {
        return mEndTimeUpdated;
    }

    public void setEndTimeUpdated(boolean endTimeUpdated) {
        this.mEndTimeUpdated = endTimeUpdated;
    }
}
