/*
 * Adds nothing to FailureMessage; its distinct type alone identifies this failure.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import android.annotation.SuppressLint;

@SuppressLint("ValidFragment")
public class DeleteTimerFailureMessage extends FailureMessage {

}
