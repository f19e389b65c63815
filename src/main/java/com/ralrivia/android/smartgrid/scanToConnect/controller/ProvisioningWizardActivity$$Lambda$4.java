package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * Stateless page creator shared via INSTANCE; each call builds a new appliance model selection
 * fragment instead of reusing one.
 */
class ProvisioningWizardActivity$$Lambda$4 implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivity$$Lambda$4 INSTANCE = new ProvisioningWizardActivity$$Lambda$4();

    public ProvisioningWizardActivity$$Lambda$4() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningSelectApplianceModelFragment.newInstance();
    }
}
