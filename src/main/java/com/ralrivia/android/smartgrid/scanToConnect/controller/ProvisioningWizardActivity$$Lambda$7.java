package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * Stateless creator reused through INSTANCE; every call produces a new confirm fragment rather
 * than returning an earlier one.
 */
class ProvisioningWizardActivity$$Lambda$7 implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivity$$Lambda$7 INSTANCE = new ProvisioningWizardActivity$$Lambda$7();

    public ProvisioningWizardActivity$$Lambda$7() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningConfirmSaidFragment.newInstance();
    }
}
