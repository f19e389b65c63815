/*
 * Supplies the select-appliance-model wizard page. createFragment calls
 * ProvisioningSelectApplianceModelFragment.newInstance each time, and with no state in the class,
 * one shared INSTANCE serves every caller.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

class ProvisioningWizardActivitySelectApplianceModelPageCreator implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivitySelectApplianceModelPageCreator INSTANCE = new ProvisioningWizardActivitySelectApplianceModelPageCreator();

    public ProvisioningWizardActivitySelectApplianceModelPageCreator() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningSelectApplianceModelFragment.newInstance();
    }
}
