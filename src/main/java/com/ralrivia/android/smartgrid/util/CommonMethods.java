package com.ralrivia.android.smartgrid.util;

import android.provider.Settings;

import com.ralrivia.android.smartgrid.SmartApplication;

import java.util.Arrays;
import java.util.List;

/**
 * Class CommonMethods This class should contain common methods for all activity
 * example string validation.
 */
public class CommonMethods {

    /**
     * Check string value is valid or not. Return true if valid else false.
     *
     * @param _value form string
     * @return boolean value
     */
    public static boolean isValidString(String _value) {
        return !(_value == null || _value.isEmpty());
    }

    /**
     * True only for a non-null list with at least one element, matching isValidString.
     */
    public static boolean isValidList(List<?> _mList) {
        return !(_mList == null || _mList.isEmpty());
    }

    /**
     * Sort String Array
     * <p/>
     * a-z
     *
     * @param stringArray form string array
     */
    public static void sortStringArray1(String[] stringArray) {
        // Sorts in place by natural String order, which is case-sensitive, so uppercase letters
        // come before lowercase.
        Arrays.sort(stringArray);
    }

    /**
     * Goes through the application context, so no activity is needed to read ANDROID_ID.
     */
    public static String getDeviceID() {
        return Settings.Secure
                .getString(SmartApplication.getContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

    }

}
