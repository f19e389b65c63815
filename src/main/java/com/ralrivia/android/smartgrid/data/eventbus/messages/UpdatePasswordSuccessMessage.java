package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Success message for update password (contains no state)
 */
public class UpdatePasswordSuccessMessage extends WhirlpoolMessage {
}
