package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * Stateless creator shared via INSTANCE; every call returns a new LCD appliance instructions
 * fragment, never a cached one.
 */
class ProvisioningWizardActivity$$Lambda$5 implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivity$$Lambda$5 INSTANCE = new ProvisioningWizardActivity$$Lambda$5();

    public ProvisioningWizardActivity$$Lambda$5() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningLcdApplianceInstructionsFragment.newInstance();
    }
}
