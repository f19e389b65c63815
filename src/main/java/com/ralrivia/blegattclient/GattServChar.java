/*
 * Gathers the UUIDs that identify each GATT service, characteristic and descriptor the client
 * uses, and encodes time values into the byte layouts the time service characteristics expect.
 * getExactTime turns an epoch time into a 10-byte value and getLocalTimeInfo turns the default
 * time zone's offsets into a 2-byte value. Each relies on a private code mapper for one of its
 * fields. All members are static and no state is kept between calls.
 */
package com.ralrivia.blegattclient;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

public class GattServChar {

    // ACCESS CONTROL SERVICE
    public static final UUID SERVICE_ACCESS_CONTROL_UUID = UUID.fromString("00002940-9b4a-11e8-bfe4-dc4a3e13c140");
    /**
     * Each characteristic UUID here and in the provisioning, claiming and Live Look groups shares
     * its service's trailing UUID fields and differs only in the leading 32-bit field.
     */
    public static final UUID CHAR_CREDENTIALS_UUID = UUID.fromString("00002941-9b4a-11e8-bfe4-dc4a3e13c140");
    public static final UUID CHAR_GRANT_LEVEL_UUID = UUID.fromString("00002942-9b4a-11e8-bfe4-dc4a3e13c140");

    // PROVISIONING SERVICE
    public static final UUID SERVICE_PROVISIONING_UUID = UUID.fromString("00006678-9b4a-11e8-bfe4-dc4a3e13c140");
    public static final UUID CHAR_SERVICE_VERSION_UUID = UUID.fromString("00006600-9b4a-11e8-bfe4-dc4a3e13c140");
    public static final UUID CHAR_LINK_STATE_UUID      = UUID.fromString("00006680-9b4a-11e8-bfe4-dc4a3e13c140");
    public static final UUID CHAR_LINK_STATE_ERROR_UUID= UUID.fromString("00006681-9b4a-11e8-bfe4-dc4a3e13c140");
    public static final UUID CHAR_SSID_UUID            = UUID.fromString("00006682-9b4a-11e8-bfe4-dc4a3e13c140");
    public static final UUID CHAR_PASSWORD_UUID        = UUID.fromString("00006683-9b4a-11e8-bfe4-dc4a3e13c140");
    public static final UUID CHAR_SECURITY_TYPE_UUID   = UUID.fromString("00006684-9b4a-11e8-bfe4-dc4a3e13c140");
    public static final UUID CHAR_INIT_PROVISIONING_UUID = UUID.fromString("00006685-9b4a-11e8-bfe4-dc4a3e13c140");
    public static final UUID CHAR_REGULATORY_CODE_UUID   = UUID.fromString("00006686-9b4a-11e8-bfe4-dc4a3e13c140");

    // TIME SERVICE
    public static final UUID SERVICE_TIME_UUID      = UUID.fromString("00001805-0000-1000-8000-00805f9b34fb");
    /**
     * Time service and CCCD entries use 16-bit numbers placed on the standard Bluetooth base UUID.
     */
    public static final UUID CHAR_CURRENT_TIME_UUID = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_LOCAL_TIME_INFO_UUID  = UUID.fromString("00002a0f-0000-1000-8000-00805f9b34fb");

