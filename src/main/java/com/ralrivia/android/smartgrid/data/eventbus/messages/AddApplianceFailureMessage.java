/*
 * Failure event for adding an appliance that carries either the appliance's said string or an
 * error code and description.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AddApplianceFailureMessage extends FailureMessage {
    private String mSaid;

    /**
     * Only the said is recorded, and the error code and description are left untouched.
     */
    public AddApplianceFailureMessage(String said) {
        mSaid = said;
    }

    /**
     * Sets the connected flag to true along with the code and description, and mSaid stays null on
     * this path.
     */
    public AddApplianceFailureMessage(String errorCode, String errorDescription) {
        mCode = errorCode;
        mErrorDescription = errorDescription;
        setIsConnectedToInternet(true);
    }

    public String getSaid() {
        return mSaid;
    }
}
