/*
 * Supplies the BLE appliance selection page to the provisioning wizard through the
 * ProvisioningPageCreator interface.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the BLE appliance selection page fragment.
 *
 */
class BleApplianceSelectionPageCreator
    implements ProvisioningPageCreator {

    /**
     * Shared instance; the class keeps no state, so one object suffices for all callers.
     */
    public static final BleApplianceSelectionPageCreator INSTANCE =
        new BleApplianceSelectionPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningBLEApplianceSelectionFragment.newInstance();
    }
}
