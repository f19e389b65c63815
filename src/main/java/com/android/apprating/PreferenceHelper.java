/*
 * Keeps the rating state in one private SharedPreferences file: an integer score and a set of
 * boolean flags. Each tracked event has two keys: a pending flag set by RatingManager.event and a
 * handled flag set once the dialog closes. getEventCondition and getCurrentEvent scan the pending
 * flags in one fixed order (scan to cook, stain guide, schedule wash, dry wash, eco boost, wrinkle
 * shield, claim, keep warm) and act on the first one set. setEventCondition turns every pending
 * flag into a handled one. Writes use apply(), so later reads see them at once while disk writes
 * happen in the background.
 */
package com.android.apprating;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A single place where the data is stored.
 */
final class PreferenceHelper {

    private PreferenceHelper() {
    }

    /**
     * Changing any key string orphans values already stored under the old one; for example, a
     * score saved under the old key would read back as 0.
     */
    static final String PREF_NAME = "rating_pref";
    static final String PREF_SCORE = "score";
    static final String PREF_IS_FIRST_LAUNCH = "is_first_launch";
    static final String PREF_EVENT_S2C = "event_s2c";
    static final String PREF_IS_FIRST_S2C = "is_first_s2c";
    static final String PREF_STAIN_GUIDE = "stain_guid";
    static final String PREF_IS_STAIN_GUIDE = "is_stain_guid";
    static final String PREF_SCHEDULE_WASH = "schedule_wash";
    static final String PREF_IS_SCHEDULE_WASH = "is_schedule_wash";
    static final String PREF_DRY_WASH = "dry_wash";
    static final String PREF_IS_DRY_WASH = "is_dry_wash";
    static final String PREF_ECO_BOOST = "eco_boost";
    static final String PREF_IS_ECO_BOOST = "is_eco_boost";
    static final String PREF_WRINKLE_SHIELD = "wrinkle_shield";
    static final String PREF_IS_WRINKLE_SHIELD = "is_wrinkle_shield";
    static final String PREF_CLAIM = "claim";
    static final String PREF_IS_CLAIM = "is_claim";
    static final String PREF_KEEP_WARM = "keep_warm";
    static final String PREF_IS_KEEP_WARM = "is_keep_warm";

    /**
     * Returned by getCurrentEvent when no pending flag is set, and passed to listeners as the
     * event name in that case.
     */
    static final String EVENT_NOT_FOUND = "Event Not Found";

    static SharedPreferences getPreferences(Context context) {

        // MODE_PRIVATE keeps the file to this app; each call fetches it again by name, and Android
        // caches the instance per process.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    static SharedPreferences.Editor getEditor(Context context) {

        return getPreferences(context).edit();
    }

    // *************Get Score from preferences *********************//
    static int getScore(Context context) {

        // A missing score reads as 0.
        return getPreferences(context).getInt(PREF_SCORE, 0);
    }

    //*************** Add points to score ********************//
    static void addScore(Context context, int mScore) {

        // Read then write: adding 20 to a stored 85 stores 105, so the score can go past the
        // threshold of 100.
        int score = getScore(context);
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(PREF_SCORE, score + mScore);
        editor.apply();
    }

    //*****************Reduce score from main score ****************//
    static void reduceScore(Context context, int mScore) {

        int score = getScore(context);
        SharedPreferences.Editor editor = getEditor(context);
        int finalScore = score - mScore;
        // Floors at 0: a stored 30 minus 50 stores 0 rather than -20.
        editor.putInt(PREF_SCORE, finalScore < 0 ? 0 : finalScore);
        editor.apply();
    }

    //***************Reset score**********************************//
    static void resetScore(Context context) {

        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(PREF_SCORE, 0);
        editor.apply();
    }

    // *************Is first launch marked****************************//
    static boolean isFirstLaunch(Context context) {

        // True only after DialogManager saw a score of at least 100 when the dialog closed; false,
        // the default, keeps the score branch of the show condition open.
        return getPreferences(context).getBoolean(PREF_IS_FIRST_LAUNCH, false);
    }

    // ************Mark first launch************************//
    static void setFirstLaunch(Context context) {

        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(PREF_IS_FIRST_LAUNCH, true);
        editor.apply();
    }

    // ************* Read a boolean flag, false if missing ****************//
    static boolean isFirstCycleLaunch(Context context, String value) {

        // Reads any boolean key with a default of false; used here for the handled flags.
        return getPreferences(context).getBoolean(value, false);
    }

    // ************* Preference set ***************//
    static void setPreference(Context context, String eventKey,
                              boolean isTriggered) {

        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(eventKey, isTriggered);
        editor.apply();
    }

