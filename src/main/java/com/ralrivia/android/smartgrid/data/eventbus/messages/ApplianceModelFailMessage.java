/*
 * Failure event for loading an appliance model; the no-argument form leaves the code and
 * description unset, and the other form fills both.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ApplianceModelFailMessage extends FailureMessage {
    public ApplianceModelFailMessage() {

    }

    public ApplianceModelFailMessage(String errorCode, String errorDescription) {
        mCode = errorCode;
        mErrorDescription = errorDescription;
    }
}
