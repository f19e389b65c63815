package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Failure message for whatNew
 */

public class whatNewFailureMessage extends FailureMessage {}
