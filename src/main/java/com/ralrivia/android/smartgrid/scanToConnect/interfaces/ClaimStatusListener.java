/*
 * Callback contract for an appliance claim. One success and one failure method cover the
 * add-appliance response, and another pair covers the claim-status response, each taking the
 * matching event-bus message type.
 */
package com.ralrivia.android.smartgrid.scanToConnect.interfaces;

import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusSuccessMessage;

/**
 * Interface class to handle all response of appliance claim api.
 */
public interface ClaimStatusListener {

    void ClaimSuccessListener(AddApplianceSuccessMessage message);

    void ClaimFailureListener(AddApplianceFailureMessage message);

    void ClaimStatusSuccessListener(ClaimStatusSuccessMessage message);

    void ClaimStatusFailureListener(ClaimStatusFailureMessage message);
}
