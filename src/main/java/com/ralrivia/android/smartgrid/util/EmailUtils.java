/*
 * Returns whether the whole string matches Android's standard email pattern.
 */
package com.ralrivia.android.smartgrid.util;

import android.util.Patterns;

public class EmailUtils {

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
