/*
 * Carries no data; its type alone signals that the account was fetched.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GetAccountSuccessMessage extends WhirlpoolMessage {
}
