/*
 * Failure event with no extra fields for cancelling a demand response.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class CancelDemandResponseFailureMessage extends FailureMessage {
}
