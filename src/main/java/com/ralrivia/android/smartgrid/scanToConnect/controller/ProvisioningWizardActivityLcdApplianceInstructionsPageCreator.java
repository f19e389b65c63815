/*
 * Supplies the LCD appliance instructions wizard page. createFragment delegates to
 * ProvisioningLcdApplianceInstructionsFragment.newInstance on every call, and because the class
 * holds no state, the static INSTANCE can be shared.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

class ProvisioningWizardActivityLcdApplianceInstructionsPageCreator implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivityLcdApplianceInstructionsPageCreator INSTANCE = new ProvisioningWizardActivityLcdApplianceInstructionsPageCreator();

    public ProvisioningWizardActivityLcdApplianceInstructionsPageCreator() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningLcdApplianceInstructionsFragment.newInstance();
    }
}
