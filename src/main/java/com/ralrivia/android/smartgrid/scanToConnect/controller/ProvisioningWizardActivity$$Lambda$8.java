package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * Shared stateless creator; each call builds a new connect-to-network fragment, so no page state
 * carries over between calls.
 */
class ProvisioningWizardActivity$$Lambda$8 implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivity$$Lambda$8 INSTANCE = new ProvisioningWizardActivity$$Lambda$8();

    public ProvisioningWizardActivity$$Lambda$8() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningConnectToNetworkFragment.newInstance();
    }
}
