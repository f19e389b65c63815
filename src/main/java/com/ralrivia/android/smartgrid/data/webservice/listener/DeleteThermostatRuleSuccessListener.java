/*
 * On a successful thermostat-rule deletion, runs the base success handling and then posts
 * DeleteThermostatRuleSuccessMessage with no payload, so subscribers learn only that a rule was
 * deleted, not which one.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteThermostatRuleSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class DeleteThermostatRuleSuccessListener extends SmartSuccessListener<NoContentResponse> {

    public DeleteThermostatRuleSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(NoContentResponse noContentResponse) {
        super.onSmartResponse(noContentResponse);
        EventBusHelper.postMessage(new DeleteThermostatRuleSuccessMessage());
    }
}
