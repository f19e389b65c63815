/*
 * Holds the cycle choices for a combination washer and turns them into a configured Cycle. The
 * constructor parses the capability's combo cycles with Gson, picks a starting what-to and how-to
 * (the first stain guide entry or the first cycle default), then calls reloadComboSelectedCycle.
 * The how-to, drying, dry-only and delay-picker setters each trigger that reload. The reload finds
 * the JSON block keyed by the selected how-to, builds or updates mSelectedCycle from it, and fills
 * in allowed values for temperature, soil, deep fill, spin, extra rinse, presoak, the boolean
 * extras and delay start. loadComboCycle restores a saved cycle and must set what-to before
 * how-to. The static delay helpers build time-slot strings in the device's 12- or 24-hour format,
 * either hourly or by quarter hour.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditJanusWasherFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.persistence.DBManager;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CycleSelectorJanusWasher implements Serializable{

	/**
	 * Cycles parsed by Gson from the capability's combo cycles, or null when the capability or its
	 * combo cycles are null. Each cycle's default is offered as a what-to option and its
	 * enumeration as the how-to options for that what-to.
	 */
	private List<Cycle>      mAvailableCycles;
	
    public List<Cycle> getAvailableCycles() {
		return mAvailableCycles;
	}

    /**
     * Built by getComboWhatToOptions and null until that method has run once with a non-empty
     * cycle list.
     */
    private List<String> mWhatToOptions;
    public static final String TAG = "CycleJanusWasher";

    /**
     * Number of hourly steps added after the first slot, so an hourly delay list holds twelve
     * entries in total.
     */
    private static final int NO_OF_HOURS = 11;

    private List<Cycle> mAvailableDryingCycles = null;
    private String mSelectedUtilityCycle;

    /**
     * Dry-only mode. When true, both option lists come back empty and the reload clears the
     * selected cycle. This field is separate from the fragment's static flag of the same name, and
     * loadComboCycle sets both.
     */
    boolean DryOnlyChecked = false;
    private String mDrynessSelected;
    boolean steamCleanSelected = false;

    /**
     * The constructor may store the raw first stain guide entry here. setSelectedWhatTo maps a
     * stain guide entry to the default of a matching cycle, and setSelectedUtilityCycle stores the
     * utility name.
     */
    private String mSelectedWhatTo;

    /**
     * The reload uses this as the key to find the option block in mAvailableCyclesSelect, and it
     * also becomes the cycle id of the rebuilt cycle.
     */
    private String mSelectedHowTo;

    private String mSelectedDrying;

    /**
     * Set by the last reload or by setSelectedCycle. It is null when what-to or how-to is null or
     * dry-only mode is on.
     */
    private Cycle mSelectedCycle;

    private String mManualDryTimeSelected;
    private static final String WHAT_TO_UTILITY = "Utility";

    public static final String DEFAULT = "Default";
    public static final String AUTO = "Auto";
    public static final String OFF = "Off";
    /**
     * Read from the matched block's extra-rinse Default during a reload, and kept from earlier
     * reloads when a block has no extra-rinse section.
     */
    private String mDefaultRinse;
    private boolean mTumbleFreshSelected = false;
    private boolean mFabricSoftnerEnable = false;
    /**
     * Raw combo-cycles-select JSON. The reload expects an array of objects whose keys are how-to
     * names.
     */
    private JsonElement mAvailableCyclesSelect;
    /**
     * Delay start chosen by the user. "0" means no choice yet and becomes a default of 00:00 in
     * the Delay Start setting.
     */
    private String mDelayStartTimeString = "0";
    /**
     * A static field is not part of the serialized form, so a deserialized selector uses whatever
     * context the most recent constructor stored.
     */
    public static Context mContext;
    /**
     * Set to true by the string delay picker and not reset in this class. Once true, the reload
     * updates the existing mSelectedCycle in place instead of building a new one from JSON.
     */
    private boolean mCheck =false;
    /**
     * Only decides which delay list the reload builds. A null value gets the quarter-hour list.
     */
    private Appliance applianceConst;
    /**
     * Stain guide selections; an empty list means no stain guide. Index 0 seeds the what-to.
     * Indexes 1, 2, 3 and 5 become the selected temperature, soil level, spin speed and extra
     * rinse, and index 6 drives the presoak choice.
     */
    private final ArrayList<String> mStainGuideList;
    /**
     * Passed to each DBManager stain guide lookup during a reload.
     */
    private Integer mProductId;
    /**
     * Stain guide presoak values. Blank and one both select the first timed presoak value, while
     * two selects the second.
     */
    private static final String PRESOAK_VALUE_BLANK = "0";
    private static final String PRESOAK_VALUE_ONE = "1";
    private static final String PRESOAK_VALUE_TWO = "2";
    private static final int PRESOAK_LIST_ZERO = 0;
    private static final int PRESOAK_LIST_ONE = 1;
    /**
     * Position of the presoak entry within the stain guide list.
     */
    private static final int PRESOAK_INDEX = 6;


    /**
     * The context is static, so each new selector replaces it for every existing instance.
     */
    public CycleSelectorJanusWasher(Appliance applianceConst,Capability availableCycles, Context mContext,ArrayList<String> mStainGuideList, int productId ) {
    	// Storing the application context means the static field refers to the process-wide
    	// context rather than the caller's component.
    	this.mContext = mContext.getApplicationContext();
        this.applianceConst = applianceConst;
        this.mStainGuideList = mStainGuideList;
        this.mProductId = productId;
        // Without combo cycles the what-to and how-to stay null, so the reload at the end returns
        // early and never reads mAvailableCyclesSelect.
        if (availableCycles != null && availableCycles.getComboCycles() != null) {    
            JsonElement comboCycles = availableCycles.getComboCycles();
            Type typeCycle = new TypeToken<List<Cycle>>() {
            }.getType();
            // Gson maps the JSON array onto Cycle objects through the captured generic type. A
            // JSON null yields a null list, which the check below handles.
            mAvailableCycles = new Gson().fromJson(comboCycles, typeCycle);
            mAvailableCyclesSelect = availableCycles.getComboCyclesSelect();
            if (mAvailableCycles != null && !mAvailableCycles.isEmpty() ) {
            	// mStainGuideList must be non-null here. With an empty guide, the first
            	// deduplicated cycle default becomes the what-to; this list cannot be empty,
            	// because the cycles are non-empty and dry-only mode starts off.
            	if (mStainGuideList.isEmpty())  {
            		mSelectedWhatTo = getComboWhatToOptions().get(0);
            	} else { 
            		mSelectedWhatTo = mStainGuideList.get(0);
            	}
                // If no cycle matches the what-to, the how-to falls back to the what-to itself, so
                // the reload still has a key to look up.
                if (getComboHowToOptions().isEmpty()) {
                    mSelectedHowTo = mSelectedWhatTo;
                } else {
                    mSelectedHowTo = getComboHowToOptions().get(0);
                }
            }	
        }
        // Builds the first selected cycle from the starting what-to and how-to. If no block
        // matches, the cycle stays null.
        reloadComboSelectedCycle();
    }

    public List<Cycle> getAvailableDryingCycles() {
        return mAvailableDryingCycles;
    }

    public String getSelectedUtilityCycle() {
        return mSelectedUtilityCycle;
    }

    /**
     * Gets the currently selected cycle
     * 
     * @return The currently selected cycle
     */
    public Cycle getSelectedCycle() {
        return mSelectedCycle;
    }

    public String getSelectedWhatTo() {
        return mSelectedWhatTo;
    }

    public String getSelectedHowTo() {
        return mSelectedHowTo;
    }

    public String getSelectedDrying() {
        return mSelectedDrying;
    }

    /** Returns the delay start times in hourly steps, starting one hour from now */

    public static ArrayList<String> getDelayStartTimeVmax(Context context) {
        ArrayList<String> iIncreasedTimes = new ArrayList<String>();/* 12 hours and 24 hours */
        boolean is24Hour = DateFormat.is24HourFormat(context);/* 12/24 Format  */
        // Both branches have the same shape: the time one hour ahead, followed by eleven hourly
        // steps. For example, at 11:52 in 24-hour mode the list runs 12:52, 13:52 and so on up to
        // 23:52.
        if (is24Hour) {
            /* To get current time: 24Hour*/
            Calendar calendar = Calendar.getInstance(); /* Getting Calender Instance */
            calendar.add(Calendar.HOUR, 1); /* Add Hour 1(Ex : if current time is 11:52 , result 12:52)*/
            System.out.println("Current time => " + calendar.getTime());

            Date date = calendar.getTime();/* Calendar time*/
            long mills = date.getTime();/* get time in millis*/
            int mins = date.getMinutes();/* get the minutes from time Ex: 12:45 so 45 is mins */
            SimpleDateFormat myformat = new SimpleDateFormat("HH:mm"); /*Pattern (HH -24 Hour time format, mm -Minutes)*/
            SimpleDateFormat myformat1 = new SimpleDateFormat("HH:mm");
            String hours = myformat1.format(date);   /* Converts Date to String*/

            String curr_mins = hours.substring(Math.max(hours.length() - 2, 0)); /* Gets the Minutes from String*/

            String myDate = myformat.format(date);/* Stores current time + 1 Hour Ex: 12 PM*/
            int indexOfColon = myDate.indexOf(":"); /* Finds the index ":" in time*/
            String hours_ints = myDate.substring(0, indexOfColon);/*Gets hours as String */
            String mins_ints = myDate.substring(indexOfColon + 1, myDate.length()); /* Gets mins from String */
            String StartTime = null; /* Stores Final Time */
            int iHours_ints = Integer.parseInt(hours_ints);/* Cnverts string to Integer for hours*/
            int iMins_ints = Integer.parseInt(mins_ints); /* Converts String to Integer for Mins*/
            // The quarter table only chooses the branch that builds the start text. That text is
            // the shifted hour and minute as they are, with a trailing space, and the minutes are
            // not padded.
            int[] temp = {15, 30, 45, 60};
            List<String> TempArray = new ArrayList<String>(); /* Stores Start Time */
            int temp_min;
            String min_appended = null;
            // For 12:52 the loop passes 15, 30 and 45, stops at 60 and builds "12:52 ". For 12:05
            // it stops at 15 and builds "12:5 ", which the HH:mm parser still reads as 12:05.
            for (int m = 0; m < 4; m++) {
                if (iMins_ints >= temp[m]) {
                    temp_min = temp[m];
                } else {
                    temp_min = temp[m];
                    if (temp_min == 60) {
                        if (iHours_ints == 24 && iMins_ints == 00) {/* 24 Hours Format*/
                            TempArray.add("1");
                        } else {
                            StartTime = String.valueOf(iHours_ints) + ":" + iMins_ints + " ";
                            TempArray.add(StartTime);

                        }
                    } else {
                        min_appended = String.valueOf(temp[m]);
                        StartTime = String.valueOf(iHours_ints) + ":" + iMins_ints + " ";
                        TempArray.add(StartTime);
                    }
                    break;
                }
            }
            // GetIncreasedTimeNew works from the parsed start text. The calendar is only used as a
            // fallback if that parse fails.
            iIncreasedTimes = GetIncreasedTimeNew(calendar, StartTime, 60, is24Hour);
        } else {
            /* To get current time: 12Hour*/
            Calendar calendar = Calendar.getInstance(); /* Getting Calender Instance */
            calendar.add(Calendar.HOUR, 1); /* Add Hour 1(Ex : if current time is 11:52 , result 12:52)*/
            System.out.println("Current time => " + calendar.getTime());
            Date date = calendar.getTime();/* Calendar time*/
            long mills = date.getTime();/* get time in millis*/
            int mins = date.getMinutes();/* get the minutes from time Ex: 12:45 so 45 is mins */
            SimpleDateFormat myformat = new SimpleDateFormat("hh:mm"); /*Pattern (hh -12 Hour time format, mm -Minutes)*/
            SimpleDateFormat myformat1 = new SimpleDateFormat("hh:mm a"); /* Pattern (hh -12 Hour time format, a - AM/PM)*/
            String hours = myformat1.format(date);   /* Converts Date to String*/
            String ap;
            // The marker is taken as the last two characters of the hh:mm a text, so the AM and PM
            // comparisons below assume a locale that prints those markers.
            ap = hours.substring(Math.max(hours.length() - 2, 0)); /* Gets the AM/PM from String*/

            String myDate = myformat.format(date);/* Stores current time + 1 Hour Ex: 12 PM*/
            int indexOfColon = myDate.indexOf(":"); /* Finds the index ":" in time*/
            String hours_ints = myDate.substring(0, indexOfColon);/*Gets hours as String */
            String mins_ints = myDate.substring(indexOfColon + 1, myDate.length()); /* Gets mins from String */
            String StartTime = null; /* Stores Final Time */
            int iHours_ints = Integer.parseInt(hours_ints);/* Cnverts string to Integer for hours*/
            int iMins_ints = Integer.parseInt(mins_ints); /* Converts String to Integer for Mins*/
            int[] temp = {15, 30, 45, 60};
            List<String> TempArray = new ArrayList<String>(); /* Stores Start Time */
            int temp_min;
            String min_appended = null;
            // For example, at 10:20 PM the shifted time 11:20 PM stops at the 30 step and becomes
            // "11:20 PM". The resulting list runs 11:20 PM, 12:20 AM and so on up to 10:20 AM.
            for (int m = 0; m < 4; m++) {

                if (iMins_ints >= temp[m]) {
                    temp_min = temp[m];
                } else {
                    temp_min = temp[m];
                    if (temp_min == 60) {
                        if (iHours_ints == 12 && iMins_ints == 00) {/* 12 Hours Format*/
                            if (ap.equals("PM")) {
                                StartTime = "1:00 PM";
                                TempArray.add(StartTime);
                            } else if (ap.equals("AM")) {
                                StartTime = "1:00 AM";
                                TempArray.add(StartTime);
                            }
                        } else {
                            int curr_hr = iHours_ints + 1;
                            // The marker flips only when the next hour is 12 and the minutes
                            // are 0; with minutes past the hour it is kept.
                            if (curr_hr == 12 && mins <= 0) {
                                if (ap.equals("AM")) {
                                    ap = "PM";
                                } else if (ap.equals("PM")) {
                                    ap = "AM";
                                }
                            }


                            StartTime = String.valueOf(iHours_ints) + ":" + iMins_ints + " " + ap;
                            TempArray.add(StartTime);
                        }
                    } else {
                        min_appended = String.valueOf(temp[m]);
                        StartTime = String.valueOf(iHours_ints) + ":" + iMins_ints + " " + ap;
                        TempArray.add(StartTime);
                    }
                    break;
                }
            }

            iIncreasedTimes = GetIncreasedTimeNew(calendar, StartTime, 60, is24Hour);

        }


        return iIncreasedTimes;
    }

    /**
     * Builds quarter-hour delay slots. The current time is rounded up to the next quarter hour
     * strictly after now, then 31 further 15-minute steps follow. That gives 32 entries spanning
     * seven hours and forty-five minutes, in the device's 12- or 24-hour format.
     */
    public static ArrayList<String> getDelayStartTime(Context context) {
        ArrayList<String> iIncreasedTimes = new ArrayList<String>(); /* 12 hours and 24 hours (15,30,45,00)*/

        boolean is24Hour = DateFormat.is24HourFormat(context);
        if (is24Hour) {
            /* To get current time: 24Hour*/
            Calendar calendar = Calendar.getInstance(); /* Getting Calender Instance */
            System.out.println("Current time => " + calendar.getTime());

            Date date = calendar.getTime();/* Calendar time*/
            long mills = date.getTime();/* get time in millis*/
            int mins = date.getMinutes();/* get the minutes from time Ex: 12:45 so 45 is mins */
            SimpleDateFormat myformat = new SimpleDateFormat("HH:mm"); /*Pattern (HH -24 Hour time format, mm -Minutes)*/
            SimpleDateFormat myformat1 = new SimpleDateFormat("HH:mm");
            String hours = myformat1.format(date);   /* Converts Date to String*/

            String curr_mins = hours.substring(Math.max(hours.length() - 2, 0)); /* Gets the Minutes from String*/

            String myDate = myformat.format(date);/* Stores current time */
            int indexOfColon = myDate.indexOf(":"); /* Finds the index ":" in time*/
            String hours_ints = myDate.substring(0, indexOfColon);/*Gets hours as String */
            String mins_ints = myDate.substring(indexOfColon + 1, myDate.length()); /* Gets mins from String */
            String StartTime = null; /* Stores Final Time */
            int iHours_ints = Integer.parseInt(hours_ints);/* Cnverts string to Integer for hours*/
            int iMins_ints = Integer.parseInt(mins_ints); /* Converts String to Integer for Mins*/
            int[] temp = {15, 30, 45, 60};
            List<String> TempArray = new ArrayList<String>(); /* Stores Start Time */
            int temp_min;
            String min_appended = null;
            // The first quarter above the current minutes wins. At 14:37 the loop passes 15 and 30
            // and stops at 45, giving "14:45 ". A time exactly on a quarter, such as 14:30, moves
            // on to 14:45.
            for (int m = 0; m < 4; m++) {
                if (iMins_ints >= temp[m]) {
                    temp_min = temp[m];
                } else {
                    temp_min = temp[m];
                    // The 60 step is reached only for minutes 45 to 59, and it rolls over to the
                    // next full hour. For example, 14:50 becomes "15:00 ".
                    if (temp_min == 60) {
                        if (iHours_ints == 24 && iMins_ints > 45) {/* 24 Hours Format*/

                            TempArray.add("1");
                        } else {
                            min_appended = "00";
                            iHours_ints = iHours_ints + 1;
                            StartTime = String.valueOf(iHours_ints) + ":" + min_appended + " ";
                            TempArray.add(StartTime);

                        }
                    }
                    else {
                    min_appended = String.valueOf(temp[m]);
                    StartTime = String.valueOf(iHours_ints) + ":" + min_appended + " ";
                    TempArray.add(StartTime);
                }
                    break;
            }
        }
            // GetIncreasedTimeNewJanus adds a fixed 15 minutes per step. Starting from 14:45, the
            // list runs 14:45, 15:00 and so on up to 22:30.
            iIncreasedTimes = GetIncreasedTimeNewJanus(calendar, StartTime, 15, is24Hour);
    }
        else {
        /* To get current time: 12Hour*/
        Calendar calendar = Calendar.getInstance(); /* Getting Calender Instance */
        System.out.println("Current time => " + calendar.getTime());

        Date date = calendar.getTime();/* Calendar time*/
        long mills = date.getTime();/* get time in millis*/
        int mins = date.getMinutes();/* get the minutes from time Ex: 12:45 so 45 is mins */
        SimpleDateFormat myformat = new SimpleDateFormat("hh:mm"); /*Pattern (hh -12 Hour time format, mm -Minutes)*/
        SimpleDateFormat myformat1 = new SimpleDateFormat("hh:mm a"); /* Pattern (hh -12 Hour time format, a - AM/PM)*/
        String hours = myformat1.format(date);   /* Converts Date to String*/
        String ap = "";
        ap = hours.substring(Math.max(hours.length() - 2, 0)); /* Gets the AM/PM from String*/

        String myDate = myformat.format(date);/* Stores current time */
        int indexOfColon = myDate.indexOf(":"); /* Finds the index ":" in time*/
        String hours_ints = myDate.substring(0, indexOfColon);/*Gets hours as String */
        String mins_ints = myDate.substring(indexOfColon + 1, myDate.length()); /* Gets mins from String */
        String StartTime = null; /* Stores Final Time */
        int iHours_ints = Integer.parseInt(hours_ints);/* Cnverts string to Integer for hours*/
        int iMins_ints = Integer.parseInt(mins_ints); /* Converts String to Integer for Mins*/
        int[] temp = {15, 30, 45, 60};
        List<String> TempArray = new ArrayList<String>(); /* Stores Start Time */
        int temp_min;
        String min_appended = null;
        // Same rounding as the 24-hour branch, with the marker appended. For example, 2:37 PM
        // becomes "2:45 PM" and 9:05 AM becomes "9:15 AM".
        for (int m = 0; m < 4; m++) {
            if (iMins_ints >= temp[m]) {
                temp_min = temp[m];
            } else {
                temp_min = temp[m];
                if (temp_min == 60) {
                    // Here the minutes are always 45 or more, so any time from 12:45 to 12:59
                    // rolls to 1:00 with the marker unchanged. For example, 12:50 AM becomes "1:00
                    // AM".
                    if (iHours_ints == 12 && iMins_ints >= 45) {/* 12 Hours Format*/
                        if (ap.equals("PM")) {
                            StartTime = "1:00 PM";
                            TempArray.add(StartTime);

                        } else if (ap.equals("AM")) {
                            StartTime = "1:00 AM";
                            TempArray.add(StartTime);
                        }

                    } else {
                        // Rolling onto 12 flips the marker, so 11:50 AM becomes "12:00 PM" and
                        // 11:50 PM becomes "12:00 AM". Other hours keep the marker, so 3:50 PM
                        // gives "4:00 PM".
                        iHours_ints = iHours_ints + 1;
                        if (iHours_ints == 12 && ap.equals("AM")) {
                            ap = "PM";
                        } else if (iHours_ints == 12 && ap.equals("PM")) {
                            ap = "AM";
                        }
                        StartTime = String.valueOf(iHours_ints) + ":" + "00" + " " + ap;
                        TempArray.add(StartTime);
                    }
                } else {
                    min_appended = String.valueOf(temp[m]);
                    StartTime = String.valueOf(iHours_ints) + ":" + min_appended + " " + ap;
                    TempArray.add(StartTime);
                }
                break;
            }
        }

        iIncreasedTimes = GetIncreasedTimeNewJanus(calendar, StartTime, 15, is24Hour);/*  StartTime - Current time Ex: 2:00 PM, 15 - interval(15,30,45,00) */

    }
        return iIncreasedTimes;

    }


    /**
     * Returns the start slot followed by repeated steps of the given interval. Each step reparses
     * the previous output with the same pattern, so times stay on the parser's base day and simply
     * wrap past midnight. For example, 23:52 plus 60 minutes formats as 00:52.
     */
    private static ArrayList<String> GetIncreasedTimeNew(Calendar calendar, String CurrentTime, int intervals, boolean is24HourFormat) {
        ArrayList<String> iFiveMinTime = new ArrayList<String>();
        ArrayList<String> iIncreasedTimes = new ArrayList<String>();
        Date startDate = new Date();
        String output = "";
        if (is24HourFormat) {
            /* 24hours Format*/
            SimpleDateFormat slot = new SimpleDateFormat("HH:mm");/*Convert Time to String*/
            // If the start text cannot be parsed, the error is logged and startDate keeps the
            // moment of the call. In that case the first slot is the current time.
            try {
                startDate = slot.parse(CurrentTime);/* Parse the Time*/
            } catch (ParseException e) {
               Timber.e(TAG, e.getMessage());
            }
            Calendar cYearCalendar = calendar;
            String firstTime = slot.format(startDate);
            // Only a 60-minute interval gets NO_OF_HOURS steps. Any other interval gets 31 steps
            // in this 24-hour branch.
            int timeLimit = (intervals == 60) ? NO_OF_HOURS : 31;
            for (int x = 0; x < timeLimit; x++) {

                // If a step fails to parse, cYearCalendar keeps its previous value, which on the
                // first step is the passed calendar, and that value is formatted again.
                SimpleDateFormat slot12 = new SimpleDateFormat("HH:mm");/*Convert Time to String*/
                try {
                    startDate = slot12.parse(CurrentTime);/* Parse the Time*/
                    cYearCalendar = Calendar.getInstance();
                    cYearCalendar.setTime(startDate);
                    cYearCalendar.add(Calendar.MINUTE, intervals);
                } catch (ParseException e) {
                    Timber.e(TAG, e.getMessage());
                }

                Date yearDate = cYearCalendar.getTime();
                output = slot12.format(yearDate);
                CurrentTime = output;
                iFiveMinTime.add(output);
            }

            // Inserting at index 0 puts the start slot ahead of all the stepped slots.
            iIncreasedTimes.add(0, firstTime);
            iIncreasedTimes.addAll(iFiveMinTime);
        } else {
            /* 12 hours Format*/
            SimpleDateFormat slot = new SimpleDateFormat("hh:mm a");/*Convert Time to String*/
            try {
                startDate = slot.parse(CurrentTime);/* Parse the Time*/
            } catch (ParseException e) {
                Timber.e(TAG, e.getMessage());
            }
            Calendar cYearCalendar = calendar;
            String firstTime = slot.format(startDate);
            // The 12-hour branch always runs NO_OF_HOURS steps, whatever the interval.
            for (int x = 0; x < NO_OF_HOURS; x++) {
                SimpleDateFormat slot12 = new SimpleDateFormat("hh:mm a");/*Convert Time to String*/
                try {
                    startDate = slot12.parse(CurrentTime); /* Parse the Time*/
                    cYearCalendar = Calendar.getInstance();
                    cYearCalendar.setTime(startDate);
                    cYearCalendar.add(Calendar.MINUTE, intervals);
                } catch (ParseException e) {
                    Timber.e(TAG, e.getMessage());
                }
                Date yearDate = cYearCalendar.getTime();
                output = slot12.format(yearDate);
                CurrentTime = output;
                iFiveMinTime.add(output);
            }

            iIncreasedTimes.add(0, firstTime);
            iIncreasedTimes.addAll(iFiveMinTime);
        }
        return iIncreasedTimes;
    }

    /**
     * Same layout as GetIncreasedTimeNew, but with a fixed 15-minute step and x running from 1 to
     * 31. The result therefore always has 32 entries. Parse failures are ignored without logging,
     * and the previous date or calendar is reused.
     */
    private static ArrayList<String> GetIncreasedTimeNewJanus(Calendar calendar,String CurrentTime,int intervals, boolean is24Hour) {
        ArrayList<String> iFiveMinTime = new ArrayList<String>();
        ArrayList<String> iIncreasedTimes = new ArrayList<String>(); /* 12 hours and 24 hours (15,30,45,00) */
        Date startDate = new Date();
        String output = "";
        if (is24Hour) {
            /* 24hours Format*/
            SimpleDateFormat slot = new SimpleDateFormat("HH:mm");/*Convert Time to String*/
            try {
                startDate = slot.parse(CurrentTime);  /* Parse the Time*/
            } catch (ParseException e) {
                e.getMessage();
            }
            Calendar cYearCalendar = calendar;
            String firstTime = slot.format(startDate);
            for (int x = 1; x < 32; x++) {
                SimpleDateFormat slot12 = new SimpleDateFormat("HH:mm");  /*Convert Time to String*/
                try {
                    startDate = slot12.parse(CurrentTime); /* Parse the Time*/
                    cYearCalendar = Calendar.getInstance();
                    cYearCalendar.setTime(startDate);
                    cYearCalendar.add(Calendar.MINUTE, 15);
                } catch (ParseException e) {
                    e.getMessage();
                }
                Date yearDate = cYearCalendar.getTime();
                output = slot12.format(yearDate);
                CurrentTime = output;
                iFiveMinTime.add(output);
            }

            iIncreasedTimes.add(0, firstTime);
            iIncreasedTimes.addAll(iFiveMinTime);
        } else {
            /* 12 hours Format*/
            SimpleDateFormat slot = new SimpleDateFormat("hh:mm a");/*Convert Time to String*/
            try {
                startDate = slot.parse(CurrentTime);  /* Parse the Time*/
            } catch (ParseException e) {
                e.getMessage();
            }
            Calendar cYearCalendar = calendar;
            String firstTime = slot.format(startDate);
            for (int x = 1; x < 32; x++) {
                SimpleDateFormat slot12 = new SimpleDateFormat("hh:mm a");/*Convert Time to String*/
                try {
                    startDate = slot12.parse(CurrentTime);  /* Parse the Time*/
                    cYearCalendar = Calendar.getInstance();
                    cYearCalendar.setTime(startDate);
                    cYearCalendar.add(Calendar.MINUTE, 15);
                } catch (ParseException e) {
                    e.getMessage();
                }
                Date yearDate = cYearCalendar.getTime();
                output = slot12.format(yearDate);
                CurrentTime = output;
                iFiveMinTime.add(output);
            }

            iIncreasedTimes.add(0, firstTime);
            iIncreasedTimes.addAll(iFiveMinTime);
        }
        return iIncreasedTimes;
    }

    /**
     * Stores the cycle without reloading. If mCheck is set, the next reload updates this same
     * object in place.
     */
    public void setSelectedCycle(Cycle selectedCycle) {
        this.mSelectedCycle = selectedCycle;
    }


    /**
     * Grabs the "what to" options from the DDM + Filters out duplicates
     * 
     * @return A list of the 'what to' options available on the pop up
     */
    public List<String> getComboWhatToOptions() {

        // In dry-only mode the existing list is emptied in place and returned, so any list handed
        // out by an earlier call also becomes empty.
        if (DryOnlyChecked) {
            mWhatToOptions.clear();
        } else {
            if (mAvailableCycles == null || mAvailableCycles.isEmpty()) {
                // Keep the current options
           	}  else {
              // Each call builds a new list. Every cycle's default is added and the list is
              // deduplicated through an ImmutableSet, which keeps first-seen order; for example,
              // defaults Normal, Heavy, Normal give Normal, Heavy.
              mWhatToOptions = new ArrayList<String>();
              for (int i = 0; i < mAvailableCycles.size(); i++) { 
                    String whatTo = mAvailableCycles.get(i).getDefault();
                           mWhatToOptions.add(whatTo);
                              mWhatToOptions = Lists.newArrayList(ImmutableSet.copyOf(mWhatToOptions));
                      	}
            }
        }
        return mWhatToOptions;
    }
    /**
     * Grabs the "how to" options for the selected "what to" option
     * 
     * @return A list of the 'how to' options available on the pop up
     */

    public List<String> getComboHowToOptions() {

        List<String> howToOptions = new ArrayList<String>();
        if (DryOnlyChecked) {
            howToOptions.clear();
        } else {
            // Returns the enumeration of the first cycle that matches the selected what-to. It
            // returns an empty list when no cycle matches, when there are no cycles, or in
            // dry-only mode.
            if (mAvailableCycles != null) {
            	  for (int i = 0; i < mAvailableCycles.size(); i++) { 
            		   // With a stain guide, a cycle matches when its enumeration contains the
            		   // what-to. Without one, a cycle matches when its default equals the
            		   // what-to, which requires every checked default to be non-null.
            		   if (!mStainGuideList.isEmpty()) {
            		       if (mAvailableCycles.get(i).getEnumeration().contains(getSelectedWhatTo())) {   
            			     return mAvailableCycles.get(i).getEnumeration();
            		       }  
            		   } else {  
            		 	   
            	          if (mAvailableCycles.get(i).getDefault().equals(
            	                getSelectedWhatTo())) {
            	               return mAvailableCycles.get(i).getEnumeration();
            	               }             		   
            		   } 
            		   howToOptions = Lists.newArrayList(ImmutableSet.copyOf(howToOptions));
            	  }
            }
        }
        return howToOptions;
    }

    /**
     * Gets the "how to" names of the available cycles whose "what to" is the utility group
     * 
     * @return List of utility cycles
     */
    public List<String> getUtilityCycles() {
        List<String> utilityCycles;
        try {
            // The filter and transform are lazy and only run when Lists.newArrayList iterates,
            // which happens inside the try. Any exception there, such as a null cycle list
            // rejected by FluentIterable.from or a cycle without a what-to, is logged and returns
            // null.
            FluentIterable<Cycle> cyclesFiltered = FluentIterable.from(mAvailableCycles).filter(
                    new Predicate<Cycle>() {
                        public boolean apply(Cycle cycle) {
                            return cycle.getWhatTo().equals(WHAT_TO_UTILITY);
                        }
                    });
            FluentIterable<String> utilityCyclesFiltered = cyclesFiltered
                    .transform(new Function<Cycle, String>() {
                        public String apply(Cycle cycle) {
                            return cycle.getHowTo();
                        }
                    });
            utilityCycles = Lists.newArrayList(utilityCyclesFiltered);
        } catch (Exception e) {
         Timber.e(TAG,e.getMessage());
            return null;
        }
        return utilityCycles;
    }
    /**
     * Sets the selected "what to" option and perform any necessary operations to set "how to's" and
     * other options
     * 
     * @param selectedWhatTo The selected "what to" option
     */
    public void setSelectedWhatTo(String selectedWhatTo) {
        // Choosing a what-to drops any utility selection, so the reload goes back to regular
        // how-to keys.
        this.mSelectedWhatTo = selectedWhatTo;
        mSelectedUtilityCycle = null;
        // With a stain guide, an entry is mapped to the default of a cycle whose enumeration
        // contains it. The loop does not stop at the first match, and later cycles are tested
        // against the replaced value, so the last match in that chain wins. No reload happens
        // here; loadComboCycle follows this call with setSelectedComboHowTo, which reloads.
        if ((mStainGuideList != null) && (mAvailableCycles != null) && 
        	!mAvailableCycles.isEmpty()	&& !mStainGuideList.isEmpty()) {
        	  for (int i = 0; i < mAvailableCycles.size(); i++) { 
        		  if (mAvailableCycles.get(i).getEnumeration().contains(mSelectedWhatTo)) {   
        		     this.mSelectedWhatTo = mAvailableCycles.get(i).getDefault();
        	      }  
        	  }
        }
    }

    /**
     * Sets the selected "how to" option and perform any necessary operations to set other options
     * 
     * @param selectedHowTo The selected "how to" option
     */
    public void setSelectedComboHowTo(String selectedHowTo) {
        // Clearing the utility selection and then reloading rebuilds the cycle from the block
        // keyed by the new how-to.
        this.mSelectedHowTo = selectedHowTo;
        mSelectedUtilityCycle = null;
        reloadComboSelectedCycle();
    }

    /**
     * Sets the selected drying option and reloads the selected cycle
     * 
     * @param optedFor The selected drying option
     */
    public void setSelectedDrying(String optedFor) {
        this.mSelectedDrying = optedFor;
        // optedFor must be non-null. Choosing Off turns dry-only mode off before the reload, so
        // the wash cycle is rebuilt instead of cleared.
        if (mSelectedDrying.equals(OFF)) {
            DryOnlyChecked = false;

        }
        reloadComboSelectedCycle();
    }
    /**
     * Only stores the value, with no reload. loadComboCycle passes the appliance's DDM enum value
     * for the saved dryness.
     */
    public void setSelectedDryness(String drynessSelected) {
        this.mDrynessSelected = drynessSelected;
    }
    /**
     * Sets the selected manual drying time.
     * 
     * @param optedFor The selected manual drying time
     */
    public void setSelectedDryingTime(String optedFor) {
        // Only stored, with no reload, so it does not change the selected cycle.
        this.mManualDryTimeSelected = optedFor;
    }
    public void setDryOnlyChecked(boolean checked) {
        // Turning this on makes the reload clear the selected cycle whenever what-to and how-to
        // are set. Turning it off lets the reload rebuild the cycle.
        DryOnlyChecked = checked;
        reloadComboSelectedCycle();
    }
    /**
     * Sets the selected delay start.
     * 
     * @param selectedDelayStart The selected delay Start
     *
     */
    public void setDelayPicker(int selectedDelayStart ) {
        // The argument is not stored. This overload only reloads, so the delay start keeps its
        // last string value.
        reloadComboSelectedCycle();     
    }
    
    public void setDelayPicker(String selectedDelayStart ) {
    	// From here on, the reload updates the existing cycle in place instead of building a new
    	// one, and this string becomes the Delay Start default.
    	mCheck = true;
    	  mDelayStartTimeString = selectedDelayStart;
          reloadComboSelectedCycle();     
      }
    /**
     * Sets the selected "Utility cycle" option
     * 
     * @param selectedUtilityCycle The selected utility cycle
     */
    public void setSelectedUtilityCycle(String selectedUtilityCycle) {
        // The utility name serves as both what-to and how-to, so the next reload looks up the
        // block keyed by that name. No reload happens here.
        this.mSelectedUtilityCycle = selectedUtilityCycle;
         mSelectedWhatTo = selectedUtilityCycle;
         mSelectedHowTo = selectedUtilityCycle;
    }

    private void setSelectedSteamClean(boolean enable ) {
        // Read by currentSteamEnable. In this class, loadComboCycle sets it only on the dry-only
        // path.
        steamCleanSelected = enable;
    }
    public void setSelectedFabricSoftner(boolean enable ) {
        // Applied on the next reload as the fabric softener selection, for any what-to that is not
        // a utility cycle.
        mFabricSoftnerEnable = enable;   
    }


    /**
     * Reloads the available options based on the selected cycle
     */
    private void reloadComboSelectedCycle() {
        // Local copies of the two selections. Both must be non-null before any JSON lookup.
        String howToSelected = mSelectedHowTo;
        String whatToSelected = mSelectedWhatTo;

        // Null selections mean no cycle could be chosen, so the cycle is cleared and
        // mAvailableCyclesSelect is never read.
        if (whatToSelected == null || howToSelected == null) {
            mSelectedCycle = null;
            return;
        }
        // getAsJsonArray throws IllegalStateException if the select JSON is not an array. Nothing
        // catches that exception here.
        JsonArray obj2 = mAvailableCyclesSelect.getAsJsonArray();
        // Dry-only mode has no wash block to look up, so the selected cycle is cleared before
        // anything is parsed.
        if(DryOnlyChecked){
            mSelectedCycle = null;
            CombineBothCycle();
            return;
        }
        try {
            for (int h = 0; h < obj2.size(); h++) {
                JsonObject mainObject = obj2.get(h).getAsJsonObject();
                // Each Gson object is reparsed as an org.json JSONObject so that its keys can be
                // iterated and read with the org.json getters.
                JSONObject obj = new JSONObject(mainObject.toString());
                Iterator<String> itr = obj.keys();
                JSONObject poUtilityCycles = null;
                while (itr.hasNext()) {
                    String key = itr.next();
                    // Only the block whose key equals the selected how-to is processed, and all
                    // other keys are skipped.
                    if(!key.equals(howToSelected)){continue;       }
                    ArrayList<String> allowedTempValues = new ArrayList<String>();
                    ArrayList<String> allowedSoilValues = new ArrayList<String>();
                    ArrayList<String> deepFillValues = new ArrayList<String>();
                    ArrayList<String> spinSpeedsValues = new ArrayList<String>();
                    ArrayList<String> extraRinseValues = new ArrayList<String>();
                    List<Boolean> mPresoakComboList = new ArrayList<Boolean>();
                    List<String> mPresoakTimedValues = new ArrayList<String>();
                    poUtilityCycles = obj.getJSONObject(key);
                    JSONObject objTemp = null;
                    JSONObject objSoilLevel = null;
                    JSONObject objDeepFill = null;
                    JSONObject objSpinSpeeds = null;
                    JSONObject objExtraRinandSpin = null;
                    JSONObject obPreSoak = null;

                    // Each option section is optional. When temperature, soil, deep fill, spin or
                    // extra rinse is missing, its list stays empty and the parsed cycle keeps its
                    // own values for that option.
                    if (poUtilityCycles.has("WashCavity_CycleSetTemperature")) {
                        objTemp = poUtilityCycles.getJSONObject("WashCavity_CycleSetTemperature");
                    }
                    if (poUtilityCycles.has("WashCavity_CycleSetSoilLevel")) {
                        objSoilLevel = poUtilityCycles.getJSONObject("WashCavity_CycleSetSoilLevel");
                    }
                    if (poUtilityCycles.has("WashCavity_CycleSetDeepFillEnable")) {
                        objDeepFill = poUtilityCycles.getJSONObject("WashCavity_CycleSetDeepFillEnable");
                    }
                    if (poUtilityCycles.has("WashCavity_CycleSetSpinSpeed")) {
                        objSpinSpeeds = poUtilityCycles.getJSONObject("WashCavity_CycleSetSpinSpeed");
                    }
                    if (poUtilityCycles.has("WashCavity_CycleSetExtraRinseSelect")) {
                        objExtraRinandSpin = poUtilityCycles.getJSONObject("WashCavity_CycleSetExtraRinseSelect");
                    }
                    /* Pre Soak support */
                    if (poUtilityCycles.has("WashCavity_CycleSetPresoakNotTimedEnable")) {
                        // The not-timed presoak section takes precedence when both presoak
                        // sections are present.
                        obPreSoak = poUtilityCycles.getJSONObject("WashCavity_CycleSetPresoakNotTimedEnable");
                    } else if (poUtilityCycles.has("WashCavity_CycleSetPresoakTimed")) {
                        obPreSoak = poUtilityCycles.getJSONObject("WashCavity_CycleSetPresoakTimed");
                    }

                    if (objTemp != null) {
                        // getJSONArray throws JSONException when Enumeration is missing. That ends
                        // the whole reload in the outer catch, leaving mSelectedCycle as it was
                        // before this block.
                        JSONArray jArrayTemp = objTemp.getJSONArray("Enumeration");
                        if (jArrayTemp != null) {
                            for (int i = 0; i < jArrayTemp.length(); i++) {
                                allowedTempValues.add(jArrayTemp.getString(i));
                            }
                        }

                    }
                    if (objSoilLevel != null) {
                        JSONArray jArrayTemp = objSoilLevel.getJSONArray("Enumeration");
                        if (jArrayTemp != null) {
                            for (int i = 0; i < jArrayTemp.length(); i++) {
                                allowedSoilValues.add(jArrayTemp.getString(i));
                            }
                        }

                    }
                    if (objDeepFill != null) {
                        // Deep fill is the only section whose Enumeration is checked with has. A
                        // deep fill section without it is skipped instead of ending the reload.
                        if (objDeepFill.has("Enumeration")) {
                            JSONArray jArrayTemp = objDeepFill.getJSONArray("Enumeration");
                            if (jArrayTemp != null) {
                                for (int i = 0; i < jArrayTemp.length(); i++) {
                                    deepFillValues.add(jArrayTemp.getString(i));
                                }
                            }
                        }
                    }
                    if (objSpinSpeeds != null) {
                        JSONArray jArrayTemp = objSpinSpeeds.getJSONArray("Enumeration");
                        if (jArrayTemp != null) {
                            for (int i = 0; i < jArrayTemp.length(); i++) {
                                spinSpeedsValues.add(jArrayTemp.getString(i));
                            }


                        }
                    }

                    if (objExtraRinandSpin != null) {
                        // Extra rinse is given as a range, counted by one: Min 0 and Max 2 produce
                        // "0", "1" and "2". Max, Min, Step and Default must all be present, or a
                        // JSONException ends the reload.
                        int objExtraRinse_Max = objExtraRinandSpin.getInt("Max");
                        int objExtraRinse_Min = objExtraRinandSpin.getInt("Min");
                        int objExtraRinse_Step = objExtraRinandSpin.getInt("Step");
                        mDefaultRinse =  String.valueOf(objExtraRinandSpin.getInt("Default"));
                        for (int i = objExtraRinse_Min; i <= objExtraRinse_Max; i++) {

                            extraRinseValues.add(String.valueOf(i));
                        }
                    }

                    /* Pre Soak support */

                    if (obPreSoak != null) {
                        // With a List, the not-timed form is read as booleans and the timed form
                        // as strings. Any error while reading is swallowed and may leave the list
                        // partly filled.
                        if (obPreSoak.has("List")) {
                            try {

                                if (poUtilityCycles.has("WashCavity_CycleSetPresoakNotTimedEnable")) {
                                    JSONArray jArrayTemp = obPreSoak.getJSONArray("List");
                                    for (int i = 0; i < jArrayTemp.length(); i++) {
                                        mPresoakComboList.add(jArrayTemp.getBoolean(i));
                                    }
                                    /* Pre Soak Timed support */
                                } else if (poUtilityCycles.has("WashCavity_CycleSetPresoakTimed")) {
                                    JSONArray jArrayTemp = obPreSoak.getJSONArray("List");
                                    for (int i = 0; i < jArrayTemp.length(); i++) {
                                        mPresoakTimedValues.add(jArrayTemp.getString(i));
                                    }
                                }
                            } catch (Exception e) {
                        	
                            }
                        } else {
                            // Without a List, the Allowed array is read as booleans, and a missing
                            // Allowed array ends the reload through JSONException.
                            JSONArray jArrayTemp = obPreSoak.getJSONArray("Allowed");
                            for (int i = 0; i < jArrayTemp.length(); i++) {
                                mPresoakComboList.add(jArrayTemp.getBoolean(i));
                            }

                        }
                    }

                    ArrayList<String> TimeRol = new ArrayList<String>();/* 12 hours and 24 hours (15,30,45,00)*/
                    // Vmax washers get hourly slots starting one hour ahead. Every other
                    // appliance, including a null one, gets quarter-hour slots starting at the
                    // next quarter.
                    if (applianceConst != null && applianceConst.isJanusVmaxWasher(applianceConst.getDateModelKey())) {
                        TimeRol = getDelayStartTimeVmax(mContext);
                    } else {
                        TimeRol = getDelayStartTime(mContext);
                    }

                    // Once a delay start string has been picked, mCheck stays true. The existing
                    // mSelectedCycle is then updated in place instead of being rebuilt from JSON,
                    // so fields not overwritten below keep their values. In that state a null
                    // mSelectedCycle is rebuilt from JSON instead.
                    if (!mCheck || mSelectedCycle == null) {
                        // Gson builds a new Cycle from this how-to block, so every option starts
                        // from the block's parsed values before the overrides below.
                        mSelectedCycle = new Gson().fromJson(poUtilityCycles.toString(), Cycle.class);
                    }
                    // The how-to name doubles as the cycle id, and the current what-to and how-to
                    // are written into the cycle.
                    mSelectedCycle.setCycleId(mSelectedHowTo);
                    mSelectedCycle.setWhatTo(mSelectedWhatTo);
                    mSelectedCycle.setHowTo(mSelectedHowTo);
                 
                    // An enumeration list overrides the allowed values only when it is non-empty,
                    // and the matching combo getter must then return non-null.
                    if (!allowedTempValues.isEmpty()) {
                        mSelectedCycle.getComboTemp().setAllowedValues(allowedTempValues);
                    }

                    if (!allowedSoilValues.isEmpty()) {
                        mSelectedCycle.getComboSoilLevel().setAllowedValues(allowedSoilValues);

                    }
                    // Deep fill also takes its Default from the section. It is skipped when the
                    // cycle has no deep fill combo.
                    if (deepFillValues.size() > 0) {
                        if (mSelectedCycle.getComboDeepFill() != null) {
                            mSelectedCycle.getComboDeepFill().setAllowedValues(deepFillValues);
                            if (objDeepFill.has("Default")) {
                                if(objDeepFill.getString("Default")!=null) {
                                    mSelectedCycle.getComboDeepFill().setDefault(objDeepFill.getString("Default"));
                                }

                            }
                        }


                    }

                    if (!spinSpeedsValues.isEmpty()) {
                        mSelectedCycle.getComboSpinSpeed().setAllowedValues(spinSpeedsValues);
                    }

                    if (extraRinseValues.size() > 0) {
                        if (extraRinseValues.isEmpty()) {

                        } else {
                            // The range list and the mDefaultRinse value read from this block
                            // become the extra-rinse allowed values and default.
                            mSelectedCycle.getComboExtraRinse().setAllowedValues(extraRinseValues);
                            mSelectedCycle.getComboExtraRinse().setDefault(mDefaultRinse);
                        }
                    }

                    /* Pre Soak support */
                    if (mSelectedCycle.getPresoakCombo() != null) {
                        // Whenever the cycle has a presoak combo, its allowed values are replaced,
                        // with an empty list when this block gives no matching presoak data.
                        mSelectedCycle.getPresoakCombo().setAllowedValues(mPresoakComboList);
                    }
                    /* Pre Soak Timed support */
                    if (mSelectedCycle.getmPreSoakTimed() != null) {
                        mSelectedCycle.getmPreSoakTimed().setAllowedValues(mPresoakTimedValues);
                    }

                    // A stain guide replaces the JSON lists with this product's database lists,
                    // then selects the guide's entries by position.
                    if (!mStainGuideList.isEmpty()) {
                    	DBManager dbManager = new DBManager(mContext);
                    	ArrayList<String> listTemp = dbManager.getListOfWaterTempSG(mContext,
                    			mProductId);
						ArrayList<String> listSoil = dbManager.getListOfSoilSG(mContext,
                    			mProductId);
                    	ArrayList<String> listSpin = dbManager.getListOfSpinTempSG(mContext,
                    			mProductId);
						// Product 5 takes its water levels from the stain guide
						if (mProductId.intValue() == 5) {
                    		deepFillValues = dbManager.getListOfWaterLevelSG(mContext,
                        			mProductId);
                    	}

                    	 mSelectedCycle.getComboTemp().setAllowedValues(listTemp);
                         mSelectedCycle.getComboSoilLevel().setAllowedValues(listSoil);
                         mSelectedCycle.getComboSpinSpeed().setAllowedValues(listSpin);
                         
                         if (mSelectedCycle.getComboDeepFill() != null && 
                        		 deepFillValues != null && deepFillValues.size() > 0) {
                             mSelectedCycle.getComboDeepFill().setAllowedValues(deepFillValues);
                         }
                         // Extra rinse keeps the range built from the JSON block, which may be
                         // empty, before the guide's index 5 is selected.
                         mSelectedCycle.getComboExtraRinse().setAllowedValues(extraRinseValues);
                         mSelectedCycle.getComboTemp().setSelected(mStainGuideList.get(1));
                         mSelectedCycle.getComboSoilLevel().setSelected(mStainGuideList.get(2));
                         mSelectedCycle.getComboSpinSpeed().setSelected(mStainGuideList.get(3));
                         mSelectedCycle.getComboExtraRinse().setSelected(mStainGuideList.get(5));
	                     if (mSelectedCycle.getmPreSoakTimed() != null) {
                          String mStainGuidePreSoakValue = mStainGuideList.get(PRESOAK_INDEX);
                             // The guide's presoak value picks the timed presoak: null, "0" or "1"
                             // select the first timed value and "2" selects the second. Any other
                             // value leaves the selection as it was. mPresoakTimedValues must hold
                             // enough entries, or the get throws.
                             if (mStainGuidePreSoakValue == null || TextUtils.equals(mStainGuidePreSoakValue, PRESOAK_VALUE_BLANK)  ||
                            		 TextUtils.equals(mStainGuidePreSoakValue, PRESOAK_VALUE_ONE)) {
                                 mSelectedCycle.getmPreSoakTimed().setSelected(mPresoakTimedValues.get(PRESOAK_LIST_ZERO));
                               } else if (TextUtils.equals(mStainGuidePreSoakValue, PRESOAK_VALUE_TWO)) {
                                  mSelectedCycle.getmPreSoakTimed().setSelected(mPresoakTimedValues.get(PRESOAK_LIST_ONE));
                             }
	                     }
                    }

                    // Tumble fresh is left off clean-washer what-tos, and fabric softener is left
                    // off utility what-tos. Both settings are rebuilt from the stored flags on
                    // every reload.
                    if (!CycleSelectionEditJanusWasherFragment.isCleanWasherCycle(mSelectedWhatTo)) {
                        mSelectedCycle.setTumbleFreshCombo(currentTumbleFreshSetting());
                     }

                    if (!CycleSelectionEditJanusWasherFragment.isUtilityCycle(mSelectedWhatTo)) {
                        mSelectedCycle.setComboFabricSoftner(currentFabricSoftnerEnable());
                        
                    }

                    // The delay start setting is replaced on every reload, and its allowed values
                    // are the slot list built above.
                    mSelectedCycle.setDelayStart(currentDelayStartSetting(mDelayStartTimeString));
                    mSelectedCycle.getDelayStart().setAllowedValues(TimeRol);
                    mSelectedCycle.copyCombo();
                    // break leaves only the key loop, so later array elements are still scanned. A
                    // later block with the same how-to key would replace the result again.
                    break;
                }
            }
        } catch (JSONException o) {
            // On a JSONException the message is logged, and mSelectedCycle keeps whatever it held
            // at that point.
            Timber.e(TAG, o.getMessage());
        }
        mSelectedCycle = getSelectedCycle();
        CombineBothCycle();
        Timber.d("Das", "da");
    }

    /**
     * Returns the selected cycle, or null when none is selected, without changing any state.
     */
    public Cycle CombineBothCycle() {
        Cycle combinedCycle = null;
        if (getSelectedCycle() != null) {
            combinedCycle = getSelectedCycle();
        }
        return combinedCycle;
    }

    private String isUtilityCycle(Cycle cycle) {
        String cycleName = "";
        // Returns Utility for the how-tos WashCycleDrainSpin, WashCycleCleanWasher and
        // WashCycleRinseSpin, and an empty string otherwise. TextUtils.equals also accepts a null
        // how-to.
        if ((TextUtils.equals(cycle.getHowTo(), "WashCycleDrainSpin"))
                || (TextUtils.equals(cycle.getHowTo(), "WashCycleCleanWasher"))
                || (TextUtils.equals(cycle.getHowTo(), "WashCycleRinseSpin"))) {
            cycleName = WHAT_TO_UTILITY;
        }
        return cycleName;
    }

    /**
     * Load the selected options found in the {@code CycleOptions} into the corresponding options
     * in the set of Available Cycles, then execute the appropriate method calls to make those
     * options selected. IMPORTANT: This must be done in the order: what -> how -> then others.
     * 
     * @param cycle The cycle cycle with the user selected options to load
     */
    public void loadComboCycle(final Appliance appliance,Cycle cycle) {
        // Utility cycles skip what-to and how-to matching, and the saved how-to name is selected
        // directly.
        if (WHAT_TO_UTILITY.equals(isUtilityCycle(cycle))) {
            setSelectedUtilityCycle(cycle.getHowTo());
           } else {
        // Set what-to correctly
        if (getComboWhatToOptions().contains(cycle.getWhatTo())) {
            // Runs only when the saved what-to is among the current options. Otherwise the
            // previous what-to stays in place.
            setSelectedWhatTo(cycle.getWhatTo());
        }

        // Set how-to correctly
        if (getComboHowToOptions().contains(cycle.getHowTo())) {
            setSelectedComboHowTo(cycle.getHowTo());
        } else {
           // A how-to missing from the options is treated as a dry-only cycle. Both dry-only flags
           // are set, which clears the selected cycle, and the saved dryer options are stored.
           CycleSelectionEditJanusWasherFragment.DryOnlyChecked = true;
            setDryOnlyChecked(true);
            // The dryness is stored as the appliance's DDM enum value for the saved selection.
            if(cycle.getComboDryness()!=null)
                setSelectedDryness(appliance.getEnumValueFromDDM("DryCavity_CycleSetDryness", cycle.getComboDryness().getSelected()));
          if(cycle.getSteamClean() != null){
              if (!CycleSelectionEditJanusWasherFragment.isUtilityCycle(cycle.getmComboHowToDry())) {
              setSelectedSteamClean(cycle.getSteamClean().getSelected());
                    }
            }

           if(cycle.getComboFabricSoftner()!=null)
               setSelectedFabricSoftner(cycle.getComboFabricSoftner().getSelected());

           // The manual dry time is normalised through Integer.parseInt, so "045" is stored as
           // "45". A non-numeric value throws NumberFormatException.
           if(cycle.getComboManualDryTime()!=null)
               setSelectedDryingTime(String.valueOf(Integer.parseInt(cycle.getComboManualDryTime().getSelected())));

        }    

       }
        // The saved cycle becomes the selection before the reload. With mCheck set and a matching
        // block, the reload updates this object in place. With mCheck unset and a matching block,
        // it is replaced by a newly built cycle. With no matching block it is kept, and in
        // dry-only mode it is cleared.
        setSelectedCycle(cycle);
        reloadComboSelectedCycle();

        // Steam clean is added only for the two washer types and only while a cycle is selected.
        // That excludes the dry-only path, because its reload clears the cycle.
        if ((appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey())) &&
        	mSelectedCycle != null) { 
        	 if (!CycleSelectionEditJanusWasherFragment.isUtilityCycle(cycle.getmComboHowToDry())) {
        	     mSelectedCycle.setSteamClean(currentSteamEnable());
        	 }
    	}
        if (getSelectedCycle() != null) {
            // The saved cycle's selected options are applied last, on top of the allowed values
            // set by the reload.
            getSelectedCycle().setComboOptionsFromMap(cycle.getSelectedComboOptionsMap());
        }


    }


    //Fabric Softer Enable Setting
    private BooleanSetting currentFabricSoftnerEnable() {
        // Builds a new setting with allowed values true and false, a default of off, and a
        // selection that mirrors mFabricSoftnerEnable.
        BooleanSetting fabricSoftnerSetting = new BooleanSetting();
        String fabricSoftnerString = "Fabric Care";
        try {
        	// Re-decoding the ISO-8859-1 bytes as UTF-8 leaves a plain ASCII name like this one
        	// unchanged. If the charset is unsupported, the original text is kept.
        	fabricSoftnerString = new String(fabricSoftnerString.getBytes("ISO-8859-1"),
                    "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(TAG,e.getMessage());
        }
        fabricSoftnerSetting.setName(fabricSoftnerString);
        List<Boolean> trueFalse = new ArrayList<Boolean>();
        trueFalse.add(true);
        trueFalse.add(false);
        fabricSoftnerSetting.setAllowedValues(trueFalse);
        fabricSoftnerSetting.setSelected(mFabricSoftnerEnable);
        fabricSoftnerSetting.setDefault(false);
        fabricSoftnerSetting.canChange();
        return fabricSoftnerSetting;

    }

    // Tumble Fresh Combo
    private BooleanSetting currentTumbleFreshSetting() {
        // Same shape as the fabric softener setting, with the selection taken from
        // mTumbleFreshSelected.
        BooleanSetting tumbleFreshSetting = new BooleanSetting();
        String tumbleFreshString = "FanFresh";
        try {
            tumbleFreshString = new String(tumbleFreshString.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
           Timber.e(TAG,e.getMessage());
        }
        tumbleFreshSetting.setName(tumbleFreshString);/* Fan Fresh*/
        List<Boolean> trueFalse = new ArrayList<Boolean>();
        trueFalse.add(true);
        trueFalse.add(false);
        tumbleFreshSetting.setAllowedValues(trueFalse);
        tumbleFreshSetting.setSelected(mTumbleFreshSelected);
        tumbleFreshSetting.setDefault(false);
        tumbleFreshSetting.canChange();
        return tumbleFreshSetting;
    }

    // Steam Clean Combo
    private BooleanSetting currentSteamEnable() {
        // Same shape again, with the selection taken from steamCleanSelected. loadComboCycle
        // attaches it to the cycle after a reload.
        BooleanSetting currentEnergySetting = new BooleanSetting();
        String currentEnergyString = "Steam Clean";
        try {
          currentEnergyString = new String(currentEnergyString.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
          Timber.e(TAG, e.getMessage());
          
        }

        currentEnergySetting.setName(currentEnergyString);
        List<Boolean> trueFalse = new ArrayList<Boolean>();
        trueFalse.add(true);
        trueFalse.add(false);
        currentEnergySetting.setAllowedValues(trueFalse);
        currentEnergySetting.setSelected(steamCleanSelected);
        currentEnergySetting.setDefault(false);
        currentEnergySetting.canChange();
        return currentEnergySetting;
    }

    // Delay Start Combo
    private StringSetting currentDelayStartSetting(String mDelayStartTimeString) {
       // The parameter shadows the field of the same name, and the reload passes the field's
       // value. It must be non-null.
       StringSetting delayStartSetting = new StringSetting();
        delayStartSetting.setName("Delay Start");/*Delay Start*/
        delayStartSetting.setOptionsType(8);
        // "0" maps to a default of 00:00, and any other string is used as the default unchanged.
        if(mDelayStartTimeString.equals("0")) {
            delayStartSetting.setDefault("00:00");
        }
       else{
          delayStartSetting.setDefault(mDelayStartTimeString);
        }
        return delayStartSetting;
    }

    public void setmDelayStartTimeString(String mDelayStartTimeString) {
        // Stores the value without setting mCheck or reloading. It takes effect as the Delay Start
        // default on the next reload.
        this.mDelayStartTimeString = mDelayStartTimeString;
    }
}
