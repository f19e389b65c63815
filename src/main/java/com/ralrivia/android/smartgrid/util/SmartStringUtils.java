package com.ralrivia.android.smartgrid.util;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * String checks used by the forms and the cycle settings.
 */
public class SmartStringUtils {

    private SmartStringUtils() {
    }

    /**
     * True when the field holds nothing but white space.
     */
    public static boolean isEditTextEmpty(EditText editText) {
        return editText == null || editText.getText() == null
                || TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * True when the string is a whole number.
     */
    public static boolean isStringInt(String value) {
        if (value == null) {
            return false;
        }
        try {
            Integer.parseInt(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
