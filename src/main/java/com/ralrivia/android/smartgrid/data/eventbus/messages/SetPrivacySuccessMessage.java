package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when a request to submit privacy policy acknowledgement version completes successfully.</p>
 */
public class SetPrivacySuccessMessage extends WhirlpoolMessage {
}
