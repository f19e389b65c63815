/*
 * Callback contract for receiving updated global governing state data for appliance configuration.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.globalgovern;

import com.ralrivia.android.smartgrid.data.webservice.response.model.GlobalGoverningStates;

public interface GGSApplianceConfigurationInterface {
    public void OnApplianceConfigurationDataUpdate(GlobalGoverningStates data);
}
