/*
 * Supplies the find-info-label wizard page. createFragment calls
 * ProvisioningFindInfoLabelFragment.newInstance each time it is asked. The class has no state, so
 * the shared INSTANCE serves every caller.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

class ProvisioningWizardActivityFindInfoLabelPageCreator implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivityFindInfoLabelPageCreator INSTANCE = new ProvisioningWizardActivityFindInfoLabelPageCreator();

    public ProvisioningWizardActivityFindInfoLabelPageCreator() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningFindInfoLabelFragment.newInstance();
    }
}
