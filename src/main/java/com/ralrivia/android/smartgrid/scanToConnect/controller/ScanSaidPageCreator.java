/*
 * Supplies the SAID scanning page to the provisioning wizard via
 * ProvisioningScanSAIDFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the scan SAID page fragment.
 *
 */
class ScanSaidPageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance, reusable by every caller.
     */
    public static final ScanSaidPageCreator INSTANCE =
        new ScanSaidPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningScanSAIDFragment.newInstance();
    }
}
