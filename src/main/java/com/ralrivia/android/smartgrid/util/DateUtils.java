/*
 * Converts between ISO 8601 strings, epoch-millisecond strings, Joda DateTime values and display
 * strings, and builds countdown text. Parsing goes through dateFromString, which accepts either an
 * ISO string or a millisecond count and turns both into a DateTime with the same zone-aware ISO
 * parser. stringFromDate formats back in UTC. The epoch-string helpers parse and format in UTC, so
 * their output does not depend on the device zone. The display helpers print in whatever zone the
 * DateTime carries. Every formatter is built per call, and the class has no mutable static state.
 */
package com.ralrivia.android.smartgrid.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import timber.log.Timber;

public class DateUtils {

    private static final String TAG = "DateUtils";
    private static final int HOURSPERDAY = 24;
    private static final int MINUTESPERHOUR = 60;
    /**
     * Values above this have two digits; smaller values get a leading zero in changeTimer.
     */
    private static final int INTNINE = 9;

    /**
     * Set the timezone.
     *
     * @return - DateTimeFormat of the timezone.
     */
    public static DateTimeFormatter getDateToStringFormat() {
        // Prints the full ISO date and time with milliseconds, after converting the instant to
        // UTC.
        return ISODateTimeFormat.dateTime().withZone(DateTimeZone.UTC);
    }

    /**
     * Give the timezone.
     *
     * @param timeZone getallzones
     * @return DateTimeFormat
     */
    public static DateTimeFormatter getDateFromStringFormat(DateTimeZone timeZone) {
        // Accepts the flexible ISO forms and returns values in timeZone; a string without an
        // offset is read as a time in that zone.
        return ISODateTimeFormat.dateTimeParser().withZone(timeZone);
    }

    /**
     * Get the date from the string.
     *
     * @param string givedate
     * @return DateTime
     */
    public static DateTime dateFromString(String string) {
            return dateFromString(string, DateTimeZone.UTC);
    }

    /**
     * Format a string into a date using the default formatter.
     *
     * @param string string
     * @param timeZone of user
     * @return a DateTime object
     */
    public static DateTime dateFromString(String string, DateTimeZone timeZone) {
        if (string == null) {
            return null;
        }

        DateTime dateTime;
        try {
            // A dash marks an ISO string. Anything else is taken as milliseconds since the epoch,
            // and a non-numeric value fails parseLong and ends in the catch.
            if (string.contains("-")) {
                dateTime = getDateFromStringFormat(timeZone).parseDateTime(string);
            } else {
                long date = Long.parseLong(string);
                // The milliseconds are printed in UTC, then parsed back with
                // the ISO parser.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                DateTimeFormatter format = DateUtils.getDateFromStringFormat(timeZone);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date);
                // The ISO parser reads the literal Z as a zero offset, so the instant is kept and
                // only the result zone changes. The .SSS field carries the milliseconds through,
                // so "1500" keeps its 500 ms.
                dateTime = format.parseDateTime(simpleDateFormat.format(calendar.getTime()));
            }
        } catch (Exception e) {
            // A parse failure gives null, the same result as a null input.
            dateTime = null;
            Timber.e(TAG, e.getMessage());
        }
        return dateTime;
    }

    /**
     * Return an ISO8601 formatted date as a string.
     *
     * @param date date
     * @return the date as a string
     */
    public static String stringFromDate(DateTime date) {
        String string = date.toString(getDateToStringFormat());
        if (string == null) {
            Timber.e("Unable to format string from date: " + date);
        }
        return string;
    }

    /**
     * Format a string in the form MM/DD/YYYY for the given date.
     */
    public static String shortFormatString(DateTime dateTime) {
        return DateTimeFormat.forPattern("MM/dd/yyyy").print(dateTime);
    }
    /**
     * Current time in UTC, marked with the letter Z.
     */
    public static String getEnergyStartTime( ) {
        // Whole seconds only, unlike stringFromDate, which keeps milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date());
    }

    /**
     * Format a string in the form MM/DD/YYYY for the given date.
     */
    public static String shortFormatFullYearString(DateTime dateTime) {
        return DateTimeFormat.forPattern("MM/dd/yyyy").print(dateTime);
    }

