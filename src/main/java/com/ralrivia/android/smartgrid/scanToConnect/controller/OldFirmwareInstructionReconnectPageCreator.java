/*
 * Supplies the old-firmware reconnect instruction page to the wizard via
 * ProvisioningOldFirmwareInstructionReconnectFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the old firmware reconnect instruction page fragment.
 * 
 */
class OldFirmwareInstructionReconnectPageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance; one object can serve every caller because the class has no
     * fields.
     */
    public static final OldFirmwareInstructionReconnectPageCreator INSTANCE =
        new OldFirmwareInstructionReconnectPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningOldFirmwareInstructionReconnectFragment.newInstance();
    }
}
