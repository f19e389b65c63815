/*
 * Supplies the page for typing an Indigo code by hand to the provisioning wizard through the
 * ProvisioningPageCreator interface.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the Indigo manually enter code page fragment.
 * 
 */
class IndigoManuallyEnterCodePageCreator
    implements ProvisioningPageCreator {

    /**
     * Shared instance; the class has no fields, so reuse keeps no state.
     */
    public static final IndigoManuallyEnterCodePageCreator INSTANCE =
        new IndigoManuallyEnterCodePageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningIndigoManuallyEnterCodeFragment.newInstance();
    }
}
