/*
 * Rates a password against fixed rules and names the first rule it breaks.
 */
package com.ralrivia.android.smartgrid.util;

public class PasswordUtils {

    private static final int MIN_PASSWORD_LENGTH = 8;
    private static final int MAX_PASSWORD_LENGTH = 60;

    public static enum PasswordType {

        VALID,
        INVALID_LENGTH,
        INVALID_CHARACTERS,
        MISSING_CAPITAL,
        MISSING_LOWERCASE,
        MISSING_NUMBER,
    }

    /**
     * Checks run in order and the first failure is returned: length 8 to 60, then only letters,
     * digits, space and ! @ & # $, then an uppercase letter, a lowercase letter and a digit. For
     * example, "abcdefg1" returns MISSING_CAPITAL.
     */
    public static PasswordType validatePassword(String password) {
        if (password.length() < MIN_PASSWORD_LENGTH || password.length() > MAX_PASSWORD_LENGTH) {
            return PasswordType.INVALID_LENGTH;
        } else if (!password.matches("^[a-zA-Z0-9 !@&#$]*$")) {
            return PasswordType.INVALID_CHARACTERS;
        } else if (!password.matches(".*[A-Z].*")) {
            return PasswordType.MISSING_CAPITAL;
        } else if (!password.matches(".*[a-z].*")) {
            return PasswordType.MISSING_LOWERCASE;
        } else if (!password.matches(".*[0-9].*")) {
            return PasswordType.MISSING_NUMBER;
        } else {
            return PasswordType.VALID;
        }
    }
}
