/*
 * Failure event with no extra fields for a claim status request.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ClaimStatusFailureMessage extends FailureMessage {
}
