package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when a request to surface the updateAmazonSetStart message fails.</p>
 **/
public class UpdateAmazonSetStartedTappedFailureMessage extends FailureMessage {

}
