package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when an attempt to set temperature of a fridge or freezer
 * fails from an API or network failure.</p>
 */
public class SetFridgeTempsFailureMessage extends FailureMessage {

}
