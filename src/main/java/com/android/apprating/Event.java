package com.android.apprating;

/**
 * All Events will go to here.
 */
@SuppressWarnings("WeakerAccess")
public class Event {

    /**
     * Holds names only. RatingManager.event matches these strings exactly, and listeners receive
     * them from getCurrentEvent, so changing a value changes both the match and what listeners are
     * told.
     */
    private Event() {
    }

    /**
     * Event App Launch
     */
    public final static String APP_LAUNCH = "app_launch";
    /**
     * Event Schedule Wash
     */
    public final static String SCHEDULE_WASH = "scheduled_wash";
    /**
     * Event Scan to Cook
     */
    public final static String SCAN_TO_COOK = "scan_to_cook";
    /**
     * Event Stain Guide
     */
    public final static String STAIN_GUIDE = "stain_guide";
    /**
     * Event Dry Wash
     */
    public final static String DRY_WASH = "dry_wash";
    /**
     * Event Eco Boost
     */
    public final static String ECO_BOOST = "eco_boost";
    /**
     * Event Wrinkle Shield
     */
    public final static String WRINKLE_SHIELD = "wrinkle_shield";
    /**
     * Event Claim
     */
    public final static String CLAIM = "claim";
    /**
     * Event Keep Warm
     */
    public final static String KEEP_WARM = "keep_warm";
    /**
     * Event Cycle Run
     */
    public final static String CYCLE_RUN = "cycle_run";
}
