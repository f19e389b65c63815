/*
 * Stores the energy providers returned for a postal code, then posts a
 * LoadEnergyProvidersSuccessMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyProvidersSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;

import java.util.List;

public class LoadEnergyProvidersSuccessListener extends SmartSuccessListener<List<EnergyProvider>> {
    private String mPostalCode;

    public LoadEnergyProvidersSuccessListener(final Context context, final String postalCode) {
        super(context);
        mPostalCode = postalCode;
    }

    @Override
    public void onSmartResponse(final List<EnergyProvider> responseObject) {
        super.onSmartResponse(responseObject);

        // The list is stored under the postal code given to the constructor, because the response
        // itself carries no postal code. The message that follows has no payload, so subscribers
        // read the providers from the manager.
        mEnergyProviderManager.setEnergyProviders(mPostalCode, responseObject);

        EventBusHelper.postMessage(new LoadEnergyProvidersSuccessMessage());
    }
}
