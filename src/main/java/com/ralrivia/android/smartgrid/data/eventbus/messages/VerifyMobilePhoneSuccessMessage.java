package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Success message for verify mobile phone
 */
public class VerifyMobilePhoneSuccessMessage extends WhirlpoolMessage {
}
