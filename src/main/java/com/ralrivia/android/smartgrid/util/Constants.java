package com.ralrivia.android.smartgrid.util;

/**
 * This class holds constants used in this project.
 * <p/>
 */
public class Constants {

    // SDK Error codes
    public static final byte WP_WIFI_NO_IP = 1;
    /**
     * Each code is its own bit, so codes can be combined with OR and tested with AND.
     */
    public static final byte WP_WIFI_AP_NOT_FOUND = 2;
    public static final byte WP_WIFI_AUTH_FAILED = 4;
    public static final byte WP_WIFI_NO_INTERNET = 8;
    public static final byte WP_WIFI_MISSING_INFO = 0x10;
    public static final byte WP_UNKNOWN_ERROR = 0x20;



}
