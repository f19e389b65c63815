package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Failure message for update password
 */
public class UpdatePasswordFailureMessage extends FailureMessage {
}
