/*
 * Failure message with no fields, recognised only by its class.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadEnergyProvidersFailureMessage extends FailureMessage {

    public LoadEnergyProvidersFailureMessage() {
        super();
    }
}
