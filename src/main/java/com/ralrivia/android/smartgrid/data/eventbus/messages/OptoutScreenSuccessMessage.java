/*
 * Empty marker class that extends only Object, unlike the WhirlpoolMessage subclasses beside it.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class OptoutScreenSuccessMessage {
}
