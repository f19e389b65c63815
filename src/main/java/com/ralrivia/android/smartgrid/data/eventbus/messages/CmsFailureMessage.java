/*
 * Failure event with no extra fields for a content request.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class CmsFailureMessage extends FailureMessage {
}
