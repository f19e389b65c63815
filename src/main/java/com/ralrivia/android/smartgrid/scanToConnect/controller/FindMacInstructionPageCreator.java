/*
 * Supplies the MAC address instruction page to the provisioning wizard through the
 * ProvisioningPageCreator interface.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the find MAC instruction page fragment.
 * 
 */
class FindMacInstructionPageCreator
    implements ProvisioningPageCreator {

    /**
     * Shared instance; having no fields, it carries no state between calls.
     */
    public static final FindMacInstructionPageCreator INSTANCE =
        new FindMacInstructionPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningFindMacInstructionFragment.newInstance();
    }
}
