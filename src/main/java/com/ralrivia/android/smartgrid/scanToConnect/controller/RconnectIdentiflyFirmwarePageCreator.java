/*
 * Supplies the reconnect firmware identification page to the provisioning wizard through the
 * ProvisioningPageCreator interface.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the reconnect identify firmware page fragment.
 * 
 */
class RconnectIdentiflyFirmwarePageCreator
    implements ProvisioningPageCreator {

    /**
     * Shared instance; the class has no fields, so reusing it across calls carries no state.
     */
    public static final RconnectIdentiflyFirmwarePageCreator INSTANCE =
        new RconnectIdentiflyFirmwarePageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningRconnectIdentiflyFirmwareFragment.newInstance();
    }
}
