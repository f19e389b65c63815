package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Message sent when an attempt to execute a command on an appliance
 * failed. This can result from a API error, a network error, etc.
 */
public class SendCommandFailureMessage extends FailureMessage {

}