    // CLAIMING SERVICE
    public static final UUID SERVICE_CLAIMING_UUID  = UUID.fromString("00001789-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_SAID_UUID         = UUID.fromString("0000178b-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_CCURI_UUID        = UUID.fromString("0000178c-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_MODEL_NUMBER_UUID = UUID.fromString("0000178d-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_SN_UUID           = UUID.fromString("0000178e-bc13-11e8-8a4b-dc4a3e13c140");

    //Live Look
    public static final UUID SERVICE_LIVE_LOOK_VISION_UUID = UUID.fromString("00009f67-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_RTSP_AUTH_NAME_UUID = UUID.fromString("00009f69-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_RTSP_PASSWORD_UUID = UUID.fromString("00009f6a-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_RTSP_IP_UUID = UUID.fromString("00009f6b-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_WEBRTC_API_ID_UUID = UUID.fromString("00009f6c-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_WEBRTC_API_SECRET_UUID = UUID.fromString("00009f6d-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_WEBRTC_REMOTE_CHAT_NAME_UUID = UUID.fromString("00009f6e-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_WEBRTC_REMOTE_APP_DEVICE_ID_UUID = UUID.fromString("00009f6f-bc13-11e8-8a4b-dc4a3e13c140");
    public static final UUID CHAR_WEBRTC_CHAT_ROOM_UUID = UUID.fromString("00009f70-bc13-11e8-8a4b-dc4a3e13c140");


    // CCCD
    public static final UUID DESC_CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // DEVICE INFO SERVICE
    public static final UUID SERVICE_DEVICE_INFO_UUID = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb");


    // Local Time Info Flag definition
    public static final byte ADJUST_NONE = 0x00; // No adjustment
    /**
     * Each flag is a distinct bit, so flags can be OR-ed together for the last byte of
     * getExactTime; for example ADJUST_MANUAL with ADJUST_TIMEZONE gives 0x05.
     */
    public static final byte ADJUST_MANUAL = 0x01; // Manually set Date/Time
    public static final byte ADJUST_EXTERNAL = 0x02; // External update
    public static final byte ADJUST_TIMEZONE = 0X04; // Change of time zone
    public static final byte ADJUST_DST = 0x08; // Change of DST

    // Flag internal
    private static final byte DAY_UNKNOWN = 0x00;

    /**
     * Day codes run from Monday as 1 to Sunday as 7, unlike Calendar, where Sunday is 1 and
     * Saturday is 7.
     */
    private static final byte DAY_MONDAY = 0x01;
    private static final byte DAY_TUESDAY = 0x02;
    private static final byte DAY_WEDNESDAY = 0x03;
    private static final byte DAY_THURSDAY = 0x04;
    private static final byte DAY_FRIDAY = 0x05;
    private static final byte DAY_SATURDAY = 0x06;
    private static final byte DAY_SUNDAY = 0x07;

    /**
     * Each code other than the unknown one equals the DST saving counted in 15-minute units, so
     * one hour, or 4 units, is 0x04.
     */
    private static final byte DST_UNKNOWN = (byte) 0xFF;
    private static final byte DST_STANDARD = 0x00;
    private static final byte DST_HALF = 0x02;
    private static final byte DST_SINGLE = 0x04;
    private static final byte DST_DOUBLE = 0x08;

    /**
     * These are 1,800,000 and 900,000 ms, which both fit easily in an int.
     */
    private static final int HALF_HOUR_MILLIS = 1000 * 60 * 30;
    private static final int FIFTEEN_MINUTE_MILLIS = 1000 * 60 * 15;

    // Firmware version
    public static final UUID CHAR_FIRMWARE_REV_UUID  = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    // Debug trace
    private static final String DBG_HEADER = "Gatt Client Char DBG:";

    /**
     * Generate a byte array that is the exact time specification requested
     * by GATT.
     * @param timeInMillis
     * @param adjustFlag
     */
    public static byte[] getExactTime(long timeInMillis, byte adjustFlag) {
        int year;
        // Calendar.getInstance uses the default time zone, so every field below is in local time.
        Calendar timer = Calendar.getInstance();
        timer.setTimeInMillis(timeInMillis);

        // Layout is year in two bytes, month, day, hour, minute, second, day of week, 1/256 second
        // fraction and adjust reason.
        byte[] timeArray = new byte[10];
        year = timer.get(Calendar.YEAR);
        // The year is stored low byte first, with the high byte taken by shifting right by 8.
        timeArray[0] = (byte) (year & 0xFF);
        timeArray[1] = (byte) ((year>>8) & 0xFF);
        // Calendar.MONTH counts from 0, so one is added to give January as 1 through December as
        // 12.
        timeArray[2] = (byte)(timer.get(Calendar.MONTH)+1);
        timeArray[3] = (byte)timer.get(Calendar.DAY_OF_MONTH);
        timeArray[4] = (byte)timer.get(Calendar.HOUR_OF_DAY);
        timeArray[5] = (byte)timer.get(Calendar.MINUTE);
        timeArray[6] = (byte)timer.get(Calendar.SECOND);
        // Converts the Calendar day number to the Monday-first code.
        timeArray[7] = getDayOfWeekCode(timer.get(Calendar.DAY_OF_WEEK));
        // Milliseconds 0..999 are scaled to 1/256 second steps, 0..255. For example, 500 ms gives
        // 128 and 999 ms gives 255.
        timeArray[8] = (byte)(timer.get(Calendar.MILLISECOND)*256/1000);
        // The caller's flag is copied in unchanged, and no check is made that it holds only the
        // defined bits.
        timeArray[9] = adjustFlag;

        return timeArray;
    }

    /**
     * Get the day of week code specified by SIG
     * @param dayCode
     */
    private static byte getDayOfWeekCode(int dayCode) {
        // Calendar.SUNDAY, which is 1, maps to 7, and Calendar.MONDAY, which is 2, maps to 1; any
        // value outside Calendar's seven constants gives 0.
        switch (dayCode) {
            case Calendar.SUNDAY:
                return DAY_SUNDAY;
            case Calendar.MONDAY:
                return DAY_MONDAY;
            case Calendar.TUESDAY:
                return DAY_TUESDAY;
            case Calendar.WEDNESDAY:
                return  DAY_WEDNESDAY;
            case Calendar.THURSDAY:
                return  DAY_THURSDAY;
            case Calendar.FRIDAY:
                return DAY_FRIDAY;
            case Calendar.SATURDAY:
                return DAY_SATURDAY;
            default:
                return DAY_UNKNOWN;
        }
    }

    /**
     * Get the time offset in correct format for SIG
     */
    public static byte[] getLocalTimeInfo(long timeInMillis) {
        int i;
        byte[] dataArray = new byte[2];

        Calendar timer = Calendar.getInstance();
        timer.setTimeInMillis(timeInMillis);

        TimeZone mCurrentTimeZone = timer.getTimeZone();

        // Raw offset excludes DST and is counted in 15-minute units, stored as a signed byte;
        // UTC+5:30 gives 19,800,000 / 900,000 = 22, and UTC-5 gives -20, stored as 0xEC.
        i = (mCurrentTimeZone.getRawOffset()/FIFTEEN_MINUTE_MILLIS);
        dataArray[0] = (byte) (i&0xFF);
        // getDSTSavings gives the zone's saving amount whether or not DST is in effect at
        // timeInMillis; a one-hour saving gives 3,600,000 / 1,800,000 = 2, which maps to 0x04.
        i = mCurrentTimeZone.getDSTSavings()/HALF_HOUR_MILLIS;
        dataArray[1] = getDstOffsetCode(i);

        StringBuilder sb = new StringBuilder();
        sb.append("Local Timer Info: ");
        sb.append(Utilities.HexToString(dataArray));
        return dataArray;
    }


    /**
     * Get correct DST offset for SIG
     * @param offset
     */
    private static byte getDstOffsetCode(int offset) {
        // The argument is the DST saving in half hours, and the switch takes only 0, 1, 2 or 4;
        // any other value, such as 3, gives 0xFF.
        switch (offset) {
            case 0:
                return DST_STANDARD;
            case 1:
                return DST_HALF;
            case 2:
                return DST_SINGLE;
            case 4:
                return DST_DOUBLE;
            default:
                return DST_UNKNOWN;
        }
    }
}
