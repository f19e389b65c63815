/*
 * Supplies the new-firmware instruction page to the provisioning wizard through the
 * ProvisioningPageCreator interface.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the new firmware instruction page fragment.
 * 
 */
class NewFirmwareInstructionPageCreator
    implements ProvisioningPageCreator {

    /**
     * Shared instance; the creator holds no fields, so one object serves every caller.
     */
    public static final NewFirmwareInstructionPageCreator INSTANCE =
        new NewFirmwareInstructionPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningNewFirmwareInstructionFragment.newInstance();
    }
}
