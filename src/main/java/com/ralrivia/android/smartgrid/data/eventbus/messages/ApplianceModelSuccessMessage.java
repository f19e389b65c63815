/*
 * Success event that carries the model number configuration loaded for an appliance.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.scanToConnect.model.ApplianceModelNumberConfiguration;

public class ApplianceModelSuccessMessage extends WhirlpoolMessage {
    /**
     * The null initializer is overwritten by the only constructor, so the field holds whatever the
     * caller passed, null included.
     */
    private ApplianceModelNumberConfiguration modelNumberConfiguration = null;

    public ApplianceModelSuccessMessage(ApplianceModelNumberConfiguration modelNumberConfiguration) {
        this.modelNumberConfiguration = modelNumberConfiguration;
    }

    public ApplianceModelNumberConfiguration getModelNumberConfiguration() {
        return modelNumberConfiguration;
    }
}
