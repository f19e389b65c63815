package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Failure message for updating the user consent for Amazon
 */
public class UpdateUserConsentForAmazonFailureMessage extends FailureMessage {
}
