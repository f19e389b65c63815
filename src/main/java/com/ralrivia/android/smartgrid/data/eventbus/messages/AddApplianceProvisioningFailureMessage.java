/*
 * Failure event for provisioning while an appliance is added, holding only the said string of that
 * appliance, which is null if null was passed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AddApplianceProvisioningFailureMessage extends FailureMessage {
    private String mSaid;

    public AddApplianceProvisioningFailureMessage(String said) {
        mSaid = said;
    }

    public String getSaid() {
        return mSaid;
    }
}
