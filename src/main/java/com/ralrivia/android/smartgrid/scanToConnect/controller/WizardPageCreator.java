/*
 * Supplies the generic wizard page to the provisioning flow via
 * ProvisioningWizardPageFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the wizard page fragment.
 *
 */
class WizardPageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance, reusable by every caller.
     */
    public static final WizardPageCreator INSTANCE =
        new WizardPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningWizardPageFragment.newInstance();
    }
}
