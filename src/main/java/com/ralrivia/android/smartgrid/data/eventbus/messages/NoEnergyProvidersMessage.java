/*
 * Payload-free WhirlpoolMessage subclass; subscribers react to its type alone.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NoEnergyProvidersMessage extends WhirlpoolMessage {
    public NoEnergyProvidersMessage() {
        super();
    }
}
