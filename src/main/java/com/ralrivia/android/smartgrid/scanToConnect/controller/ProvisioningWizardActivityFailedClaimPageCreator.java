/*
 * Supplies the failed-claim wizard page. createFragment delegates to
 * ProvisioningFailedclaimFragment.newInstance on every call. The class keeps no state, so every
 * caller can use the shared INSTANCE.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

class ProvisioningWizardActivityFailedClaimPageCreator implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivityFailedClaimPageCreator INSTANCE = new ProvisioningWizardActivityFailedClaimPageCreator();

    public ProvisioningWizardActivityFailedClaimPageCreator() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningFailedclaimFragment.newInstance();
    }
}
