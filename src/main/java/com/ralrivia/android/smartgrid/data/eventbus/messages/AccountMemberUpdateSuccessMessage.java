/*
 * Event with no payload, posted when an account member update succeeds.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AccountMemberUpdateSuccessMessage extends WhirlpoolMessage {
}