    /**
     * Half day string - 01.30 AM.
     */
    public static String halfDayHourString(DateTime dateTime) {
        // 12-hour clock with a dot between hour and minute, followed by the AM/PM marker of the
        // default locale.
        return DateTimeFormat.forPattern("hh.mm a").print(dateTime);
    }


    public static String getHourString(DateTime dateTime) {
        return DateTimeFormat.forPattern("hh a").print(dateTime);
    }

    public static DateTime convertDurationInSecondsToDateTimeFromNow(int durationInSeconds) {
        DateTime dateTime = new DateTime();
        // The result is ten seconds earlier than now plus the duration. For example, 60 gives now
        // plus 50 seconds, and a duration under 10 gives a time in the past.
        dateTime = dateTime.plusSeconds(durationInSeconds - 10);
        return dateTime;
    }

    public static String changeTimer(int timerSeconds) {
        long hours = TimeUnit.SECONDS.toDays(timerSeconds);
        hours = TimeUnit.SECONDS.toHours(timerSeconds);
        // Minutes and seconds are reduced by subtracting the larger units. For example, 3725
        // seconds gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds.
        long minute = TimeUnit.SECONDS.toMinutes(timerSeconds) - (TimeUnit.SECONDS
                .toHours(timerSeconds) * MINUTESPERHOUR);
        long second = TimeUnit.SECONDS.toSeconds(timerSeconds) - (TimeUnit.SECONDS
                .toMinutes(timerSeconds) * MINUTESPERHOUR);

        // Hours are not wrapped at 24, so 90000 seconds gives "25".
        String strHrs = hours > INTNINE ? String.valueOf(hours) : "0" + String.valueOf(hours);
        String strMin = minute > INTNINE ? String.valueOf(minute) : "0" + String.valueOf(minute);
        String strSec = second > INTNINE ? String.valueOf(second) : "0" + String.valueOf(second);

        // Below one hour show minutes and seconds, otherwise hours and minutes
        if ("00".equals(strHrs)) {
            // For example, 125 seconds gives "02 : 05"; only this form has spaces around the
            // colon.
            return strMin + " : " + strSec;
        } else {
            // 3725 seconds gives "01:02", and the seconds are dropped.
            return strHrs + ":" + strMin;
        }
    }

    public static String getTimestampFromDate(String strDate) {

        // Stays empty if parsing fails, so a bad input returns an empty string instead of
        // throwing.
        String epoch = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Expects year-month-day hours:minutes:seconds, read as UTC. The result is epoch
            // milliseconds, so one minute past the epoch gives "60000".
            Date date = dateFormat.parse(strDate);
            epoch = String.valueOf(date.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return epoch;
    }

    public static String getTimeStampFromSeconds(String strSeconds) {

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar cal = Calendar.getInstance();
        // Integer division keeps whole minutes only, so "150" adds 2 minutes. A non-numeric string
        // throws NumberFormatException to the caller.
        cal.add(Calendar.MINUTE, Integer.parseInt(strSeconds) / 60);
        String dateFormated = " " + dateFormat.format(cal.getTime());
        // Formatting to whole seconds and parsing back drops the milliseconds of the current time.
        return getTimestampFromDate(dateFormat.format(cal.getTime()));
    }

    public static String getDateFromTimeStamp(String strDate) {
        String date = "";
        try {
            Timestamp stamp = new Timestamp(Long.parseLong(strDate));
            Date date1 = new Date(stamp.getTime());
            // getTimezoneOffset gives the minutes from local time to UTC. Adding it makes the
            // default-zone format below print the UTC calendar date.
            date1.setMinutes(date1.getMinutes() + date1.getTimezoneOffset());

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            date = dateFormat.format(date1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static long getDateInMillisecond() {
        DateTime dateTime = new DateTime();
        return dateTime.getMillis();
    }

    public static long getDateInMillisecondWith6Months() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 6);
        // Calendar months start at 0 and Joda months at 1, hence the plus one. Only fields down to
        // the minute are copied, so seconds and milliseconds become zero.
        DateTime dateTime = new DateTime(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        return dateTime.getMillis();

    }
}
