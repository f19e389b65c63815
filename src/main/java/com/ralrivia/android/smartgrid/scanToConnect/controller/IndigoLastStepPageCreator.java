/*
 * Supplies the final Indigo step page to the wizard via
 * ProvisioningIndigoLastStepFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the Indigo last step page fragment.
 * 
 */
class IndigoLastStepPageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance, so one object serves every caller.
     */
    public static final IndigoLastStepPageCreator INSTANCE =
        new IndigoLastStepPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningIndigoLastStepFragment.newInstance();
    }
}
