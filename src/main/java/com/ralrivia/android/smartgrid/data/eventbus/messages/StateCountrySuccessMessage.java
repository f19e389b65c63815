/*
 * Empty WhirlpoolMessage subtype; subscribers tell it apart by its class alone.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class StateCountrySuccessMessage extends WhirlpoolMessage {
}
