/*
 * Supplies the serial number entry page to the provisioning wizard via
 * ProvisioningEnterSerialNumberFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the enter serial number page fragment.
 *
 */
class EnterSerialNumberPageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance, so every caller can reuse the same creator.
     */
    public static final EnterSerialNumberPageCreator INSTANCE =
        new EnterSerialNumberPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningEnterSerialNumberFragment.newInstance();
    }
}
