/*
 * Adds nothing to FailureMessage; its distinct type alone identifies this failure.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class CreateAccountCheckFailureMessage extends FailureMessage {

}
