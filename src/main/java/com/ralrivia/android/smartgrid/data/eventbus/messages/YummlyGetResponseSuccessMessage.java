/*
 * Success message carrying one status string, exposed as a public final field.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class YummlyGetResponseSuccessMessage extends WhirlpoolMessage {
    public final String mStatus;

    public YummlyGetResponseSuccessMessage(String status) {
        super();
        mStatus = status;
    }
}
