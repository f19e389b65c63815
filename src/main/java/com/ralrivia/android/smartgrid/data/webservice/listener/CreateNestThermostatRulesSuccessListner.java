/*
 * Handles a successful thermostat-rule creation: after the base success handling it posts
 * NestThermostatRuleCreateSuccessMessage with no payload, so the returned rules object is not
 * passed on to subscribers.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestThermostatRuleCreateSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRulesCopy;

public class CreateNestThermostatRulesSuccessListner extends SmartSuccessListener<ThermostatRulesCopy> {

    public CreateNestThermostatRulesSuccessListner(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(ThermostatRulesCopy thermostatRulesCopy) {
        super.onSmartResponse(thermostatRulesCopy);
        EventBusHelper.postMessage(new NestThermostatRuleCreateSuccessMessage());
    }
}
