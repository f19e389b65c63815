/*
 * Payload-free FailureMessage subclass; the SuppressLint annotation silences only the
 * ValidFragment lint check.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import android.annotation.SuppressLint;

@SuppressLint("ValidFragment")
public class NewTimerFailureMessage extends FailureMessage {
    public NewTimerFailureMessage() {
        super();
    }
}
