/*
 * Reads and writes one int attempt counter in the private preferences file named by MY_PREFS. The
 * getter and setter share that file name and key, so both must change together.
 */
package com.ralrivia.android.smartgrid.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ShardPreferenceUtil {

    public static final String MY_PREFS = "myPrefs";
    private static String COUNT_OF_WIFI_DETECTION_FOR_ANDROID_NINE = "COUNT_OF_WIFI_DETECTION_FOR_ANDROID_NINE";

    /**
     * Throwing here stops even reflective creation of this static-only holder.
     */
    private ShardPreferenceUtil() {
        throw new IllegalStateException("Utility class");
    }

    public static int getAndroidNineAttemptCount(Context context) {
        int count = 0;
        // A null context gives 0, the same result as a counter that was never stored.
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
            count = pref.getInt(COUNT_OF_WIFI_DETECTION_FOR_ANDROID_NINE, 0);
        }
        return count;
    }

    public static void setAndroidNineAttemptCount(Context context, int attemptCount) {
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(COUNT_OF_WIFI_DETECTION_FOR_ANDROID_NINE, attemptCount);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following get already sees the new count.
            editor.apply();
        }
    }
}
