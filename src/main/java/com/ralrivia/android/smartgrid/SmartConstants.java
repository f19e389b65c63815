package com.ralrivia.android.smartgrid;

/**
 * Values shared between screens, and fixed names the app sends.
 */
public final class SmartConstants {

    private SmartConstants() {
    }

    /**
     * "true" while the forgot-password flow waits for a client token, so the token answer goes on
     * with the password reset instead of the normal sign-in.
     */
    public static String forgotData = "false";

    /**
     * "true" while the sign-up location form is open (it handles the terms itself), else "false".
     */
    public static String fromResumecreateLoction = "false";

    /** Logged by methods that a store keeps only to satisfy its interface. */
    public static final String METHOD_NOT_USED = "Method not used";

    /** The kind of free-trial record created when an appliance is added. */
    public static final String FREE_TRIAL_ADD_API = "ADD";

    /** Help videos, in the order of R.array.faq_videos (English). */
    public static final String[] faq_videos = {
            "faq/videos/en/1.mp4", "faq/videos/en/2.mp4", "faq/videos/en/3.mp4",
            "faq/videos/en/4.mp4", "faq/videos/en/5.mp4", "faq/videos/en/6.mp4"};

    /** Help videos, in the order of R.array.faq_videos (French). */
    public static final String[] faq_videos_french = {
            "faq/videos/fr/1.mp4", "faq/videos/fr/2.mp4", "faq/videos/fr/3.mp4",
            "faq/videos/fr/4.mp4", "faq/videos/fr/5.mp4", "faq/videos/fr/6.mp4"};

    /** Help videos of the food recycler, in the order of R.array.faq_videos_food_recycler. */
    public static final String[] faq_videos_food_recycler = {
            "faq/videos/food_recycler/1.mp4", "faq/videos/food_recycler/2.mp4",
            "faq/videos/food_recycler/3.mp4", "faq/videos/food_recycler/4.mp4"};
}
