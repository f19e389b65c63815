/*
 * Interprets a claim-appliance response that succeeded at the transport level. A non-empty message
 * means the server rejected the claim, and only that message is forwarded. Otherwise a response
 * with an appliance and a category name is converted, stored in the appliance manager and
 * announced by id and getSaid value. Anything else is reported as a failure with a code.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;
import android.text.TextUtils;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.ClaimApplianceResponse;

/**
 * The listener used to handle appliance add success.
 */
public class AddApplianceSuccessListener extends SmartSuccessListener<ClaimApplianceResponse> {

    public AddApplianceSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(final ClaimApplianceResponse response) {
        super.onSmartResponse(response);

        // check for error from server (message is returned)
        if (TextUtils.isEmpty(response.getMessage())) {
            // check for invalid response
            if (response.getAppliance() != null && response.getAppliance().getCATEGORYNAME() != null) {
                // update appliance manager with new appliance
                Appliance appliance = response.getAppliance().toAppliance();
                // The appliance is converted once, and that same object is both stored and used
                // for the ids in the success message.
                mApplianceManager.updateAppliance(appliance);

                // post a success message with the new appliance details
                EventBusHelper.postMessage(new AddApplianceSuccessMessage(appliance.getId(), appliance.getSaid()));
            }
            else {
                // This is the fallback code for a response with an empty message but no usable
                // appliance and no code of its own; for example, a null appliance and a null code
                // post 9087 with the empty message.
                String errorCode = "9087";
                // TextUtils.isEmpty also treats null as empty, so a response code is used only
                // when it has at least one character.
                if (response.getCode() != null && !TextUtils.isEmpty(response.getCode())) {
                    errorCode = response.getCode();
                }
                EventBusHelper.postMessage(new AddApplianceFailureMessage(errorCode, response.getMessage()));
            }
        }
        else {
            // On a server-side rejection, the single-argument failure constructor carries only the
            // message and no code.
            EventBusHelper.postMessage(new AddApplianceFailureMessage(response.getMessage()));
        }
    }

}
