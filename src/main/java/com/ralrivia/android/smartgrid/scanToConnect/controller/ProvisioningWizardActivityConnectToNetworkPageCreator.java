/*
 * Supplies the connect-to-network wizard page. createFragment delegates to
 * ProvisioningConnectToNetworkFragment.newInstance on every call, and the class has no fields
 * beyond INSTANCE, so one shared object suffices.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

class ProvisioningWizardActivityConnectToNetworkPageCreator implements ProvisioningPageCreator {
    public static final ProvisioningWizardActivityConnectToNetworkPageCreator INSTANCE = new ProvisioningWizardActivityConnectToNetworkPageCreator();

    public ProvisioningWizardActivityConnectToNetworkPageCreator() {
    }

    public ProvisioningPageFragment createFragment() {
        return ProvisioningConnectToNetworkFragment.newInstance();
    }
}
