/*
 * Success listener for thermostat rule requests that wraps the returned list of ThermostatRules,
 * unchecked and possibly null, in a rule success message and posts it on the event bus for
 * subscribers.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestThermostatRuleSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRules;

import java.util.List;

public class GetNestThermostatRulesSuccessListner extends SmartSuccessListener<List<ThermostatRules>>{
  public GetNestThermostatRulesSuccessListner(Context context) {
    super(context);
  }

  @Override
  public void onSmartResponse(List<ThermostatRules> response) {
    super.onSmartResponse(response);
    EventBusHelper.postMessage(new NestThermostatRuleSuccessMessage(response));
  }

}
