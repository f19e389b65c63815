/*
 * Supplies the Indigo instruction page to the provisioning wizard through the
 * ProvisioningPageCreator interface.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the Indigo instruction page fragment.
 * 
 */
class IndigoInstructionPageCreator
    implements ProvisioningPageCreator {

    /**
     * Shared instance; with no fields, reusing it carries no state between calls.
     */
    public static final IndigoInstructionPageCreator INSTANCE =
        new IndigoInstructionPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningIndigoInstructionFragment.newInstance();
    }
}
