/*
 * Supplies the appliance selection page to the provisioning wizard by handing back the fragment
 * built by ProvisioningApplianceSelectionFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the appliance selection page fragment.
 *
 */
class ApplianceSelectionPageCreator
    implements ProvisioningPageCreator {

    /**
     * Shared instance; the creator holds no state, so one object serves every caller.
     */
    public static final ApplianceSelectionPageCreator INSTANCE =
        new ApplianceSelectionPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningApplianceSelectionFragment.newInstance();
    }
}
