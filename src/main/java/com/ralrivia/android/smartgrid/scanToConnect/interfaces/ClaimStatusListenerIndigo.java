/*
 * Declares the same four claim callbacks, with the same message types, as ClaimStatusListener, but
 * as an unrelated type, so implementing one does not satisfy the other.
 */
package com.ralrivia.android.smartgrid.scanToConnect.interfaces;

import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusSuccessMessage;

public interface ClaimStatusListenerIndigo {

    void ClaimSuccessListener(AddApplianceSuccessMessage message);

    void ClaimFailureListener(AddApplianceFailureMessage message);

    void ClaimStatusSuccessListener(ClaimStatusSuccessMessage message);

    void ClaimStatusFailureListener(ClaimStatusFailureMessage message);
}
