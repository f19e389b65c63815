/*
 * Supplies the BLE appliance info page to the provisioning wizard through the
 * ProvisioningPageCreator interface.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the BLE appliance info page fragment.
 *
 */
class BleApplianceInfoPageCreator
    implements ProvisioningPageCreator {

    /**
     * Shared instance; with no fields, reuse carries no state between calls.
     */
    public static final BleApplianceInfoPageCreator INSTANCE =
        new BleApplianceInfoPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        // Each call delegates fragment building to the fragment's own factory.
        return ProvisioningBLEApplianceInfoFragment.newInstance();
    }
}