    // Check for condition
    static boolean getEventCondition(Context context) {

        // Returns the handled flag of the first pending event. False means a pending event not yet
        // handled, which AppRatingDialog negates into a reason to show. With no pending event it
        // returns true, so only the score can allow the dialog. Example: stain guide pending and
        // unhandled gives false, but if scan to cook is also pending and already handled, that
        // earlier entry wins and gives true.
        if (getPreferences(context).getBoolean(PREF_EVENT_S2C, false)) {

            return isFirstCycleLaunch(context, PREF_IS_FIRST_S2C);

        } else if (getPreferences(context).getBoolean(PREF_STAIN_GUIDE, false)) {

            return isFirstCycleLaunch(context, PREF_IS_STAIN_GUIDE);

        } else if (getPreferences(context).getBoolean(PREF_SCHEDULE_WASH, false)) {

            return isFirstCycleLaunch(context, PREF_IS_SCHEDULE_WASH);

        } else if (getPreferences(context).getBoolean(PREF_DRY_WASH, false)) {

            return isFirstCycleLaunch(context, PREF_IS_DRY_WASH);

        } else if (getPreferences(context).getBoolean(PREF_ECO_BOOST, false)) {

            return isFirstCycleLaunch(context, PREF_IS_ECO_BOOST);

        } else if (getPreferences(context).getBoolean(PREF_WRINKLE_SHIELD, false)) {

            return isFirstCycleLaunch(context, PREF_IS_WRINKLE_SHIELD);

        } else if (getPreferences(context).getBoolean(PREF_CLAIM, false)) {

            return isFirstCycleLaunch(context, PREF_IS_CLAIM);

        } else if (getPreferences(context).getBoolean(PREF_KEEP_WARM, false)) {

            return isFirstCycleLaunch(context, PREF_IS_KEEP_WARM);
        } else {

            return true;
        }
    }

    // Make false all events triggered
    static void setEventCondition(Context context) {

        // Unlike the getters, this checks every event rather than just the first. Each pending
        // flag becomes handled and the pending flag is cleared, so afterwards getCurrentEvent
        // returns EVENT_NOT_FOUND.
        if (getPreferences(context).getBoolean(PREF_EVENT_S2C, false)) {

            setPreference(context, PREF_IS_FIRST_S2C, true);
            setPreference(context, PREF_EVENT_S2C, false);
        }
        if (getPreferences(context).getBoolean(PREF_STAIN_GUIDE, false)) {

            setPreference(context, PREF_IS_STAIN_GUIDE, true);
            setPreference(context, PREF_STAIN_GUIDE, false);
        }
        if (getPreferences(context).getBoolean(PREF_SCHEDULE_WASH, false)) {

            setPreference(context, PREF_IS_SCHEDULE_WASH, true);
            setPreference(context, PREF_SCHEDULE_WASH, false);
        }
        if (getPreferences(context).getBoolean(PREF_DRY_WASH, false)) {

            setPreference(context, PREF_IS_DRY_WASH, true);
            setPreference(context, PREF_DRY_WASH, false);
        }
        if (getPreferences(context).getBoolean(PREF_ECO_BOOST, false)) {

            setPreference(context, PREF_IS_ECO_BOOST, true);
            setPreference(context, PREF_ECO_BOOST, false);
        }
        if (getPreferences(context).getBoolean(PREF_WRINKLE_SHIELD, false)) {

            setPreference(context, PREF_IS_WRINKLE_SHIELD, true);
            setPreference(context, PREF_WRINKLE_SHIELD, false);
        }
        if (getPreferences(context).getBoolean(PREF_CLAIM, false)) {

            setPreference(context, PREF_IS_CLAIM, true);
            setPreference(context, PREF_CLAIM, false);
        }
        if (getPreferences(context).getBoolean(PREF_KEEP_WARM, false)) {

            setPreference(context, PREF_IS_KEEP_WARM, true);
            setPreference(context, PREF_KEEP_WARM, false);
        }
    }

    static String getCurrentEvent(Context context) {

        // Same order as getEventCondition, so the name reported matches the flag that decided the
        // condition.
        if (getPreferences(context).getBoolean(PREF_EVENT_S2C, false)) {

            return Event.SCAN_TO_COOK;

        } else if (getPreferences(context).getBoolean(PREF_STAIN_GUIDE, false)) {

            return Event.STAIN_GUIDE;

        } else if (getPreferences(context).getBoolean(PREF_SCHEDULE_WASH, false)) {

            return Event.SCHEDULE_WASH;

        } else if (getPreferences(context).getBoolean(PREF_DRY_WASH, false)) {

            return Event.DRY_WASH;

        } else if (getPreferences(context).getBoolean(PREF_ECO_BOOST, false)) {

            return Event.ECO_BOOST;

        } else if (getPreferences(context).getBoolean(PREF_WRINKLE_SHIELD, false)) {

            return Event.WRINKLE_SHIELD;

        } else if (getPreferences(context).getBoolean(PREF_CLAIM, false)) {

            return Event.CLAIM;

        } else if (getPreferences(context).getBoolean(PREF_KEEP_WARM, false)) {

            return Event.KEEP_WARM;
        } else {

            return EVENT_NOT_FOUND;
        }
    }
}
