/*
 * Supplies the old-firmware instruction page to the provisioning wizard through the
 * ProvisioningPageCreator interface.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the old firmware instruction page fragment.
 * 
 */
class OldFirmwareInstructionPageCreator
    implements ProvisioningPageCreator {

    /**
     * Shared instance; having no fields, the creator keeps no state between calls.
     */
    public static final OldFirmwareInstructionPageCreator INSTANCE =
        new OldFirmwareInstructionPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningOldFirmwareInstructionFragment.newInstance();
    }
}
