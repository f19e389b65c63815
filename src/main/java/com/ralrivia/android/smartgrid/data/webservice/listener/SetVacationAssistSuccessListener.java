package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceCommandResponse;

/**
 * Receives the answer to switching an appliance's vacation assist on or off.
 */
public class SetVacationAssistSuccessListener extends SmartSuccessListener<ApplianceCommandResponse> {

    public SetVacationAssistSuccessListener(Context context) {
        super(context);
    }
}
