/*
 * Supplies the firmware identification page to the provisioning wizard via
 * ProvisioningIdentiflyFirmwareFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the identify firmware page fragment.
 * 
 */
class IdentiflyFirmwarePageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance, so one object serves every lookup.
     */
    public static final IdentiflyFirmwarePageCreator INSTANCE =
        new IdentiflyFirmwarePageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningIdentiflyFirmwareFragment.newInstance();
    }
}
