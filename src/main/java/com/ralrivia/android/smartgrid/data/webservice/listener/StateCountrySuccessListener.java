/*
 * Turns a successful state/country list into a map keyed by country name, stores it through
 * AccountManager, and then posts StateCountrySuccessMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.StateCountrySuccessMessage;
import com.ralrivia.android.smartgrid.data.model.StateCountryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StateCountrySuccessListener extends
		SmartSuccessListener<List<StateCountryModel>> {

	public StateCountrySuccessListener(Context context) {
		super(context);
	}

	@Override
	public void onSmartResponse(List<StateCountryModel> response) {
		super.onSmartResponse(response);

		Map<String, StateCountryModel> countries = new HashMap<String, StateCountryModel>();
		// A null or empty response still calls updateStateCountry, with an empty map. When two
		// entries share a country name, the later one replaces the earlier one.
		if (response != null && response.size() > 0) {

			for (StateCountryModel countryStateModelService : response) {
				countries.put(countryStateModelService.getCountryName(),
						countryStateModelService);
			}
		}

		mAccountManager.updateStateCountry(countries);
		new StringBuilder().append(response != null ? response.size() : 0);
		EventBusHelper.postMessage(new StateCountrySuccessMessage());
	}
}
