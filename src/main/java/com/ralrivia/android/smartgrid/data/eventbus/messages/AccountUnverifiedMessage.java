/*
 * Failure event with no extra fields, posted when the account is unverified.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AccountUnverifiedMessage extends FailureMessage {
}
