/*
 * Supplies the VMAX BLE appliance info page to the provisioning wizard through the
 * ProvisioningPageCreator interface.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the VMAX BLE appliance info page fragment.
 *
 */
class VmaxBleApplianceInfoPageCreator
    implements ProvisioningPageCreator {

    /**
     * Shared instance; the creator has no fields, so one object serves every lookup.
     */
    public static final VmaxBleApplianceInfoPageCreator INSTANCE =
        new VmaxBleApplianceInfoPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningVMAXBLEApplianceInfoFragment.newInstance();
    }
}
