/*
 * Caches energy provider lists in a HashMap keyed by the zip code string, so a lookup returns only
 * the list last stored under that exact string, or null.
 */
package com.ralrivia.android.smartgrid.data.energy;

import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * This class handles storing the energy providers for supported zip codes.
 */
public class LiveEnergyProviderManager implements EnergyProviderManager {

    //private members
    private Map<String,List<EnergyProvider> > mEnergyProviders = new HashMap<>();

    /**
     * {@inheritDoc}
     */
    @Override
    public List<EnergyProvider> getEnergyProviders(String zipcode) {
        return mEnergyProviders.get(zipcode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEnergyProviders(String zipcode, List<EnergyProvider> providers) {

        // A null zip code is logged and ignored, so no null key is ever stored.
        if (zipcode == null){
            Timber.e("setEnergyProviders(): postalCode == null");
            return;
        }

        // Replaces any earlier list; a null list is stored as given, and a later get returns null,
        // just as it does for an unknown zip.
        mEnergyProviders.put(zipcode,providers);
    }
}
