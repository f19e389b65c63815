/*
 * Supplies the new-firmware page that tells the user to scan a code, built by
 * ProvisioningNewFirmwareInstructionScanCodeFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the new firmware scan code instruction page fragment.
 * 
 */
class NewFirmwareInstructionScanCodePageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance, so the wizard can reuse it for every lookup.
     */
    public static final NewFirmwareInstructionScanCodePageCreator INSTANCE =
        new NewFirmwareInstructionScanCodePageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningNewFirmwareInstructionScanCodeFragment.newInstance();
    }
}
