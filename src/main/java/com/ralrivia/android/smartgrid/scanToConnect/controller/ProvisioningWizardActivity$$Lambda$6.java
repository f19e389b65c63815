package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * Shared stateless creator; each createFragment call builds a separate info label fragment, so
 * pages never share one instance.
 */
class ProvisioningWizardActivity$$Lambda$6 implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivity$$Lambda$6 INSTANCE = new ProvisioningWizardActivity$$Lambda$6();

    public ProvisioningWizardActivity$$Lambda$6() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningFindInfoLabelFragment.newInstance();
    }
}
