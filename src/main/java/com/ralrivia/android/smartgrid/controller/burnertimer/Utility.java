/*
 * Static helpers for timers, schedule delays and stored names, with no state of their own beyond
 * shared preferences. The timer list travels as one string: the adapter writes it with
 * setTimerData after serialising the list with Gson, and the list view reads it back with
 * getTimerData and parses it as a JSON array. The schedule methods turn a delay in seconds, or an
 * end clock time such as "7:30 PM", into a Calendar or a count of minutes from now. The other
 * methods keep database names in preferences, test a country name and look for an oven category in
 * a list.
 */
package com.ralrivia.android.smartgrid.controller.burnertimer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.DAUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.Period;

import timber.log.Timber;

public class Utility {

    /**
     * The constructor is private, so the class is never instantiated and only its static members
     * are used.
     */
    private Utility() {

    }
    public final static String TAG = "Utility";
    private static final String METHOD_NOT_USED = "Method Not Used";
    public static final String AM= "AM";
    private static final String PREFERENCES_TIMER = "PreferancesTimer";
    private static final String TIMER = "timer";
    private static final String BURNER_TIMER = "burnertimer";
    /**
     * Writes to the "timer" preferences file under the "burnertimer" key. apply() writes to disk
     * in the background, but a later getTimerData in the same process already sees the new value.
     */
    public static void setTimerData(Context context, String timerValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(TIMER,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BURNER_TIMER, timerValue);
        editor.apply();
    }

