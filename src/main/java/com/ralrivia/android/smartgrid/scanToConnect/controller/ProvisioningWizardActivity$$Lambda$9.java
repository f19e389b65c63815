package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * Stateless creator reused via INSTANCE; every call returns a new failed-claim fragment, never a
 * previously created one.
 */
class ProvisioningWizardActivity$$Lambda$9 implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivity$$Lambda$9 INSTANCE = new ProvisioningWizardActivity$$Lambda$9();

    public ProvisioningWizardActivity$$Lambda$9() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningFailedclaimFragment.newInstance();
    }
}
