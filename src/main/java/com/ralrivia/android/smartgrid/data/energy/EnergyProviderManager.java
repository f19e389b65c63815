package com.ralrivia.android.smartgrid.data.energy;

import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;

import java.util.List;

/**
 * This interface forces implementing classes to represent an energy provider manager
 */
public interface EnergyProviderManager {

    /**
     * This method sets the List of EnergyProviders associated to the zipcode given
     * @param zipcode zipcode to store
     * @param providers List of providers associated to the zipcode
     */
    void setEnergyProviders(String zipcode, List<EnergyProvider> providers);

    /**
     * This method fetches the List of EnergyProviders associated to the zipcode given
     * @param zipcode zipcode key to pull
     * @return List of providers associated to the zipcode
     */
    List<EnergyProvider> getEnergyProviders(String zipcode);
}
