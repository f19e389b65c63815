package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Failure message for verify mobile phone
 */
public class VerifyMobilePhoneFailureMessage extends FailureMessage {
}
