/*
 * Supplies the confirm-said wizard page. createFragment delegates to
 * ProvisioningConfirmSaidFragment.newInstance on every call, and the class holds no state, so the
 * shared INSTANCE can serve every caller.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

class ProvisioningWizardActivityConfirmSaidPageCreator implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivityConfirmSaidPageCreator INSTANCE = new ProvisioningWizardActivityConfirmSaidPageCreator();

    public ProvisioningWizardActivityConfirmSaidPageCreator() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningConfirmSaidFragment.newInstance();
    }
}
