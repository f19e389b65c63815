/*
 * Payload-free success message; receivers tell it apart only by its type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadEnergyProvidersSuccessMessage extends WhirlpoolMessage {

    public LoadEnergyProvidersSuccessMessage() {
        super();
    }
}
