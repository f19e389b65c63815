/*
 * Supplies the reconnect new-firmware instruction page to the wizard via
 * ProvisioningReconetNewFirmwareInstructionFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the reconnect new firmware instruction page fragment.
 * 
 */
class ReconetNewFirmwareInstructionPageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance; one object serves every caller because the creator keeps no
     * fields.
     */
    public static final ReconetNewFirmwareInstructionPageCreator INSTANCE =
        new ReconetNewFirmwareInstructionPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningReconetNewFirmwareInstructionFragment.newInstance();
    }
}