    /**
     * Returns "" when nothing has been stored, which is why the list view checks isEmpty before
     * parsing.
     */
    static String getTimerData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(TIMER,
                Context.MODE_PRIVATE);
        String toReturn = sharedPreferences.getString(BURNER_TIMER,"");
        return toReturn;
    }

    /**
     * getPreferencesTimer returns this value while no timer preference has been saved.
     */
    private static final String DEF_VALUE="00:30";
    /**
     * The same constant names both the preferences file and the key inside it.
     */
    public static void setPreferencesTimer(Context context, String timerValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_TIMER,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCES_TIMER, timerValue);
        editor.apply();
    }


    public static String getPreferencesTimer(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_TIMER,
                Context.MODE_PRIVATE);
        String toReturn = sharedPreferences.getString(PREFERENCES_TIMER,DEF_VALUE);
        return toReturn;
    }

    /**
     * Returns the current time moved forward by a delay given in seconds.
     */
    public static Calendar getScheduleDelayETR(String ApplianceModel, long isoETADelay) {
        Calendar finalTime = null;
        finalTime = Calendar.getInstance();

        // Model "3" rounds the delay up to the next hour
        if (TextUtils.equals(ApplianceModel, "3") ) {
            isoETADelay = roundUpToNearestHourInSeconds(isoETADelay);
        }
        // A delay of zero or below leaves the returned time at now.
        if (isoETADelay > 0) {
            // The delay is converted to milliseconds. A Period built from a duration fills only
            // the time fields, so hours can exceed 24; for example, 5400 seconds gives 1 hour, 30
            // minutes and 0 seconds.
            Period p = new Period(isoETADelay * 1000L);

            int hours = p.getHours();
            int minutes = p.getMinutes();
            int seconds = p.getSeconds();
            finalTime.add(Calendar.HOUR, hours);
            finalTime.add(Calendar.MINUTE, minutes);
            finalTime.add(Calendar.SECOND, seconds);
        }

        return finalTime;
    }

    /**
     * Checks if the user is from Latin America  or Non-US Regions country
     *
     * @return true if the country is one of the listed regions
     */
    public static boolean isLARCounty(String country) {
        // Matches ignore case, so "mx" and "MEXICO" both return true; country must not be null.
        return (country.equalsIgnoreCase("MX") || country
                .equalsIgnoreCase("Mexico")
                || country.equalsIgnoreCase("Panama")
                || country.equalsIgnoreCase("Colombia")
                || country.equalsIgnoreCase("Costa Rica")
                || country.equalsIgnoreCase("Guatemala")
                || country.equalsIgnoreCase("Dominican Republic"));
    }



    public static long roundUpToNearestHourInSeconds(long roundTime) {
        return DAUtils.roundUpToNearestHourInSeconds(roundTime);
    }

    // without reference calculates current etr
    private static final char SEMI_COLON_CHAR =':';
    private static final char SPACE_CHAR =' ';
    private static final int TWELVE_HOUR = 12;

    /**
     * Returns the whole minutes from now plus the delay until the given end time, today or
     * tomorrow. For example, with isToday true, no delay, endTime "7:30 PM" and the time now 5:00
     * PM, the result is 150.
     */
    public static long getScheduleDelayDataMinutes(boolean isToday, String endTime, long isoETADelay, boolean readyAtHourValuesOnly){
        long isoETADelay1 =0;
        Calendar targetTimeToUpdate = Calendar.getInstance();
        Calendar currentTime = Calendar.getInstance();

        int hour = 0;
        int minute = 0;

        if (readyAtHourValuesOnly) {
            // With hour values only, endTime is expected as "<hour> AM" or "<hour> PM", so the
            // hour is read up to the space.
            hour = Integer.parseInt(endTime.substring(0, endTime.indexOf(SPACE_CHAR)));
            // Calendar.HOUR runs from 0 to 11 and AM_PM picks the half of the day, so 12 maps to
            // 0: "12 AM" becomes midnight and "12 PM" becomes noon.
            hour = ((hour==TWELVE_HOUR)?0:hour);
        } else {
            hour = Integer.parseInt(endTime.substring(0, endTime.indexOf(SEMI_COLON_CHAR)));
            // The minutes are the text between the colon and the space, as in "7:30 PM".
            minute = Integer.parseInt(endTime.substring((endTime.indexOf(SEMI_COLON_CHAR) + 1), endTime.indexOf(SPACE_CHAR)));
            hour = ((hour==TWELVE_HOUR)?0:hour); //12:00 AM is also equals exactly 0 hours but 12 hours is wrong system treatment
        }
        if (!isToday){
            // A time that is not today moves the target forward one day before the clock fields
            // are set.
            targetTimeToUpdate.add(Calendar.DAY_OF_YEAR, 1);
        }
        targetTimeToUpdate.set(Calendar.HOUR, hour);
        if (readyAtHourValuesOnly) {
            targetTimeToUpdate.set(Calendar.MINUTE, 0);
        } else {
            targetTimeToUpdate.set(Calendar.MINUTE, minute);
        }
        targetTimeToUpdate.set(Calendar.SECOND, 0);

        // Any endTime that does not contain "AM" is treated as PM.
        if (endTime.contains(AM)) {
            targetTimeToUpdate.set(Calendar.AM_PM, Calendar.AM);
        } else {
            targetTimeToUpdate.set(Calendar.AM_PM, Calendar.PM);
        }

        if (isoETADelay > 0 ) {
            Period p = new Period(isoETADelay * 1000L);

            int hours = p.getHours();
            int minutes = p.getMinutes();
            int seconds = p.getSeconds();
            // The delay moves the start point, not the target, so a longer delay shortens the
            // result.
            currentTime.add(Calendar.HOUR, hours);
            currentTime.add(Calendar.MINUTE, minutes);
            currentTime.add(Calendar.SECOND, seconds);
        }
        // The result is negative when the target lies before now plus the delay.
        isoETADelay1 =printDifference(currentTime.getTime(), targetTimeToUpdate.getTime());
        return isoETADelay1;
    }

    /**
     * Same as the model overload, but without rounding the delay up for any model.
     */
    public static Calendar getScheduleDelayETR( long isoETADelay) {
        Calendar finalTime = null;
        finalTime = Calendar.getInstance();
        if (isoETADelay > 0) {
            Period p = new Period(isoETADelay * 1000L);
            int hours = p.getHours();
            int minutes = p.getMinutes();
            int seconds = p.getSeconds();
            finalTime.add(Calendar.HOUR, hours);
            finalTime.add(Calendar.MINUTE, minutes);
            finalTime.add(Calendar.SECOND, seconds);
        }
        return finalTime;
    }

    /**
     * Returns the minutes from startDate to endDate, as days times 1440 plus hours times 60 plus
     * minutes; leftover seconds are dropped. For example, 1 day 2 h 5 min 40 s gives 1565. Integer
     * division rounds toward zero, so an end before the start gives a negative count.
     */
    public static  long printDifference(Date startDate, Date endDate) {
        long startTime = startDate.getTime();
        long endTime = endDate.getTime();
        long diffTime = endTime - startTime;
        long diffDays = diffTime / (1000 * 60 * 60 * 24);

        long diffHours = diffTime / (60 * 60 * 1000) % 24;
        long diffMinutes = diffTime / (60 * 1000) % 60;
        long isoETADelayAfterNextUpdate = diffDays*24*60+diffHours*60+diffMinutes;
        return isoETADelayAfterNextUpdate;
    }


    /**
     * Method to save stainGuideDataBase name
     * @param context pass context
     * @param dbName database file name
     */
    public static void setStainGuideDataBaseName(Context context, String dbName) {

        // The same string names the preferences file and the key inside it.
        final String defaultStainData = "stainguide_";

        SharedPreferences sharedPreferences = context.getSharedPreferences(defaultStainData, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(defaultStainData, dbName);
        editor.apply();

    }


    /**
     * Method to get stainGuideDataBase name
     * @param context pass context
     */
    public static String getStainGuideDataBaseName(Context context) {

        final String defaultStainData = "stainguide_";

        SharedPreferences sharedPreferences = context.getSharedPreferences(defaultStainData, Context.MODE_PRIVATE);
        return sharedPreferences.getString(defaultStainData, "StainGuideDB");
    }

    /**
     * Method to save readyAtDataBase name
     * @param context pass context
     * @param dbName database file name
     */
    public static void setReadyAtDataBaseName(Context context, String dbName) {

        final String defaultReadyAtData = "LaundryETR_ReadyAt_";

        SharedPreferences sharedPreferences = context.getSharedPreferences(defaultReadyAtData, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(defaultReadyAtData, dbName);
        editor.apply();

    }


    /**
     * Method to get readyAtDataBase name
     * @param context pass context
     */
    public static String getReadyAtDataBaseName(Context context) {

        final String defaultReadyAtData = "LaundryETR_ReadyAt_";

        SharedPreferences sharedPreferences = context.getSharedPreferences(defaultReadyAtData, Context.MODE_PRIVATE);
        // A stored empty string also falls back to "StainGuideDB", not only a missing key.
        if (!TextUtils.isEmpty(sharedPreferences.getString(defaultReadyAtData, "StainGuideDB"))){
            return sharedPreferences.getString(defaultReadyAtData, "StainGuideDB");
        }
        return "StainGuideDB";
    }


    /**
     * Returns true at the first appliance in the CTO_OVEN category. A null or empty list returns
     * false, and so does an exception thrown during the loop, which is logged first.
     */
    public static boolean checkCTOAppliance ( List<Appliance> mDetailOfAppliances){
        if(mDetailOfAppliances != null && !mDetailOfAppliances.isEmpty()) {
            try {
                for (Appliance appliance : mDetailOfAppliances) {
                    if (appliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                        return true;
                    }
                }
            } catch (Exception e) {
                Timber.e("", e.getMessage());
            }
        }
        return false;
    }


}
