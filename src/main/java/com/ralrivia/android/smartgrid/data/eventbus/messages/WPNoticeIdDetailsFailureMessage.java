package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Failure message for WP notice id details
 */
public class WPNoticeIdDetailsFailureMessage extends FailureMessage {
}
