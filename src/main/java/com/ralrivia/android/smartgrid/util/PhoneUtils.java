package com.ralrivia.android.smartgrid.util;

/**
 * Phone number formatting.
 */
public class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * Formats a ten-digit number (or eleven digits starting with 1) as (XXX) XXX-XXXX; any other
     * number is returned as given.
     */
    public static String phoneNumberFormat(String phoneNumber) {
        String digits = phoneNumber.replaceAll("\\D", "");
        if (digits.length() == 11 && digits.startsWith("1")) {
            digits = digits.substring(1);
        }
        if (digits.length() != 10) {
            return phoneNumber;
        }
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }
}
