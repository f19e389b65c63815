/*
 * Failure message with no fields, recognised only by its class.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class LoadSmartEnergyFailureMessage extends FailureMessage {

    public LoadSmartEnergyFailureMessage () {
        super();
    }

}
