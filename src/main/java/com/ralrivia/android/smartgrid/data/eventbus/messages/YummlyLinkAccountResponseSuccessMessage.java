/*
 * Success message for account linking, carrying one status string as a public final field.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class YummlyLinkAccountResponseSuccessMessage extends WhirlpoolMessage {
    public final String mStatus;

    public YummlyLinkAccountResponseSuccessMessage(String status) {
        super();
        mStatus = status;
    }
}
