/*
 * Supplies the in-app Wi-Fi entry page to the provisioning wizard through the
 * ProvisioningPageCreator interface.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the wifi entry page fragment.
 * 
 */
class InAppWifiEntryPageCreator
    implements ProvisioningPageCreator {

    /**
     * Shared instance; the creator keeps no state between calls.
     */
    public static final InAppWifiEntryPageCreator INSTANCE =
        new InAppWifiEntryPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningInAppWifiEntryFragment.newInstance();
    }
}
