package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when a request to submit terms acknowledgement version completes successfully.</p>
 */
public class SetTermsSuccessMessage extends WhirlpoolMessage {
}
