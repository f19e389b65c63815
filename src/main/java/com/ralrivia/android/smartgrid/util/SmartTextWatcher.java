/*
 * Adds an on/off flag to a TextWatcher, and subclasses must check isDisabled themselves.
 */
package com.ralrivia.android.smartgrid.util;

import android.text.TextWatcher;

public abstract class SmartTextWatcher implements TextWatcher {
    private boolean mDisabled;

    public boolean isDisabled() {
        return mDisabled;
    }

    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
    }
}
