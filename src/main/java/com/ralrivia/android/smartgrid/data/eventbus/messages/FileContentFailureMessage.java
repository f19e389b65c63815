package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * failure message for Failure Events
 */

public class FileContentFailureMessage extends FailureMessage {
}
